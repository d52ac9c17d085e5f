// Stand-in for ObjectBox's Query: filters and orders the Box's entities in memory on each call;
// subscribe() delivers the results now and again after every change to the Box.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.reactive.SubscriptionBuilder;

public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            boolean matches = true;
            for (Predicate<T> condition : conditions) matches &= condition.test(entity);
            if (matches) result.add(entity);
        }
        if (order != null) result.sort(order);
        return result;
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(box, this::find);
    }
}
