/*
 * Rotates banner ads on one timer: entryLogic fills a queue with three builders from
 * AdCoCoManager, then schedules a repeating task that, while the app is in front, shows the first
 * ready builder other than the one already on screen. The queue and showBuilder persist across
 * exitLogic.
 */
package com.valnetec.ad.mi.decorator;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.decorator.AbstractAdDecorator;
import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.core.utils.Utils;
import com.valnetec.ad.mi.builder.AdBuilderID;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class BannerDecorator extends AbstractAdDecorator {
    /**
     * Round-robin order. pollAndOffer moves the head to the tail, so each tick resumes after the
     * last builder tried.
     */
    private Queue<AdCoCoBuilder> showQueque = new LinkedList<>();
    /**
     * java.util.Timer runs tasks on its own background thread, which is why showing and hiding go
     * through the UI-thread helpers.
     */
    private Timer timer = new Timer();
    private TimerTask showTask;
    /**
     * Builder currently displayed; compared by reference so it is never re-shown.
     */
    private AdCoCoBuilder showBuilder;

    // Takes the head of the queue and puts it back at the tail, rotating the banners
    private AdCoCoBuilder pollAndOffer() {
        AdCoCoBuilder builder = showQueque.poll();
        if (builder != null) {
            showQueque.offer(builder);
        }
        return builder;
    }

    @Override
    public void entryLogic(Map<String, String> configs) {
        // Filled only when empty, so repeated entry does not add duplicate builders.
        if (showQueque.size() == 0) {
            showQueque.offer(AdCoCoManager.getAdCoCoBuilder(AdBuilderID.B_ID_BANNER));
            showQueque.offer(AdCoCoManager.getAdCoCoBuilder(AdBuilderID.B_ID_FEED_BANNER));
            showQueque.offer(AdCoCoManager.getAdCoCoBuilder(AdBuilderID.B_ID_FEED_BANNER_lITTER));
        }

        // Cancels any earlier task so repeated entry doesn't run two rotations on the same timer;
        // the banner recorded as shown is kept, so the new task hides it before showing another.
        if (showTask != null) {
            showTask.cancel();
        }
        showTask = new TimerTask() {
            @Override
            public void run() {
                if (AdAppContextInterface.isFront) {
                    // Snapshot of the size, so each builder is tried at most once per tick.
                    int count = showQueque.size();
                    for (int i = 0; i < count; i++) {
                        AdCoCoBuilder builder = pollAndOffer();
                        if (builder != null) {
                            String name = builder.getClass().getSimpleName();
                            if (builder == showBuilder) {
                                AdLog.d(LOG, name + "已经显示了！");
                            } else {
                                if (builder.ready()) {
                                    // Hides the previous banner first, so at most one stays
                                    // visible.
                                    Utils.hideOnUIThread(showBuilder);
                                    Utils.showOnUIThread(builder);
                                    showBuilder = builder;
                                    // stops the loop once a banner has been shown
                                    count = -1;
                                    AdLog.d(LOG, name + "显示成功！");
                                } else {
                                    AdLog.e(LOG, name + "显示失败！");
                                }
                            }
                        }
                    }
                } else {
                    AdLog.d(LOG, "应用已切换到后台，本次轮播结束。");
                }
            }
        };
        // Runs immediately, then every show_interval seconds (default 10). For example, 5 gives a
        // period of 5000 ms.
        timer.schedule(showTask, 0, AdConfig.intValue(configs, "show_interval", 10) * 1000);
    }

    @Override
    public void exitLogic() {
        if (showTask != null) {
            // The Timer itself stays alive, so a later entryLogic can schedule on it again.
            showTask.cancel();
            showTask = null;
        }
    }

    @Override
    public void defaultsSet() {
    }

    @Override
    public String getName() {
        return "bannerCollections";
    }
}
