// Stand-in for ObjectBox's Property: names one field of an entity; the in-memory store reads and
// writes it through reflection where the real one uses generated cursors.
package io.objectbox;

import java.lang.reflect.Field;

public class Property<T> {
    public final EntityInfo<T> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    private Field field;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
    }

    private Field field() throws NoSuchFieldException {
        if (field == null) {
            field = entity.getEntityClass().getDeclaredField(name);
            field.setAccessible(true);
        }
        return field;
    }

    /** The value of this property in an entity (read by queries). */
    public Object get(T object) {
        try {
            return field().get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read property " + name, e);
        }
    }

    void set(T object, Object value) {
        try {
            field().set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write property " + name, e);
        }
    }
}
