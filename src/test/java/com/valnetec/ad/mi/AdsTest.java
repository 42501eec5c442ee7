/*
 * Exercises each ad format through AdCoCoManager in Robolectric. Each test starts TestGame with a
 * config, shows a builder once loaded, and checks what lands in the game's containers or in a
 * dialog. The reward tests record the callback's outcomes in rewards and rely on the first
 * showRewardVideo loading and a later one playing. builderBranches chains several scenarios, so
 * its log counts include the earlier steps.
 */
package com.valnetec.ad.mi;

import static com.valnetec.ad.mi.TestGame.container;
import static com.valnetec.ad.mi.TestGame.logged;
import static com.valnetec.ad.mi.TestGame.showLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.RewardVideoCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One string per callback call, compared whole, so an extra call fails the test.
     */
    private final List<String> rewards = new ArrayList<>();

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private void startRewardVideo() {
        TestGame game = TestGame.start("{\"104\": {\"ad_pos_id\": \"video-pos\"}}").get();
        AdCoCoManager.registerRewardVideoCallBack(new RewardVideoCallBack() {
            @Override
            public void success(Activity activity) {
                // Records whether the callback receives the game's own activity.
                rewards.add("success " + (activity == game));
            }

            @Override
            public void fail(Activity activity, String msg) {
                rewards.add("fail " + msg);
            }
        });
        // The first call finds no video and starts a load, idle delivers it, and the second call
        // plays it.
        AdCoCoManager.showRewardVideo();
        TestGame.idle();
        AdCoCoManager.showRewardVideo();
    }

    @Test
    public void bannerShowsAtTheBottomOfTheGame() {
        TestGame.start(null);
        showLoaded("101");
        // container(0) holds the banner, whose text carries the builder's default position id.
        assertEquals("Banner ad 28e12557924f47bcde1fb4122527a6bc", text(container(0).getChildAt(0)));
        // Gravity BOTTOM pins the banner's container to the bottom of the game.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container(0).getLayoutParams()).gravity);
    }

    @Test
    public void interstitialShowsFullScreenUntilClosed() {
        TestGame.start("{\"102\": {\"ad_pos_id\": \"inter-pos\"}}");
        showLoaded("102");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view holds the ad text with the configured position id.
        assertEquals("Interstitial ad inter-pos", text(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)));
        dialog.dismiss();
        TestGame.idle();
        // Dismissing consumes the ad, so the builder needs a new load before its next show.
        assertTrue(AdCoCoManager.getAdCoCoBuilder("102").requrieLoad());
    }

    @Test
    public void templateShowsPaddedBySizeAndHides() {
        TestGame.start("{\"103\": {\"ad_pos_id\": \"template-pos\"}}");
        showLoaded("103");
        // The template's container comes out with a top padding of 50.
        assertEquals(50, container(1).getPaddingTop());
        assertEquals("Template ad template-pos", text(container(1).getChildAt(0)));
        AdCoCoManager.hidden("103");
        // hidden empties the container but leaves the container itself in place.
        assertEquals(0, container(1).getChildCount());
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        startRewardVideo();
        // Five seconds lets the video finish; exactly one success, naming the game, is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("success true"), rewards);
    }

    @Test
    public void builderBranches() {
        // hidden then show loads the banner anew
        TestGame.start(null);
        showLoaded("101");
        // After hidden the next show must load again, which is why the banner load is logged
        // twice.
        AdCoCoManager.hidden("101");
        assertEquals(0, container(0).getChildCount());
        showLoaded("101");
        assertEquals(1, container(0).getChildCount());
        assertEquals(2, logged("BannerAdBuilder", "onBannerAdLoaded"));

        // no position id: a load error and nothing shown
        showLoaded("102");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, logged("InterstitialAdBuilder", "onFullScreenInterstitialAdLoadError"));

        // a reward video plays once per load, and a skipped one fails
        startRewardVideo();
        // The video is already spent, so this call only starts a load; dismissing the playing
        // dialog counts as a skip.
        AdCoCoManager.showRewardVideo();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Only the skip is recorded: neither the dismissed video nor the unshown one reports
        // success.
        assertEquals(Arrays.asList("fail onAdVideoSkipped"), rewards);
    }
}
