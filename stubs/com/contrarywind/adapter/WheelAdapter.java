// Stand-in for Android-PickerView's wheelview module (com.contrarywind.adapter.WheelAdapter).
package com.contrarywind.adapter;

/** The items a {@link com.contrarywind.view.WheelView} shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
