/*
 * Describes one row of a sectioned list, tagged by type as banner, title or nested recycler, with
 * only the fields for that type filled. The constructors decide which field receives their
 * argument. formatData turns the hot author and hot topic column lists into pairs of title and
 * list rows in a fixed order.
 */
package com.evretra.bls.news.column.columnmain.entity;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnMainRecyclerBean {


    /**
     * 1：Banner；2：标题；3：RecyclerView
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_RECYCLER = 3;

    public int type;
    /**
     * Section header kind. It defaults to 1, the same value as ColumnBaseBean.TYPE_TOPIC, when a
     * constructor does not set it.
     */
    public int titleType = 1;
    public String title;
    public String bannerURl;
    public List<BannerBean> bannerList;
    public boolean isGridRecycler;
    public List<ColumnBaseBean> authorList;
    public List<ColumnBaseBean> topicList;

    public ColumnMainRecyclerBean(int type, List<BannerBean> bannerList) {
        this.type = type;
        this.bannerList = bannerList;
    }

    /**
     * When isTitle is true the string goes into title, otherwise into bannerURl; the other field
     * stays null.
     */
    public ColumnMainRecyclerBean(int type, boolean isTitle, String s) {
        this.type = type;
        if (isTitle) {
            this.title = s;
        } else {
            this.bannerURl = s;
        }
    }

    /**
     * Author lists are flagged for a grid layout and topic lists for a linear one; only one of
     * authorList and topicList is set.
     */
    public ColumnMainRecyclerBean(int type, boolean isAuthor, List<ColumnBaseBean> onlyList) {
        this.type = type;
        if (isAuthor) {
            this.authorList = onlyList;
            this.isGridRecycler = true;
        } else {
            this.topicList = onlyList;
            this.isGridRecycler = false;
        }
    }

    public ColumnMainRecyclerBean(int type, int titleType, boolean isTitle, String s) {
        this.type = type;
        this.titleType = titleType;
        if (isTitle) {
            this.title = s;
        } else {
            this.bannerURl = s;
        }
    }


    /**
     * When both lists are present, authors come before topics. A null or empty list adds no rows,
     * so two empty lists give an empty result. For example, no authors and three topics yield two
     * rows: a title with titleType TYPE_TOPIC, then a non-grid recycler holding the three topics.
     */
    public static List<ColumnMainRecyclerBean> formatData(List<BannerBean> bannerList, List<ColumnBaseBean> hotAuthorColumnModelList, List<ColumnBaseBean> hotColumnModelList) {
        List<ColumnMainRecyclerBean> resultList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hotAuthorColumnModelList)) {
            resultList.add(new ColumnMainRecyclerBean(TYPE_TITLE, ColumnBaseBean.TYPE_AUTHOR, true, BLResUtils.getString(R.string.web_opinion_hot_author)));
            resultList.add(new ColumnMainRecyclerBean(TYPE_RECYCLER, true, hotAuthorColumnModelList));
        }
        if (!CollectionUtils.isEmpty(hotColumnModelList)) {
            resultList.add(new ColumnMainRecyclerBean(TYPE_TITLE, ColumnBaseBean.TYPE_TOPIC, true, BLStringUtils.getString(R.string.web_opinion_hot_topic)));
            resultList.add(new ColumnMainRecyclerBean(TYPE_RECYCLER, false, hotColumnModelList));
        }
        return resultList;
    }
}
