/*
 * Holds one entry of a list in which each entry points to another through parent_id, together with
 * a depth, a name, a postal code and a sort value, all stored as Strings.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

public class ShengEntiity {

    private String parent_id;
    private String id;
    private String depth;
    private String name;
    private String postal_code;
    private String sort;

    /**
     * Every getter here maps null to "", so values such as id or depth arrive as text; a caller
     * that parses them as numbers will fail on that empty string.
     */
    public String getParent_id() {
        return parent_id == null ? "" : parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepth() {
        return depth == null ? "" : depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostal_code() {
        return postal_code == null ? "" : postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
