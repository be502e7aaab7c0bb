/*
 * Holds one home banner's title, image address and link address.
 */
package com.lc.shangwuting.modle;

public class BannerModle {

    public String title;

    public String imgUrl;

    public String linkUrl;
}
