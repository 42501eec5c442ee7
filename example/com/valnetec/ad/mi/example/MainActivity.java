/*
 * Starts the ad layer from onCreate, with this activity as the main activity, MiAdCoCoFactory as
 * the platform and an inline JSON config. It then registers the callback that receives the reward
 * video's result.
 */
package com.valnetec.ad.mi.example;

import android.app.Activity;
import android.os.Bundle;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.RewardVideoCallBack;
import com.valnetec.ad.mi.MiAdCoCoFactory;

/**
 * An example game's main activity: it starts the ads and takes the reward video's outcome.
 */
public class MainActivity extends Activity {
    /**
     * Members are keyed by builder id or decorator name, and every value is a string laid over
     * that one's defaults. Here they set the builders' ad_pos_id values, the "100" timeout and the
     * rotation's show_interval.
     */
    private static final String CONFIG = "{\"100\": {\"ad_pos_id\": \"example-splash\", \"timeout\": \"3000\"},"
            + " \"104\": {\"ad_pos_id\": \"example-video\"},"
            + " \"106\": {\"ad_pos_id\": \"example-feed-banner\"},"
            + " \"107\": {\"ad_pos_id\": \"example-small-feed-banner\"},"
            + " \"bannerCollections\": {\"show_interval\": \"1\"}}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run after super.onCreate, since it looks up this activity's content view and
        // ends by showing the splash.
        AdCoCoManager.init(this, new MiAdCoCoFactory("2882303761520001", "5712000001"), CONFIG);
        // A single static slot: registering replaces any earlier callback.
        AdCoCoManager.registerRewardVideoCallBack(new RewardVideoCallBack() {
            @Override
            public void success(Activity activity) {
                System.out.println("  reward video callback: success in " + activity.getClass().getSimpleName());
            }

            @Override
            public void fail(Activity activity, String msg) {
                System.out.println("  reward video callback: fail, " + msg);
            }
        });
    }
}
