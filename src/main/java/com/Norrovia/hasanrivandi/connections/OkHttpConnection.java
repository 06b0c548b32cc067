/*
 * Each getXmlData call enqueues one asynchronous GET on a shared OkHttpClient. Both onFailure and
 * onResponse end in deliver, which posts the listener call through mainHandler so it runs on the
 * main looper. An IOException thrown by the listener there is logged and goes no further.
 */
package com.Norrovia.hasanrivandi.connections;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.Norrovia.hasanrivandi.interfaces.IGetXmlData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches an address off the main thread and hands the body's text to the listener on the main
 * thread. A failed request or an error status hands it null.
 */
public class OkHttpConnection {
    private static String TAG = OkHttpConnection.class.getSimpleName();
    /**
     * Static, so every instance shares one client with its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void getXmlData(String url, IGetXmlData listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + url, e);
                deliver(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path, including when reading the
                // body throws.
                try (Response r = response) {
                    // body().string() reads the whole body into memory on OkHttp's background
                    // thread before anything is posted.
                    deliver(listener, r.isSuccessful() ? r.body().string() : null);
                }
            }
        });
    }

    private void deliver(IGetXmlData listener, String xml) {
        mainHandler.post(() -> {
            try {
                listener.onResultGetXmlData(xml);
            } catch (IOException e) {
                Log.e(TAG, "listener failed", e);
            }
        });
    }
}
