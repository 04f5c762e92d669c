/*
 * Adds nothing to JzvdStd beyond the two constructors, for creating the player in code or from a
 * layout.
 */
package common.app.my.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The full-screen video player of the video screen. */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
