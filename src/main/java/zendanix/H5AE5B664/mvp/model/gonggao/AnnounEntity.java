package zendanix.H5AE5B664.mvp.model.gonggao;

/**
 * One announcement row: id, cover image, title and time. Every field stays null until its setter
 * is called.
 */
public class AnnounEntity {
    private String id;
    private String imageUrl;
    private String titleStr;
    private String timeStr;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return this.id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
    public String getTitleStr() {
        return this.titleStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
    public String getTimeStr() {
        return this.timeStr;
    }
}
