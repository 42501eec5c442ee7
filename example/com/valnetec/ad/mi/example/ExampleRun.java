/*
 * Drives the example game through one run in Robolectric, printing each step. It creates
 * MainActivity, which starts the ads, and builds the splash from the intent the game fired. It
 * then calls AdCoCoManager as a player's taps would. idle advances the paused main looper so
 * posted work and timers run, and step prints the log lines added since the previous step plus the
 * visible text under a view. The steps depend on their order: one showRewardVideo call must load
 * the video before the next can play it.
 */
package com.valnetec.ad.mi.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the example game as Android would, then makes a player's taps, printing each step.
 * Run by name only: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    /**
     * Index into ShadowLog.getLogs() of the first line not yet handled; step advances it, so each
     * log line is looked at once.
     */
    private int logged;

    private static void idle(long millis) {
        // Runs every main-looper task due within the given time, advancing the looper clock; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void texts(View view, List<String> out) {
        // Collects depth first, parent before children; a hidden view's children also fail
        // isShown, so nothing under it is added.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and is
        // never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Prints the adapter's log lines since the last step, then what the screen shows.
     */
    private void step(String title, View screen) {
        System.out.println(title);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            // Only these tags are printed; other log lines still advance logged and are not shown
            // later.
            if (item.tag.matches("Mi.*|.*AdBuilder|SplashActivity|BannerDecorator")) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        System.out.println("  on screen: " + texts);
    }

    @Test
    public void run() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs onCreate, and so AdCoCoManager.init; idle(0) then runs what that start
        // posted to the main looper.
        idle(0);
        step("1. The game starts", AdCoCoFactory.adRootView);

        // Robolectric records the intent the game started but does not launch it, so the splash
        // activity is built from that intent here.
        Intent intent = shadowOf(game).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(0);
        step("2. The splash opens", splash.getWindow().getDecorView());
        // 3000 ms is the "timeout" given to "100" in MainActivity's CONFIG.
        idle(3000);
        step("3. The splash ends and opens " + shadowOf(game).getNextStartedActivity().getComponent().getShortClassName(),
                AdCoCoFactory.adRootView);

        AdCoCoManager.show("bannerCollections");
        // The rotation ticks on its own timer thread, so real time must pass. Each 100 ms sleep is
        // followed by idle(0) to run what the ticks posted, about three seconds in all.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            idle(0);
        }
        step("4. Tap: show(\"bannerCollections\"), three seconds of rotation", AdCoCoFactory.adRootView);
        // Stops the rotation so its timer does not keep posting during the video steps.
        AdCoCoManager.hidden("bannerCollections");

        // No video is held yet, so ready() starts a load and returns false; nothing plays.
        AdCoCoManager.showRewardVideo();
        idle(0);
        step("5. Tap: showRewardVideo(), which loads the video", AdCoCoFactory.adRootView);
        AdCoCoManager.showRewardVideo();
        // The video plays in a dialog, whose decor view is what step prints.
        Dialog video = ShadowDialog.getLatestDialog();
        step("6. Tap again: showRewardVideo() plays it", video.getWindow().getDecorView());
        // Advances five seconds, as AdsTest also does before it expects the reward callback.
        idle(5000);
        step("7. The video ends; showing: " + video.isShowing(), AdCoCoFactory.adRootView);
    }
}
