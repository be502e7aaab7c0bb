/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: a request whose fields go as a form POST (application/x-www-form-urlencoded, UTF-8).
 */
package com.zcx.helper.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyPostForm<T> extends AsyBase<T> {

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    HttpURLConnection open(String address, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        return connection;
    }
}
