// Stand-in for ObjectBox's BoxStoreBuilder: collects the entities MyObjectBox registers and builds
// an in-memory BoxStore.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {
    final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    /** The store lives in memory, so the context names no folder here. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new IllegalArgumentException("Context may not be null");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
