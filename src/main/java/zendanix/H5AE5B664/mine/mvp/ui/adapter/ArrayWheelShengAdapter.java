/*
 * Serves region names from a ShengEntiity list to a wheel picker, treating a null list as empty
 * and any index outside it as "".
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;

/**
 * 省/市/县滚轮的数据：滚轮上显示地区名称，选中位置对应 list 中的同一项。
 */
public class ArrayWheelShengAdapter implements WheelAdapter<String> {

    private final List<ShengEntiity> items;

    public ArrayWheelShengAdapter(List<ShengEntiity> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The name at index, or "" outside the list.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            ShengEntiity item = items.get(index);
            // A null entry also yields "", so that row shows blank.
            return item == null ? "" : item.getName();
        }
        return "";
    }

    @Override
    public int indexOf(String name) {
        for (int i = 0; i < getItemsCount(); i++) {
            // The first match wins, so with duplicate names the later ones are never found by
            // name; a name that no row has gives -1.
            if (getItem(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
