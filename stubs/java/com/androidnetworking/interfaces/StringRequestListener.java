// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking 1.0.x):
// StringRequestListener, told on the main thread of the body text or of the error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
