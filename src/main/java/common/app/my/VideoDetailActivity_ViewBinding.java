/*
 * Binds the player view for VideoDetailActivity by looking it up in the given view and assigning
 * it to the activity's field; unbind clears that field and may run only once.
 */
package common.app.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.JzvdStdTikTok;

import com.whnm.app.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View view) {
        this.target = target;
        // Fails with an exception when no view with this id and type is present, rather than
        // leaving the field null.
        target.jzvdStd = Utils.findRequiredViewAsType(view, R.id.video_item_player, "field 'jzvdStd'", JzvdStdTikTok.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target != null) {
            this.target = null;
            target.jzvdStd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
