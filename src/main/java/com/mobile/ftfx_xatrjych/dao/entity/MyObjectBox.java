// ObjectBox entry point for this app's entities, written as the ObjectBox processor generates it.
package com.mobile.ftfx_xatrjych.dao.entity;

import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder();
        // Every entity the store serves must be registered here.
        builder.entity(VideoHistoryEntity_.__INSTANCE);
        return builder;
    }
}
