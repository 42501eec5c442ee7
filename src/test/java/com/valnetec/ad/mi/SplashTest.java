/*
 * Drives the splash flow under Robolectric, using the stub mediation SDK. TestGame.start sets a
 * config whose entry under key "100" holds the splash settings, and the game's init is expected to
 * start SplashActivity. openSplash builds that activity from the captured intent and idles the
 * main looper so the posted load arrives. Advancing the looper clock by the configured timeout
 * should end the splash, which must then finish and start TestGame. The last test checks that
 * returning to the game shows the splash again only after hot_run_splash_delay_time has passed.
 */
package com.valnetec.ad.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.mi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The values are strings: a 2000 ms timeout and a 30000 ms hot-run delay, which the tests
     * match with 2000 ms and 31 s idles.
     */
    private static final String SPLASH = "{\"100\": {\"ad_pos_id\": \"splash-pos\", \"timeout\": \"2000\", \"hot_run_splash_delay_time\": \"30000\"}}";

    /**
     * Opens the splash that the game started, and lets its ad load.
     */
    private ActivityController<SplashActivity> openSplash(TestGame game) {
        // getNextStartedActivity removes the intent from the queue, so a later read returns the
        // next start or null.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the splash has asked for
        // its ad before idle() delivers the posted load.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        TestGame.idle();
        return splash;
    }

    private static boolean startedMain(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(TestGame.class.getName());
    }

    @Test
    public void splashShowsItsAdThenOpensTheGame() {
        SplashActivity splash = openSplash(TestGame.start(SPLASH).get()).get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The stub labels its view "Splash ad " plus the position id, so this text proves the
        // config's ad_pos_id reached the loader.
        assertEquals("Splash ad splash-pos", ((TextView) container.getChildAt(0)).getText().toString());
        assertFalse(splash.isFinishing());
        // Moves the looper clock forward by the 2000 ms timeout so the delayed dismiss can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        assertTrue(startedMain(splash));
    }

    @Test
    public void splashBranches() {
        // splash_ad_switch "false": no splash at all
        assertNull(shadowOf(TestGame.start("{\"100\": {\"splash_ad_switch\": \"false\"}}").get()).getNextStartedActivity());

        // no position id: straight to the game
        SplashActivity splash = openSplash(TestGame.start(null).get()).get();
        // The splash is already finishing after openSplash's one idle, with no clock advance.
        assertTrue(splash.isFinishing());
        assertTrue(startedMain(splash));

        // a click and then the dismiss open the game once
        splash = openSplash(TestGame.start(SPLASH).get()).get();
        ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0).performClick();
        // The click alone opens nothing that is checked here; the dismiss at 2000 ms must queue
        // exactly one start of TestGame, and the second read must come back null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(startedMain(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Whether the game started a splash since the last look.
     */
    private static boolean startedSplash(TestGame game) {
        boolean started = false;
        // Drains every queued intent, so the next call sees only starts made after this one.
        for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
            started |= intent.getComponent().getClassName().equals(SplashActivity.class.getName());
        }
        return started;
    }

    /**
     * The splash covers the game, which is no background, then the game comes back over it.
     */
    private static void coverAndReturn(ActivityController<TestGame> game, ActivityController<SplashActivity> splash) {
        // Stopping the game while the splash covers it must leave isFront true, so this is not
        // treated as going to the background.
        game.pause().stop();
        assertTrue(AdAppContextInterface.isFront);
        game.restart().resume();
        splash.pause().stop().destroy();
    }

    @Test
    public void hotRunShowsTheSplashOncePerDelay() {
        ActivityController<TestGame> game = TestGame.start(SPLASH);
        coverAndReturn(game, openSplash(game.get()));
        // Coming back from the cold-start splash must not start a second splash.
        assertFalse(startedSplash(game.get()));

        game.pause().stop();
        assertFalse(AdAppContextInterface.isFront);
        // 31 s is past the 30000 ms delay, so the resume on the next line is expected to start a
        // splash, which openSplash then asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        game.restart().resume();
        assertTrue(AdAppContextInterface.isFront);
        coverAndReturn(game, openSplash(game.get()));

        game.pause().stop();
        // 10 s is under the 30000 ms delay, so this return must start no splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        game.restart().resume();
        assertFalse(startedSplash(game.get()));
    }
}
