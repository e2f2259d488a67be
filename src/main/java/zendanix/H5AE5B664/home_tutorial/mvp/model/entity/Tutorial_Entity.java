package zendanix.H5AE5B664.home_tutorial.mvp.model.entity;

/**
 * One tutorial (or poster) cell, filled by the screens from the reply maps: its id, title, short
 * description, picture and the relative path of its media or document.
 */
public class Tutorial_Entity {

    private String ID;
    private String title;
    private String detail;
    private String imgUrl;
    private String videoUrl;

    public String getID() {
        return ID == null ? "" : ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
