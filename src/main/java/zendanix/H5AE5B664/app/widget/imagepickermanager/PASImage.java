/*
 * Holds the file paths of one picked image, its original and its compressed copy, as plain fields
 * set by the caller.
 */
package zendanix.H5AE5B664.app.widget.imagepickermanager;

/**
 * 选中的一张图片：原图路径和压缩后的路径(TakePhoto 的 TImage 转来)
 */
public class PASImage {

    private String originalPath;
    private String compressPath;

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
