package com.valnetec.ad.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The tests' game: its main activity starts the ads in onCreate, as a game does.
 */
public class TestGame extends Activity {
    public static MiAdCoCoFactory factory;
    private static String config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        factory = new MiAdCoCoFactory("2882303761520001", "5712000001");
        AdCoCoManager.init(this, factory, config);
    }

    /**
     * Starts the game with this config and lets the SDKs' start-up callbacks arrive.
     */
    public static ActivityController<TestGame> start(String config) {
        TestGame.config = config;
        ActivityController<TestGame> game = Robolectric.buildActivity(TestGame.class).setup();
        idle();
        return game;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A player's two taps: the first starts the load, the second shows the loaded ad.
     */
    public static void showLoaded(String id) {
        AdCoCoManager.show(id);
        idle();
        AdCoCoManager.show(id);
    }

    /**
     * Idles the main looper until the condition holds, for at most five seconds.
     */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        return condition.getAsBoolean();
    }

    /**
     * How many log lines under this tag contain the text.
     */
    public static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /**
     * The containers that the builders add to adRootView, in registration order: banner 101,
     * template 103, feed interstitial 105, feed banner 106, small feed banner 107.
     */
    public static ViewGroup container(int index) {
        return (ViewGroup) AdCoCoFactory.adRootView.getChildAt(index);
    }
}
