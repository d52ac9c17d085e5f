// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking 1.0.x): ANRequest and
// its GetRequestBuilder. getAsString sends the request through OkHttp and tells the listener, on the main
// thread and only once: the body of a 2xx answer, or an ANError (failure, other status, cancellation).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ANRequest> RUNNING = new ArrayList<>();

    private final String url;
    private final Map<String, String> headers;
    private final Object tag;
    private StringRequestListener listener;
    private Call call;
    private boolean cancelled;
    private boolean delivered;

    private ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        headers = builder.headers;
        tag = builder.tag;
    }

    public void getAsString(StringRequestListener listener) {
        this.listener = listener;
        Request.Builder request = new Request.Builder();
        try {
            request.url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) request.addHeader(header.getKey(), header.getValue());
        } catch (IllegalArgumentException | NullPointerException e) {
            deliverError(new ANError(e));
            return;
        }
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        call = AndroidNetworking.getClient().newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    // A non-2xx answer comes back here as an ANError whose message text holds the
                    // status code and body, whereas the library's ANError carries them separately
                    // as its error code and error body, with the detail "responseFromServerError".
                    if (response.isSuccessful()) deliverResponse(text);
                    else deliverError(new ANError("responseFromServerError " + response.code() + ": " + text));
                } catch (IOException e) {
                    deliverError(new ANError(e));
                }
            }
        });
    }

    public static void cancelByTag(Object tag) {
        if (tag == null) return;
        List<ANRequest> matching = new ArrayList<>();
        synchronized (RUNNING) {
            for (ANRequest request : RUNNING) if (tag.equals(request.tag)) matching.add(request);
        }
        for (ANRequest request : matching) request.cancel();
    }

    private void cancel() {
        onMain(() -> {
            cancelled = true;
            if (call != null) call.cancel();
            deliverError(new ANError("requestCancelledError"));
        });
    }

    private void deliverResponse(String text) {
        onMain(() -> {
            if (cancelled) {
                deliverError(new ANError("requestCancelledError"));
            } else if (finish()) {
                listener.onResponse(text);
            }
        });
    }

    private void deliverError(ANError error) {
        onMain(() -> {
            if (finish()) listener.onError(error);
        });
    }

    /** Marks the request delivered; false if it already was. Runs on the main thread. */
    private boolean finish() {
        if (delivered) return false;
        delivered = true;
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
        return listener != null;
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else MAIN.post(action);
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new HashMap<>();
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) headers.putAll(headerMap);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
