/*
 * A single eagerly created instance holds the selection list. getmImageList returns that live list
 * itself, so every change a caller makes is seen by all screens.
 */
package photo.utils;

import java.util.ArrayList;
import java.util.List;

import photo.data.ImageItem;

/**
 * The album's current selection, shared by its screens.
 */
public class PhotoManager {
    private static final PhotoManager INSTANCE = new PhotoManager();
    private final List<ImageItem> mImageList = new ArrayList<>();

    private PhotoManager() {
    }

    public static PhotoManager getInstance() {
        return INSTANCE;
    }

    public List<ImageItem> getmImageList() {
        return mImageList;
    }
}
