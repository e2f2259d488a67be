// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

/** Told the 0-based index of the tapped banner image. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
