/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: what AsyPostForm and AsyGet share. The public non-static fields of the request
 * object that are not null are its form fields, read when execute is called; the address is the
 * @HttpServer value (of the class or a superclass) followed by the @HttpInlet value. The request
 * runs on a background thread; the reply is parsed and the callback told on the main thread.
 */
package com.zcx.helper.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

public abstract class AsyBase<T> {

    private static final String TAG = "Http";

    protected String TOAST;

    private final AsyCallBack<T> callBack;

    AsyBase(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    protected T parser(JSONObject object) throws Exception {
        return null;
    }

    public void execute() {
        execute(true);
    }

    /** With dialog, the request's dialog shows from now until the reply has been handled. */
    public void execute(boolean dialog) {
        final String address = annotation(HttpServer.class).value() + annotation(HttpInlet.class).value();
        final String form = form();
        final Object shown = dialog ? Http.getInstance().showDialog() : null;
        final Handler main = new Handler(Looper.getMainLooper());
        if (logging()) {
            Log.d(TAG, address + " <- " + form);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String body = null;
                Exception error = null;
                try {
                    HttpURLConnection connection = open(address, form);
                    status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                    connection.disconnect();
                } catch (Exception e) {
                    error = e;
                }
                final int what = status;
                final String reply = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Http.getInstance().dismissDialog(shown);
                        deliver(address, what, reply, failure);
                    }
                });
            }
        }, TAG + " " + address).start();
    }

    abstract HttpURLConnection open(String address, String form) throws IOException;

    private void deliver(String address, int what, String reply, Exception failure) {
        JSONObject json = null;
        T t = null;
        if (logging()) {
            Log.d(TAG, address + " -> " + (failure != null ? failure : reply));
        }
        try {
            if (failure != null) {
                throw failure;
            }
            json = new JSONObject(reply);
            t = parser(json);
        } catch (Exception e) {
            failure = e;
        }
        try {
            if (failure != null) {
                callBack.onFail(failure.getMessage(), what);
            } else if (t == null) {
                callBack.onFail(TOAST, what);
            } else {
                callBack.onSuccess(TOAST, what, json, t);
                callBack.onSuccess(TOAST, what, t);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private boolean logging() {
        return AppApplication.INSTANCE != null && AppApplication.INSTANCE.logRequests();
    }

    private <A extends Annotation> A annotation(Class<A> type) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            A found = c.getAnnotation(type);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException(getClass().getName() + " has no @" + type.getSimpleName());
    }

    /** The public non-static fields that are not null, url-encoded as UTF-8. */
    private String form() {
        StringBuilder form = new StringBuilder();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            try {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getName(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
