/*
 * Plain token holder, not a BaseModle; expires_in is its only numeric field, a long.
 */
package com.lc.shangwuting.modle;

public class FaceGetTokenModel {

    public String refresh_token;
    public long expires_in;
    public String session_key;
    public String access_token;
    public String scope;
    public String session_secret;

}
