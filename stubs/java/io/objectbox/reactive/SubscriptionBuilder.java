// Stand-in for ObjectBox's SubscriptionBuilder: an observer gets the current results at once and
// again after every change to the Box, through the chosen Scheduler (or on the changing thread).
package io.objectbox.reactive;

import java.util.function.Supplier;

import io.objectbox.Box;

public class SubscriptionBuilder<T> {
    private final Box<?> box;
    private final Supplier<T> results;
    private Scheduler scheduler;

    public SubscriptionBuilder(Box<?> box, Supplier<T> results) {
        this.box = box;
        this.results = results;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        final boolean[] canceled = {false};
        Runnable deliver = () -> {
            if (!canceled[0]) observer.onData(results.get());
        };
        Runnable publish = () -> {
            if (scheduler != null) scheduler.run(deliver);
            else deliver.run();
        };
        box.addChangeListener(publish);
        publish.run();
        return new DataSubscription() {
            @Override
            public void cancel() {
                canceled[0] = true;
                box.removeChangeListener(publish);
            }

            @Override
            public boolean isCanceled() {
                return canceled[0];
            }
        };
    }
}
