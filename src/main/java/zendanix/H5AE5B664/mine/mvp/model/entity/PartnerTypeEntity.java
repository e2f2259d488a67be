package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One partner type from newly.partnerData; its id is sent back as hx_id.
 */
public class PartnerTypeEntity {
    private String id;
    private String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
