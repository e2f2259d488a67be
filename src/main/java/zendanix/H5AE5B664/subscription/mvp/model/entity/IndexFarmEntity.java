/*
 * Mutable holder for one farm row, whose String getters return "" in place of null.
 */
package zendanix.H5AE5B664.subscription.mvp.model.entity;

/**
 * A public farm as listed on the farm and apply screens.
 */
public class IndexFarmEntity {

    /**
     * Primitive, so it reads as 0 when the reply lacks an id.
     */
    private int id;
    private String name;
    private String brief;
    private String alias;
    private String area;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like every String getter here, it returns "" for a missing value, so it can be set on a
     * TextView without a null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief == null ? "" : brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
