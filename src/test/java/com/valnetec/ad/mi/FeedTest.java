/*
 * Tests the feed-style builders: the feed banner's views and close button, and how the feed
 * interstitial's showNum picks its layout. Each check starts TestGame afresh with a config, shows
 * the builder once loaded, and reads the ad view the builder added to a container.
 */
package com.valnetec.ad.mi;

import static com.valnetec.ad.mi.TestGame.container;
import static com.valnetec.ad.mi.TestGame.showLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Text of the TextView with that id inside the ad view.
     */
    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    /**
     * Each call starts a new game with this showNum, so the calls in one test share no ad.
     */
    private static View showInterstitial(String showNum) {
        TestGame.start("{\"105\": {\"ad_pos_id\": \"feed-pos\", \"showNum\": \"" + showNum + "\"}}");
        showLoaded("105");
        // The interstitial's view is the first child of container(2).
        return container(2).getChildAt(0);
    }

    @Test
    public void feedBannerShowsTheAdAndClosesOnItsButton() throws Exception {
        TestGame.start("{\"106\": {\"ad_pos_id\": \"feed-pos\"}}");
        showLoaded("106");
        View ad = container(3).getChildAt(0);
        assertEquals("Ad feed-pos #0", text(ad, R.id.apptitle));
        assertEquals("Stand-in feed-pos, image 240x240", text(ad, R.id.appdesc));
        assertEquals("立即下载", text(ad, R.id.native_but));
        // The main image is set by the time show returns; the icon arrives later, so it is polled
        // with await.
        assertNotNull(((ImageView) ad.findViewById(R.id.native_ad)).getDrawable());
        ImageView icon = ad.findViewById(R.id.native_icon);
        assertTrue(TestGame.await(() -> icon.getDrawable() != null));
        // The ad's own close button removes it from container(3).
        ad.findViewById(R.id.native_close).performClick();
        assertEquals(0, container(3).getChildCount());
    }

    @Test
    public void interstitialLayoutBranches() {
        // showNum picks that layout: the second has only right_close_button, the third only native_close
        View second = showInterstitial("2");
        // showNum "2" gives the layout that has only right_close_button.
        assertNotNull(second.findViewById(R.id.right_close_button));
        assertNull(second.findViewById(R.id.native_close));
        View third = showInterstitial("3");
        assertNull(third.findViewById(R.id.right_close_button));
        assertNotNull(third.findViewById(R.id.native_close));
        // out of range: a random one
        assertNotNull(showInterstitial("0"));
        assertNotNull(showInterstitial("6"));
        // both close buttons: one of them stays visible
        View first = showInterstitial("1");
        // VISIBLE is 0, INVISIBLE 4 and GONE 8, so a sum of 4 means one button is visible and the
        // other invisible.
        int visible = first.findViewById(R.id.right_close_button).getVisibility() + first.findViewById(R.id.native_close).getVisibility();
        assertEquals(View.INVISIBLE, visible);
    }
}
