/*
 * Tests the "bannerCollections" decorator, which rotates banners on a timer thread while the game
 * is in front. Real time must pass, so the tests sleep or poll with await. The @After method stops
 * the rotation so no timer runs on into the next test.
 */
package com.valnetec.ad.mi;

import static com.valnetec.ad.mi.TestGame.await;
import static com.valnetec.ad.mi.TestGame.container;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnetec.ad.core.AdCoCoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerRotationTest {
    /**
     * Gives both feed builders position ids and the rotation a show_interval of "1".
     */
    private static final String CONFIG = "{\"106\": {\"ad_pos_id\": \"feed-banner\"}, \"107\": {\"ad_pos_id\": \"feed-litter\"}, \"bannerCollections\": {\"show_interval\": \"1\"}}";

    @After
    public void stopRotation() {
        AdCoCoManager.hidden("bannerCollections");
    }

    @Test
    public void rotationShowsTheNextReadyBannerInPlaceOfTheLast() throws Exception {
        TestGame.start(CONFIG);
        AdCoCoManager.show("bannerCollections");
        // The banner appears in container(0) first; the next tick puts the feed banner in
        // container(3) and takes the first one down.
        assertTrue(await(() -> container(0).getChildCount() == 1));
        assertTrue(await(() -> container(3).getChildCount() == 1));
        assertEquals(0, container(0).getChildCount());
    }

    @Test
    public void rotationBranches() throws Exception {
        // in the background no tick shows anything, though every banner is loaded
        ActivityController<TestGame> game = TestGame.start(CONFIG);
        // Preloads all three banners, so an empty screen can only come from the background check.
        for (String id : new String[] {"101", "106", "107"}) {
            AdCoCoManager.getAdCoCoBuilder(id).ready();
        }
        TestGame.idle();
        // Stopping the only started activity brings the count to 0, so isFront turns false.
        game.pause().stop();
        AdCoCoManager.show("bannerCollections");
        // Gives the timer thread real time to tick; idle then runs anything the ticks posted.
        Thread.sleep(1500);
        TestGame.idle();
        for (int i : new int[] {0, 3, 4}) {
            assertEquals(0, container(i).getChildCount());
        }

        // hidden stops the ticks: the first banner stays
        game.restart().resume();
        assertTrue(await(() -> container(0).getChildCount() == 1));
        AdCoCoManager.hidden("bannerCollections");
        // await gives up with container(3) still empty, since no further tick runs.
        assertFalse(await(() -> container(3).getChildCount() == 1));
        assertEquals(1, container(0).getChildCount());
    }
}
