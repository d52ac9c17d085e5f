// Stand-in for ObjectBox's Scheduler: runs the delivery of results to an observer.
package io.objectbox.reactive;

public interface Scheduler {
    void run(Runnable runnable);
}
