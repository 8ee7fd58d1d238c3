/*
 * Stand-in for the Banner 1.4 library's click listener (the library is not served by the
 * registry); see Banner.java.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
