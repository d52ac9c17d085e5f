// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking 1.0.x): ANError, why a
// request failed (network failure, non-2xx answer with its code and body, or cancellation).
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
