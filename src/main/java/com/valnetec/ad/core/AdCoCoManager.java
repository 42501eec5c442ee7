/*
 * Static entry point for the game. init wires a platform factory to the main activity and overlays
 * the JSON config on each builder's and decorator's defaults. It then starts the platform,
 * preloads builders, hooks the activity lifecycle and shows the splash. Afterwards, show and
 * hidden route an id to the decorator with that name, else to the builder with that bid. The
 * lifecycle callbacks count started activities to tell foreground from background, and on each
 * return to the foreground they offer the splash again through the FastInvoke throttle.
 */
package com.valnetec.ad.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.decorator.AbstractAdDecorator;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.core.utils.Utils;
import com.valnetec.common.FastInvoke;
import com.valnetec.common.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * What the game calls. init from the main activity's onCreate, then show and hidden by builder id
 * or decorator name.
 */
public class AdCoCoManager {
    private static Class LOG = AdCoCoManager.class;
    public static Context context;
    public static RewardVideoCallBack rewardVideoCallBack;
    static AdCoCoFactory factory;
    private static AdAppContextInterface appContext;
    private static FastInvoke hotRun;
    private static Application application;
    /**
     * Activities between onStart and onStop; reset only when init sees a new Application.
     */
    private static int started;

    /**
     * Counts the app's started activities: none started is the background. Coming back shows the
     * hot-run splash, at most once per the FastInvoke's delay.
     */
    private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(final Activity activity) {
            // The post-increment tests the old count, so only the 0-to-1 step qualifies while
            // every start is counted. Just after init isFront is already true, so the main
            // activity's first start shows no second splash.
            if (started++ == 0 && !AdAppContextInterface.isFront) {
                AdAppContextInterface.isFront = true;
                appContext.onMainActivityFront(activity);
                // hotRun's clock starts when init creates it. A return within one delay of init or
                // of the last hot-run splash is skipped; e.g. with a 30000 ms delay, coming back
                // after 10 s shows nothing.
                hotRun.invoke(new Runnable() {
                    @Override
                    public void run() {
                        appContext.showSplashActivity(activity);
                    }
                });
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the last stop flips to background. Counting stops rather than pauses keeps a
            // switch between two app activities in the foreground, since the next one starts
            // before the last one stops.
            if (--started == 0) {
                AdAppContextInterface.isFront = false;
                appContext.onMainActivityBackground(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * config: a JSON object with a member per builder id or decorator name, each an object of
     * string values laid over that one's defaults.
     */
    public static void init(Activity mainActivity, AdCoCoFactory factory, String config) {
        // Order matters: builders and Utils read these statics, registration precedes the config
        // overlay, and platformInit precedes the preload because ready() loads only when
        // platformOk.
        context = mainActivity.getApplicationContext();
        AdCoCoFactory.mainActivity = mainActivity;
        AdCoCoFactory.adRootView = mainActivity.findViewById(android.R.id.content);
        AdCoCoManager.factory = factory;
        factory.registerAllAdBuilder();
        factory.registerAdDecoratorAll();
        try {
            // A null or empty config becomes "{}", so every builder and decorator keeps its
            // defaults.
            JSONObject json = new JSONObject(StringUtils.valueOf(config, "{}"));
            for (AdCoCoBuilder builder : factory.builders.values()) {
                // optJSONObject returns null for a missing or non-object member, and putAll skips
                // null.
                putAll(builder.config, json.optJSONObject(builder.getBid()));
            }
            for (AbstractAdDecorator decorator : factory.decorators.values()) {
                putAll(decorator.config, json.optJSONObject(decorator.getName()));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a malformed config leaves all
            // defaults and init carries on.
            AdLog.e(LOG, "config:" + e.getMessage());
        }
        factory.platformInit();
        appContext = factory.configAdAppContextInterface();
        hotRun = new FastInvoke();
        appContext.setHotRunSplashAdInterval(hotRun);
        for (AdCoCoBuilder builder : factory.builders.values()) {
            builder.init(mainActivity);
            // ready() returns at once; when the platform is up it starts a load on the main
            // thread, and its result is unused.
            if (builder.readyLoad()) {
                builder.ready();
            }
        }
        AdAppContextInterface.isFront = true;
        // Registers the callbacks once per Application, so a repeat init on the same app adds no
        // second listener; a new Application resets the count first.
        if (application != mainActivity.getApplication()) {
            application = mainActivity.getApplication();
            started = 0;
            application.registerActivityLifecycleCallbacks(LIFECYCLE);
        }
        appContext.onMainActivityCreate(mainActivity);
        // The splash shows on every init, not only on a return from the background.
        appContext.showSplashActivity(mainActivity);
    }

    private static void putAll(Map<String, String> config, JSONObject json) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into text, so "5" and 5 both store "5".
                config.put(key, json.optString(key));
            }
        }
    }

    public static AdCoCoBuilder getAdCoCoBuilder(String id) {
        return factory.builders.get(id);
    }

    public static String getAdCoCoBuilderConfig(String id, String key) {
        AdCoCoBuilder builder = getAdCoCoBuilder(id);
        // null when no builder has that id or the key is unset.
        return builder == null ? null : builder.config.get(key);
    }

    /**
     * A decorator name runs its entryLogic; a builder id shows the builder when it is ready.
     */
    public static void show(String id) {
        // Decorators are checked first, so a name used by both a decorator and a builder reaches
        // the decorator.
        AbstractAdDecorator decorator = factory.decorators.get(id);
        if (decorator != null) {
            decorator.entryLogic(decorator.config);
        } else {
            AdCoCoBuilder builder = getAdCoCoBuilder(id);
            // With nothing held, ready() starts a load and returns false, so the first show only
            // loads and a later one displays; an unknown id does nothing.
            if (builder != null && builder.ready()) {
                Utils.showOnUIThread(builder);
            }
        }
    }

    public static void hidden(String id) {
        AbstractAdDecorator decorator = factory.decorators.get(id);
        if (decorator != null) {
            decorator.exitLogic();
        } else {
            // An unknown id yields a null builder, which hideOnUIThread ignores.
            Utils.hideOnUIThread(getAdCoCoBuilder(id));
        }
    }

    public static void showRewardVideo() {
        // Goes through show, so the same load-then-show rule applies to the video.
        show(appContext.getRewardVideoBuilderID());
    }

    public static void registerRewardVideoCallBack(RewardVideoCallBack callBack) {
        rewardVideoCallBack = callBack;
    }

    public static void clickPrivacyAgreement(Activity activity) {
        appContext.clickPrivacyAgreement(activity);
    }
}
