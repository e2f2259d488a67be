package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * Reply of images.upload: the full image url (shown and sent back to the server) and the
 * image_id that user.userimg takes.
 */
public class UploadEntity {

    private String url;
    private String image_id;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getImage_id() {
        return image_id == null ? "" : image_id;
    }
}
