// Stand-in for ObjectBox's QueryBuilder: collects equality conditions and an ascending order for
// an in-memory Query.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(entity -> {
            Object v = property.get(entity);
            return v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property) {
        // Calling order() again replaces this sort; ObjectBox adds it as a further key.
        order = (a, b) -> {
            Comparable va = (Comparable) property.get(a);
            Comparable vb = (Comparable) property.get(b);
            if (va == null || vb == null) return va == null ? (vb == null ? 0 : -1) : 1;
            return va.compareTo(vb);
        };
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}
