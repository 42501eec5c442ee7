/*
 * Feed ad drawn with the coco_feed_banner layout; loading, filling, showing and closing all come
 * from BaseFeedAdBuilder under the feed-banner builder ID.
 */
package com.valnetec.ad.mi.builder;

import android.view.LayoutInflater;
import android.view.View;

import com.valnetec.ad.mi.R;

public class FeedBannerAdBuilder extends BaseFeedAdBuilder {
    @Override
    public void defaultSet() {

    }

    @Override
    public String getBid() {
        return AdBuilderID.B_ID_FEED_BANNER;
    }

    @Override
    public View getView() {
        return LayoutInflater.from(activity).inflate(R.layout.coco_feed_banner, null);
    }
}
