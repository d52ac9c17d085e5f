// Stand-in for ObjectBox's DataObserver: receives query results.
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
