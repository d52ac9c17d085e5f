// Stand-in for ObjectBox's EntityInfo (no Linux arm64 native library is served): the meta data a
// generated Entity_ class gives the in-memory store: its class and its id property.
package io.objectbox;

public interface EntityInfo<T> {
    Class<T> getEntityClass();

    Property<T> getIdProperty();
}
