/*
 * Reads typed config values: an absent or empty string gives the default, otherwise the string is
 * parsed.
 */
package com.valnetec.ad.core.utils;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.common.StringUtils;

import java.util.Map;

/**
 * Typed reads of config values, with a default when the value is absent.
 */
public class AdConfig {
    public static int intValue(Map<String, String> config, String key, int def) {
        String value = config.get(key);
        // Integer.parseInt throws NumberFormatException on text such as "1.5"; only null and ""
        // fall back to def.
        return StringUtils.isEmpty(value) ? def : Integer.parseInt(value);
    }

    public static boolean booleanValue(AdCoCoBuilder builder, String key, boolean def) {
        // Looks the value up through the manager by bid, so it reads the registered builder with
        // that bid. Boolean.parseBoolean is true only for "true" in any case, so "yes" gives
        // false, not def.
        String value = builder == null ? null : AdCoCoManager.getAdCoCoBuilderConfig(builder.getBid(), key);
        return StringUtils.isEmpty(value) ? def : Boolean.parseBoolean(value);
    }
}
