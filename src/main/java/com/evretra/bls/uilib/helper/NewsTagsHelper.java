package com.evretra.bls.uilib.helper;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The flash-news tags the user chose (stored in preferences): the chosen tags, whether all are
 * chosen, and whether a pushed flash with given tags is one the user wants.
 */
public class NewsTagsHelper {

    private static final String SP_FILE = "sp_news_tags";
    private static final String KEY_SELECTS = "tag_selects";
    private static final String KEY_SELECT_ALL = "tag_select_all";
    private static final String KEY_RETURN_TAGS = "tag_return_ids";

    private static final NewsTagsHelper INSTANCE = new NewsTagsHelper();

    private final List<NewsTagBean> selects = new ArrayList<>();
    private final Set<String> selectIds = new HashSet<>();
    private boolean selectAll;
    private boolean stored;

    private NewsTagsHelper() {
        init();
    }

    public static NewsTagsHelper getInstance() {
        return INSTANCE;
    }

    /** Reads the stored choice again. */
    public synchronized void init() {
        String json = BLSpUtils.getInstance().getString(SP_FILE, KEY_SELECTS, "");
        selectAll = BLSpUtils.getInstance().getBoolean(SP_FILE, KEY_SELECT_ALL, false);
        stored = !TextUtils.isEmpty(json);
        selects.clear();
        if (stored) {
            try {
                List<NewsTagBean> list = BLJsonUtils.fromJsonToList(json, NewsTagBean.class);
                if (list != null) {
                    selects.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rebuildIds();
        String returned = BLSpUtils.getInstance().getString(SP_FILE, KEY_RETURN_TAGS, "");
        if (!TextUtils.isEmpty(returned) && selects.isEmpty()) {
            for (String id : returned.split(",")) {
                if (!TextUtils.isEmpty(id.trim())) {
                    selectIds.add(id.trim());
                }
            }
        }
    }

    /** True while the user has never chosen tags. */
    public synchronized boolean isUnselect() {
        return !stored && selectIds.isEmpty();
    }

    public synchronized boolean isSelectAll() {
        return selectAll;
    }

    public synchronized List<NewsTagBean> getTagSelects() {
        return new ArrayList<>(selects);
    }

    /** The chosen tag ids joined by ","; "" when all are chosen. */
    public synchronized String getTagSelectStr() {
        if (selectAll) {
            return "";
        }
        return TextUtils.join(",", selectIds);
    }

    public synchronized void updateTagSelect(List<NewsTagBean> select, boolean isSelectAll) {
        selects.clear();
        if (select != null) {
            selects.addAll(select);
        }
        selectAll = isSelectAll;
        stored = true;
        rebuildIds();
        BLSpUtils.getInstance().putString(SP_FILE, KEY_SELECTS, BLJsonUtils.toJson(selects));
        BLSpUtils.getInstance().putBoolean(SP_FILE, KEY_SELECT_ALL, selectAll);
    }

    /** The tag ids the server reports for the user; used while no choice is stored locally. */
    public synchronized void setReturnTags(List<String> tagIds) {
        if (tagIds == null) {
            return;
        }
        BLSpUtils.getInstance().putString(SP_FILE, KEY_RETURN_TAGS, TextUtils.join(",", tagIds));
        if (selects.isEmpty()) {
            selectIds.clear();
            for (String id : tagIds) {
                if (id != null && !id.trim().isEmpty()) {
                    selectIds.add(id.trim());
                }
            }
        }
    }

    /**
     * True when a flash with these tags (ids joined by ",") is not wanted: the user chose some
     * tags, not all, and none of the flash's tags is among them. Untagged flashes are wanted.
     */
    public synchronized boolean isTagUnEnable(String tags) {
        if (selectAll || TextUtils.isEmpty(tags) || selectIds.isEmpty()) {
            return false;
        }
        for (String tag : tags.split(",")) {
            if (selectIds.contains(tag.trim())) {
                return false;
            }
        }
        return true;
    }

    private void rebuildIds() {
        selectIds.clear();
        for (NewsTagBean bean : selects) {
            selectIds.add(String.valueOf(bean.getTagId()));
        }
    }
}
