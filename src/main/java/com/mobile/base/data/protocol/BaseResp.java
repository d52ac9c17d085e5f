package com.mobile.base.data.protocol;

/**
 * The backend's reply envelope: {"status": 200, "msg": "...", "result": ...}. Java, so that its
 * type arguments stay platform types for the callers.
 */
public class BaseResp<T> {
    /**
     * Only status 200 counts as success in convert, and msg may be null.
     */
    public int status;
    public String msg;
    public T result;
}
