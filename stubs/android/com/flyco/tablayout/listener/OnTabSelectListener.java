// Stand-in for FlycoTabLayout (not served by a registry here): what a tab layout tells of taps.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
