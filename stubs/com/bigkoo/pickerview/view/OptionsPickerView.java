// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): the app only
// declares a field of this type and never builds one.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }
}
