/*
 * Holds one ad platform's registries: builders keyed by bid and decorators keyed by name, filled
 * by the platform's registerAll methods during AdCoCoManager.init. The two static fields, the main
 * activity and its content view, are read by builders and Utils once init has set them. Each
 * register call fills defaults before storing, so the config that init lays on afterwards
 * overrides them.
 */
package com.valnetec.ad.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.decorator.AbstractAdDecorator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ad platform: its builders, decorators and SDK start-up.
 */
public abstract class AdCoCoFactory {
    public static Activity mainActivity;
    /**
     * The main activity's android.R.id.content, where the ad containers are added.
     */
    public static ViewGroup adRootView;
    /**
     * Insertion order is kept, so init preloads builders in registration order; a second builder
     * with the same bid replaces the first.
     */
    final Map<String, AdCoCoBuilder> builders = new LinkedHashMap<>();
    final Map<String, AbstractAdDecorator> decorators = new LinkedHashMap<>();

    public static Class getMainActivity() {
        // Needs init to have run; until then mainActivity is null.
        return mainActivity.getClass();
    }

    public abstract AdAppContextInterface configAdAppContextInterface();

    public abstract void registerAllAdBuilder();

    public abstract void platformInit();

    public abstract boolean platformOk();

    public abstract void registerAdDecoratorAll();

    public void registerAdCoCoBuilder(AdCoCoBuilder builder) {
        builder.defaultSet();
        builders.put(builder.getBid(), builder);
    }

    public void registerAdDecorator(AbstractAdDecorator decorator) {
        decorator.defaultsSet();
        decorators.put(decorator.getName(), decorator);
    }
}
