// Stand-in for EasyNavigationBar (com.next.easynavigation.constant.Anim): the animation played on
// the icon of the tab that becomes current.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
