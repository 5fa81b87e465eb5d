/*
 * Holds a top video category as Serializable data. It has an id and name, a tree of
 * CategoryListBean sub-categories, and the list of videos for its row. getCategoryId and
 * getCategoryName read the same two fields as getId and getName. Both category-list getters
 * replace a null list with a new empty one before returning it, so callers can iterate without a
 * null check. The video list gets no such treatment.
 */
package com.evretra.bls.video.videomain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频分类: a top category of the video tab with its sub-categories (the tabs of its page) and the
 * videos its home row shows. The home row reads id and name as categoryId and categoryName.
 */
public class VideoMainBean implements Serializable {

    private int id;
    private String name;
    /**
     * Starts as an empty list, but setCategoryList can replace it with null. The getter is what
     * keeps the non-null rule.
     */
    private List<CategoryListBean> categoryList = new ArrayList<>();
    /**
     * video has no initial value and no setter here, so it is only filled by something that writes
     * the field directly.
     */
    private List<VideoBean> video;

    public VideoMainBean() {
    }

    public VideoMainBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return id;
    }

    public String getCategoryName() {
        return name;
    }

    public List<CategoryListBean> getCategoryList() {
        // Swaps a null list for a new empty ArrayList and keeps it, so later calls return that
        // same list.
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public List<VideoBean> getVideo() {
        // Can return null, since nothing in this class creates the list.
        return video;
    }

    /**
     * A sub-category; it may have sub-categories of its own.
     */
    public static class CategoryListBean implements Serializable {
        private int id;
        private String name;
        /**
         * The same lazy rule applies one level down. Each sub-category may nest its own list of
         * CategoryListBean to any depth.
         */
        private List<CategoryListBean> categoryList = new ArrayList<>();

        public CategoryListBean() {
        }

        public CategoryListBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public CategoryListBean(int id, String name, List<CategoryListBean> categoryList) {
            this.id = id;
            this.name = name;
            // Keeps the given list itself without copying it, so later changes to that list show
            // up here. A null passed in is replaced only when getCategoryList is read.
            this.categoryList = categoryList;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CategoryListBean> getCategoryList() {
            // Replaces null with an empty list on first read, the same way the outer
            // getCategoryList does.
            if (categoryList == null) {
                categoryList = new ArrayList<>();
            }
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }
    }
}
