/*
 * Checks AdCoCoManager.init end to end. A builder must be registered for each id in AdBuilderID,
 * and the config must lie over builder and decorator defaults. The platform must report ready with
 * both factory arguments, but not with an empty first one.
 */
package com.valnetec.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnetec.ad.mi.MiAdCoCoFactory;
import com.valnetec.ad.mi.TestGame;
import com.valnetec.ad.mi.builder.AdBuilderID;
import com.valnetec.ad.mi.decorator.BannerDecorator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Test
    public void initRegistersEveryBuilderAndStartsThePlatform() throws Exception {
        TestGame.start("{\"102\": {\"ad_pos_id\": \"inter-pos\"}, \"bannerCollections\": {\"show_interval\": \"5\"}}");
        // Every public field of AdBuilderID is read as a static String, and each must map to a
        // builder whose getBid returns that same id.
        for (Field field : AdBuilderID.class.getFields()) {
            String id = (String) field.get(null);
            assertEquals(id, AdCoCoManager.getAdCoCoBuilder(id).getBid());
        }
        assertEquals("inter-pos", AdCoCoManager.getAdCoCoBuilderConfig(AdBuilderID.B_ID_INTERSTITIAL, "ad_pos_id"));
        // This config has no "101" member, so the banner keeps its default position id.
        assertEquals("28e12557924f47bcde1fb4122527a6bc", AdCoCoManager.getAdCoCoBuilderConfig(AdBuilderID.B_ID_BANNER, "ad_pos_id"));
        assertTrue(AdCoCoManager.factory.decorators.get("bannerCollections") instanceof BannerDecorator);
        // The decorator's default is replaced by the config's "5".
        assertEquals("5", AdCoCoManager.factory.decorators.get("bannerCollections").config.get("show_interval"));
        assertTrue(TestGame.factory.platformOk());

        MiAdCoCoFactory noAppId = new MiAdCoCoFactory("", "5712000001");
        // A plain activity serves as main activity, and the null config becomes "{}".
        AdCoCoManager.init(Robolectric.buildActivity(Activity.class).setup().get(), noAppId, null);
        TestGame.idle();
        // With an empty first argument platformOk is false, so ready() starts no loads.
        assertFalse(noAppId.platformOk());
    }
}
