package com.valnetec.ad.core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad format. Its config holds the defaults from defaultSet, overlaid by the game's config.
 */
public abstract class AdCoCoBuilder {
    protected Class LOG = getClass();
    protected Activity activity;
    protected Map<String, String> config = new HashMap<>();

    public abstract void defaultSet();

    /**
     * True while no ad is held.
     */
    public abstract boolean requrieLoad();

    public abstract void load();

    public abstract void show();

    public abstract void hidden();

    public abstract String getBid();

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether AdCoCoManager preloads this builder at start.
     */
    public boolean readyLoad() {
        return true;
    }

    public String getAdPosID() {
        return config.get("ad_pos_id");
    }

    /**
     * True when an ad is held. Otherwise, once the platform is ready, a load starts on the main
     * thread and the answer is false.
     */
    public boolean ready() {
        if (!requrieLoad()) {
            return true;
        }
        if (AdCoCoManager.factory.platformOk()) {
            AdCoCoFactory.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            });
        }
        return false;
    }
}
