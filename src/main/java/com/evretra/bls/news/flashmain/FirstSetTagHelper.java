/*
 * Sets default news tags for a user who has picked none. initTag checks NewsTagsHelper in the
 * background and only then calls setDefaultTag, which fetches the tag groups and passes a
 * successful, parsed reply to clickJump. clickJump picks the tags, sends them with the device's
 * registration id through p2mUpdateTag, and saves the same selection in NewsTagsHelper. Failed
 * requests and other sub-codes are dropped without retry.
 */
package com.evretra.bls.news.flashmain;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;
import com.evretra.bls.uilib.utils.push.AliasHelper;
import com.evretra.bls.uilib.utils.push.TagsHelper;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstSetTagHelper {

    /**
     * 配置默認tag
     */
    public static void initTag() {
        SimpleTask.runInBackground(() -> {
            if (NewsTagsHelper.getInstance().isUnselect()) {
                setDefaultTag();
            }
        });
    }

    public static void setDefaultTag() {
        NewsApi.getAINewsTagList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub-code leads to parsing; any other reply, like onError, leaves the
                // tags unset.
                if (TextUtils.equals("1000000", returnModel.getSubCode())) {
                    clickJump(BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), NewsTagTypeBean.class));
                }
            }
            @Override
            public void onCompleted() { }
            @Override
            public void onError(boolean b, int i, String s) { }
        });
    }

    private static void clickJump(List<NewsTagTypeBean> list) {
        if (BLCollectionUtils.isEmpty(list)) {
            return;
        }
        List<NewsTagBean> select = getFirstSelectList(list);
        // The local selection is saved right after the request is made, without waiting on its
        // callback.
        updateTags(select);
        NewsTagsHelper.getInstance().updateTagSelect(select, true);
    }

    /**
     * 获取一级默认选中
     */
    private static List<NewsTagBean> getFirstSelectList(List<NewsTagTypeBean> list) {
        List<NewsTagBean> showNewsTagBeans = new ArrayList<>();

        // The first pass keeps tags the server already marked checked. For example, group A with
        // checked t1 and group B with t2 whose defaultStatus is 1 give only t1.
        for (NewsTagTypeBean newsTagTypeBean : list) {
            if (newsTagTypeBean.getTagList() == null) {
                continue;
            }
            for (NewsTagBean newsTagBean : newsTagTypeBean.getTagList()) {
                if (newsTagBean.isChecked()) {
                    showNewsTagBeans.add(newsTagBean);
                }
            }
        }

        // Only when nothing was checked do tags with defaultStatus 1 become the selection, and
        // they are marked checked so later steps treat them as selected. In the example with t1
        // unchecked, t2 is set checked and returned. A tag listed in two groups is added twice.
        if (BLCollectionUtils.isEmpty(showNewsTagBeans)) {
            for (NewsTagTypeBean newsTagTypeBean : list) {
                List<NewsTagBean> tagList = newsTagTypeBean.getTagList();
                if (BLCollectionUtils.isEmpty(tagList)) {
                    continue;
                }
                for (NewsTagBean newsTagBean : tagList) {
                    if (newsTagBean.getDefaultStatus()==1) {
                        newsTagBean.setChecked(true);
                        showNewsTagBeans.add(newsTagBean);
                    }
                }
            }
        }
        return showNewsTagBeans;
    }

    /**
     * 更新標簽
     */
    private static void updateTags(List<NewsTagBean> tagBeans) {
        List<String> selectSt = new ArrayList<>();
        for (int i = 0; i < tagBeans.size(); i++) {
            // Every bean from getFirstSelectList is checked, so this filter keeps them all here;
            // TagsHelper turns each tag id into a push tag.
            if (tagBeans.get(i).isChecked()) {
                selectSt.add(TagsHelper.getNewsTag(tagBeans.get(i).getTagId()));
            }
        }
        p2mUpdateTag(new ArrayList<>(selectSt));
    }

    /**
     * Posts the given tags as tags to add for this device's registration id. An empty list is
     * still posted, and the result is only logged.
     */
    public static void p2mUpdateTag(List<String> selectSt) {
        PostUpdateDevice postUpdateDevice = new PostUpdateDevice();
        postUpdateDevice.setAddTags(selectSt);
        postUpdateDevice.setRegistrationId(AliasHelper.getLocalRegistrationID());
        NewsApi.postUpdateJPushDevice(postUpdateDevice, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                Log.d("ImpNewsTagSetModel", "onSuccess: postUpdateJPushDevice");
            }
            @Override
            public void onError(boolean isTokenError, int errorCode, String errorMsg) {
                Log.d("ImpNewsTagSetModel", "onError: postUpdateJPushDevice");
            }
        });
    }
}
