// Stand-in for ObjectBox's Box: keeps the entities of one class in memory in id order; put assigns the
// next id to a new entity (id 0) and tells the query subscribers that the box changed.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final EntityInfo<T> info;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private long lastId;

    Box(EntityInfo<T> info) {
        this.info = info;
    }

    public long put(T entity) {
        Property<T> idProperty = info.getIdProperty();
        long id;
        synchronized (this) {
            id = ((Number) idProperty.get(entity)).longValue();
            if (id == 0) {
                id = ++lastId;
                idProperty.set(entity, id);
            } else {
                // Any given id is kept here; ObjectBox rejects a non-assignable id past its
                // sequence.
                lastId = Math.max(lastId, id);
            }
            objects.put(id, entity);
        }
        for (Runnable listener : changeListeners) listener.run();
        return id;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** A snapshot of all entities in id order, for queries. */
    public synchronized List<T> getAll() {
        return new ArrayList<>(objects.values());
    }

    /** Runs the listener after every change; for query subscriptions. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }
}
