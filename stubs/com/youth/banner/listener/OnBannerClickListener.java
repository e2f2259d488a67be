// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerClickListener), the older click
// listener: told the 1-based index of the tapped image, and not called when an OnBannerListener is set.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
