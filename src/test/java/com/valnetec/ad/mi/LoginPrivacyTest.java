/*
 * Tests the login made when the game starts and the privacy panel shown through
 * clickPrivacyAgreement. It also checks how often platformInit starts each SDK. Log lines are
 * counted with TestGame.logged, so each count covers everything logged in the test, the start
 * included.
 */
package com.valnetec.ad.mi;

import static com.valnetec.ad.mi.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPrivacyTest {
    @Test
    public void loginSucceedsWhenTheGameStarts() {
        TestGame.start(null);
        // The expected uid comes from the two factory arguments: their concatenation's hashCode,
        // masked with 0x7fffffff to drop the sign, written in hex after "mi".
        String uid = "mi" + Integer.toHexString(("2882303761520001" + "5712000001").hashCode() & 0x7fffffff);
        // Exactly one success line, since one start gives one login.
        assertEquals(1, logged("MiAppContextInterface", "MiCommplatform login success.code:0,uid:" + uid));
    }

    @Test
    public void privacyPolicyShowsOverTheGameAndCloses() {
        TestGame game = TestGame.start(null).get();
        ViewGroup root = AdCoCoFactory.adRootView;
        // The panel is added as the next child, so its index equals the count before.
        int before = root.getChildCount();
        AdCoCoManager.clickPrivacyAgreement(game);
        ViewGroup panel = (ViewGroup) root.getChildAt(before);
        TextView text = (TextView) ((ScrollView) panel.getChildAt(0)).getChildAt(0);
        assertEquals(game.getString(R.string.coco_privacy_policy), text.getText().toString());
        // performClick is true when a listener ran; the panel's listener removes the panel.
        assertTrue(((Button) panel.getChildAt(1)).performClick());
        assertEquals(before, root.getChildCount());
    }

    @Test
    public void gameCentreStartsOnlyWithAnAppKeyAndEachSdkOnce() {
        TestGame.start(null);
        // A second platformInit on the started factory, plus one on a factory whose second
        // argument is null.
        TestGame.factory.platformInit();
        MiAdCoCoFactory noKey = new MiAdCoCoFactory("2882303761520002", null);
        noKey.platformInit();
        TestGame.idle();
        // Two config inits, one per factory, although TestGame.factory was started twice; the
        // platform starts only for the factory with a second argument.
        assertEquals(2, logged("MiAdCoCoFactory", "miAd config init success"));
        assertEquals(1, logged("MiAdCoCoFactory", "miPlatform init success"));

        noKey.appKey = "5712000002";
        // With the argument now set, the first of these calls starts the platform and the second
        // does not; the config init does not repeat.
        noKey.platformInit();
        noKey.platformInit();
        TestGame.idle();
        assertEquals(2, logged("MiAdCoCoFactory", "miAd config init success"));
        assertEquals(2, logged("MiAdCoCoFactory", "miPlatform init success"));
    }
}
