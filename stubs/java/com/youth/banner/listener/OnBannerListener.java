/*
 * Stand-in for the banner library (com.youth.banner, not served by any registry), written from
 * this app's callers: told the index of the tapped page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
