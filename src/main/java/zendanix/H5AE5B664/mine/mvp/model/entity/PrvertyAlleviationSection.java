/*
 * Wraps PrvetyAlleviationEntity for a BaseRecyclerViewAdapterHelper sectioned list, where each
 * instance is either a header row carrying a title string or an item row carrying one entity.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PrvertyAlleviationSection extends SectionEntity<PrvetyAlleviationEntity> {


    public PrvertyAlleviationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PrvertyAlleviationSection(PrvetyAlleviationEntity prvetyAlleviationEntity) {
        super(prvetyAlleviationEntity);
    }
}
