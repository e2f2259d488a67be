// Stand-in for Android-PickerView's wheelview module (com.contrarywind.listener.OnItemSelectedListener).
package com.contrarywind.listener;

/** Told the index of the item a WheelView settled on after the user scrolled or tapped it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
