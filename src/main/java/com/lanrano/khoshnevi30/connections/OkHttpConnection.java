package com.lanrano.khoshnevi30.connections;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrano.khoshnevi30.interfaces.IGetXmlData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs a text off the main thread and hands it to the listener on the main thread; on a failure
 * (no answer or an error status) the listener gets an empty text.
 */
public class OkHttpConnection {
    private static String TAG = OkHttpConnection.class.getSimpleName();
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void getXmlData(String url, IGetXmlData listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "GET " + url + " failed", e);
                deliver(listener, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    deliver(listener, r.isSuccessful() ? r.body().string() : "");
                }
            }
        });
    }

    private void deliver(IGetXmlData listener, String xml) {
        handler.post(() -> {
            try {
                listener.onResultGetXmlData(xml);
            } catch (IOException e) {
                Log.w(TAG, e);
            }
        });
    }
}
