/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: a request whose fields go as the query string of a GET.
 */
package com.zcx.helper.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyGet<T> extends AsyBase<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    HttpURLConnection open(String address, String form) throws IOException {
        String query = form.isEmpty() ? "" : (address.contains("?") ? "&" : "?") + form;
        return (HttpURLConnection) new URL(address + query).openConnection();
    }
}
