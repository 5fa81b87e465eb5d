/*
 * Holds one tag category read from the server: its id, its name and its tags, plus the expand flag
 * and count, which only the screen uses. Equality and hash depend only on categoryId, so two beans
 * of the same category match in lists and sets.
 */
package com.evretra.bls.news.newstagset.entity;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.news.entity.NewsTagBean;

import java.util.List;

public class NewsTagTypeBean {
    private String categoryId;
    private String categoryName;
    private List<NewsTagBean> tagList;
    //以下属性不是http字段， 只是NewsTagTypeBean扩展结构,若要为bean指定新的字段，推荐使用这针新字段定义在页面结构中使用的字段,后台返回字段不做额外处理
    private boolean isExpand;
    private int sum;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<NewsTagBean> getTagList() {
        return tagList;
    }

    private String getCategoryId() {
        return categoryId;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewsTagTypeBean))
            return false;

        // TextUtils.equals treats two null ids as equal, which agrees with hashCode returning 0
        // for a null id.
        return TextUtils.equals(this.getCategoryId(), ((NewsTagTypeBean) o).getCategoryId());
    }

    @Override
    public int hashCode() {
        return categoryId == null ? 0 : categoryId.hashCode();
    }
}
