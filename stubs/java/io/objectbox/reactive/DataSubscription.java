// Stand-in for ObjectBox's DataSubscription: stops an observer from receiving further results.
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
