/*
 * Walks the app from its settings screen through the welcome screen to each of the four main tabs,
 * against a backend started in-process whose URL is typed in as a user would. tour() drives the
 * flow and hands each stop to screen(). screen() lays out and draws the window at a fixed
 * 720x1280, writes a numbered PNG and prints the visible texts that collectTexts() gathers. The
 * shot counter is the only state shared between calls, and it keeps the files in visiting order.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.app.testing.BackendTest;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The README's start command: starts the backend replacement on 127.0.0.1, launches the app at its
 * launcher under Robolectric, enters the replacement's URL as a user would, goes on, and for each
 * screen reached writes target/screens/NN-name.png and prints the texts shown.
 * Run it with: mvn -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    /**
     * Count of screenshots taken so far. It is incremented before use, so the first file is
     * 01-..., the second 02-..., and so on.
     */
    int shot;

    @Test
    public void tour() throws Exception {
        // Started before anything else and stopped in the finally block, so a failing step does
        // not leave the server running.
        Backend backend = Backend.start(0);
        try {
            ApiSettingActivity setting = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
            ((TextView) setting.findViewById(R.id.api_url)).setText(backend.url());
            // Captured after the URL is entered but before it is submitted, so the image shows the
            // typed address.
            screen("api-setting", setting);
            setting.findViewById(R.id.api_go).performClick();
            // Sign-in is a service outside this program: sign in the replacement's seeded user.
            BackendTest.signIn(backend, setting);

            // Robolectric does not start activities by itself: the queued intent is taken from the
            // shadow and built by hand, so its extras carry over.
            Intent welcome = shadowOf(setting).getNextStartedActivity();
            WelcomActivity welcomActivity = Robolectric.buildActivity(WelcomActivity.class, welcome).setup().get();
            screen("welcome", welcomActivity);
            // Advances the main looper's clock by the welcome screen's delay so its scheduled
            // hand-off runs and the next intent is queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomActivity.DELAY));

            Intent main = shadowOf(welcomActivity).getNextStartedActivity();
            MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            // Index-aligned with MainActivity.TAB_IDS; each name also ends up in that tab's file
            // name.
            String[] names = {"home", "mall", "news", "me"};
            for (int i = 0; i < names.length; i++) {
                mainActivity.findViewById(MainActivity.TAB_IDS[i]).performClick();
                // Two seconds of the app's clock and of real time, for the server's answers.
                for (int t = 0; t < 20; t++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The real sleep gives threads off the main looper time to post their results,
                    // which the next idleFor then runs.
                    Thread.sleep(100);
                }
                screen("main-" + names[i], mainActivity);
            }
        } finally {
            backend.stop();
        }
    }

    void screen(String name, Activity activity) throws Exception {
        // Runs work already posted to the main looper, so the drawing reflects results that have
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force the same size for every screen, whatever size the window would
        // otherwise have.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third call after api-setting and welcome, with name "main-home", writes
        // target/screens/03-main-home.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + file + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    /**
     * Depth-first walk in drawing order. A view that is not VISIBLE is skipped together with its
     * whole subtree. A TextView contributes its text, or, if that is empty, its hint in brackets,
     * for example "[URL]". If both are empty it contributes nothing.
     */
    static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                into.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }
}
