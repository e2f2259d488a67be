/*
 * Inflates footprint_item rows for a list of strings; convert binds nothing, so each row shows the
 * layout as inflated.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;

public class MyFootprintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyFootprintAdapter() {
        super(R.layout.footprint_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {


    }

}
