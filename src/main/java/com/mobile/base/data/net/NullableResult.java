package com.mobile.base.data.net;

import java.util.NoSuchElementException;

/**
 * A response payload that may be absent. Java, so that Kotlin can read isPresent both as a
 * property and as a method.
 */
public class NullableResult<T> {
    private final T data;

    /**
     * A null data is the absent case, not an error.
     */
    public NullableResult(T data) {
        this.data = data;
    }

    public boolean isPresent() {
        return data != null;
    }

    /**
     * Throws when absent, so check isPresent first or use getData, which returns null instead.
     */
    public T get() {
        if (data == null) throw new NoSuchElementException("No value present");
        return data;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NullableResult{data=" + data + "}";
    }
}
