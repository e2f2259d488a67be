// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener).
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: onTabSelect when it switches page, onTabReselect when it was already current. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
