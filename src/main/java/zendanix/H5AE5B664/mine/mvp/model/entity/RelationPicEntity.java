package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;

/**
 * One cell of a picture grid: either the "add" placeholder (add true, no url) or an uploaded
 * picture with the url and image_id that images.upload returned.
 */
public class RelationPicEntity implements Serializable {

    private String id;
    private String url;
    private String file;
    private boolean add;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile() {
        return file == null ? "" : file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
