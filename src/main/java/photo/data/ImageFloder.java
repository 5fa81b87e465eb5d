/*
 * Holds one album folder's data in public fields that the getters and setters also reach, with no
 * checks. Nothing keeps count and imageList in step, so each must be set on its own.
 */
package photo.data;

import java.util.List;

/**
 * One album folder: its name and directory, how many items it holds, the cover image and the
 * items.
 */
public class ImageFloder {
    public String dir;
    /**
     * Path of the image shown as the folder's cover.
     */
    public String firstImagePath;
    public String bucketName;
    /**
     * Stored on its own and not derived from imageList.
     */
    public int count;
    public List<ImageItem> imageList;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
    }
}
