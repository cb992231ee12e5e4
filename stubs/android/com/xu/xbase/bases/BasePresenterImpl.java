// Stand-in for the com.xu.xbase base library (not published): sends a request through the model
// and hands the answer to the view on the main thread, routed by the request code.
package com.xu.xbase.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BasePresenterImpl {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final BaseView<String> mView;
    private final BaseModelImpl mModel;

    public BasePresenterImpl(Context context, BaseView<String> view, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        mModel.get(url, new HashMap<>(params), new HashMap<>(headers), callback(code));
    }

    public void postData(String url, Map<String, Object> params, Map<String, String> headers, int code) {
        mModel.post(url, new HashMap<>(params), new HashMap<>(headers), callback(code));
    }

    private Callback callback(final int code) {
        return new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mView.failed(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                final int http = response.code();
                final boolean ok = response.isSuccessful();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            mView.failed("HTTP " + http);
                        } else {
                            dispatch(json, code);
                        }
                    }
                });
            }
        };
    }

    private void dispatch(String json, int code) {
        if (code != 200 && code != 201 && code != 202) {
            mView.others(json, code);
            return;
        }
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            mView.failed(e.getMessage());
            return;
        }
        JsonElement status = envelope.get("status");
        if (status == null || status.getAsInt() != 0) {
            JsonElement msg = envelope.get("msg");
            mView.failed(msg == null || msg.isJsonNull() ? json : msg.getAsString());
        } else if (code == 200) {
            mView.success(json);
        } else if (code == 201) {
            mView.refresh(json);
        } else {
            mView.loadMore(json);
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
