package zendanix.H5AE5B664.subscription.mvp.model.entity;

/**
 * Detail of one subscription certificate; only the cover picture is shown.
 */
public class CertificationDetailEntity {

    private String cover;

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
