/*
 * String IDs for the Mi ad builders; each builder's getBid returns one, and lookups such as
 * getAdCoCoBuilder(B_ID_SPLASH) use the same value.
 */
package com.valnetec.ad.mi.builder;

public class AdBuilderID {
    public static final String B_ID_SPLASH = "100";
    public static final String B_ID_BANNER = "101";
    public static final String B_ID_INTERSTITIAL = "102";
    public static final String B_ID_TEMPLEATE = "103";
    public static final String B_ID_REWARD_VIDEO = "104";
    public static final String B_ID_FEED_INTERSTITIAL = "105";
    public static final String B_ID_FEED_BANNER = "106";
    public static final String B_ID_FEED_BANNER_lITTER = "107";
}
