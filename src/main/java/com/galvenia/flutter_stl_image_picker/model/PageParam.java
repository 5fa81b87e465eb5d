package com.galvenia.flutter_stl_image_picker.model;

/**
 * A page request for an album's assets: the album's index in the last group list, the 1-based
 * page, the page size, and the media type (STLAssetType).
 */
public class PageParam {
    private int index;
    private int page;
    private int pageSize;
    private int stlalbumtype;

    public int getIndex() {
        return index;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStlalbumtype() {
        return stlalbumtype;
    }
}
