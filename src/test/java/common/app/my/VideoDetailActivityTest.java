/*
 * Checks that VideoDetailActivity plays the video URL from its intent in its JzvdStdTikTok player
 * with looping on. It also checks that back, followed by the rest of the lifecycle, releases the
 * player. Jzvd.CURRENT_JZVD is static and shared, so it is checked while the video plays and again
 * after destroy.
 */
package common.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.Jzvd;
import common.app.my.view.JzvdStdTikTok;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void playsTheVideoLoopingAndBackStopsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("videoUrl", "/sdcard/Movies/v.mp4").putExtra("imageUrl", "/sdcard/Movies/v.jpg");
        org.robolectric.android.controller.ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity screen = controller.get();
        JzvdStdTikTok player = screen.findViewById(R.id.video_item_player);
        assertEquals("/sdcard/Movies/v.mp4", player.jzDataSource.getCurrentUrl());
        assertTrue(player.jzDataSource.looping);
        // The screen's own player is the one registered as current.
        assertSame(player, Jzvd.CURRENT_JZVD);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Finishing does not run the rest of the lifecycle in Robolectric, so pause, stop and
        // destroy are driven by hand; after destroy no current player is left.
        controller.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
