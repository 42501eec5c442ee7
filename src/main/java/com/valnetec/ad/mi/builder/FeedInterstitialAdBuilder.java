/*
 * Feed ad drawn with one of five interstitial layouts, picked again on every getView call from the
 * showNum config or at random; the rest of the flow is BaseFeedAdBuilder's.
 */
package com.valnetec.ad.mi.builder;

import android.view.LayoutInflater;
import android.view.View;

import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.Utils;
import com.valnetec.ad.mi.R;

import java.util.Arrays;
import java.util.List;

public class FeedInterstitialAdBuilder extends BaseFeedAdBuilder {
    /**
     * Order matters: showNum 1 selects the first entry, showNum 5 the last.
     */
    protected List<Integer> layoutList = Arrays.asList(R.layout.coco_feed_interstitial_layout,
            R.layout.coco_feed_interstitial_layout1,
            R.layout.coco_feed_interstitial_layout2,
            R.layout.coco_feed_interstitial_layout3,
            R.layout.coco_feed_interstitial_layout4);

    private int showNum = -1;

    @Override
    public void defaultSet() {

    }

    // showNum 为从 1 开始的布局序号，未配置或越界时随机选择
    private int getLayoutIndex() {
        // Example: showNum 3 gives index 2 (coco_feed_interstitial_layout2), while 0, 6 or a
        // missing value (-1) give a random index.
        showNum = AdConfig.intValue(config, "showNum", -1);
        int size = layoutList.size();
        if (showNum < 1 || showNum > size) {
            return Utils.randomInt(size);
        }
        return showNum - 1;
    }

    @Override
    public String getBid() {
        return AdBuilderID.B_ID_FEED_INTERSTITIAL;
    }

    @Override
    public View getView() {
        return LayoutInflater.from(activity).inflate(layoutList.get(getLayoutIndex()), null);
    }
}
