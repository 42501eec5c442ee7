package com.valnetec.ad.core.decorator;

import java.util.HashMap;
import java.util.Map;

/**
 * Logic over several builders, shown and hidden by its name.
 */
public abstract class AbstractAdDecorator {
    protected Class LOG = getClass();
    /**
     * Filled by defaultsSet, then overlaid by the game's config.
     */
    public final Map<String, String> config = new HashMap<>();

    public abstract void entryLogic(Map<String, String> configs);

    public abstract void exitLogic();

    public abstract void defaultsSet();

    public abstract String getName();
}
