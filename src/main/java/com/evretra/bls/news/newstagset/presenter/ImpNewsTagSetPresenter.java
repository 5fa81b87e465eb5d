/*
 * Loads tag groups through the model, sets each tag's checked state, and turns the user's final
 * choice into stored selections plus a diff of push tags to add and remove. m2pGetTagSuccess fills
 * sourceData, and the other methods read and change that list in place. After a load,
 * lastSelectTags holds the checked state as a baseline, and updateTags compares the new choice
 * against it. View events (select-all, group expand, item click, finish, skip) each recompute the
 * button label and the select-all state through showFinishEnable. isAuthShow marks the first-time
 * flow, which starts with every tag checked.
 */
package com.evretra.bls.news.newstagset.presenter;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.news.newstagset.interfaces.NewsTagSetMVP;
import com.evretra.bls.news.newstagset.model.ImpNewsTagSetModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;
import com.evretra.bls.uilib.utils.push.TagsHelper;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpNewsTagSetPresenter extends ImpBasePresenter implements NewsTagSetMVP.IPresenter {

    private final NewsTagSetMVP.IView iView;
    /**
     * The model is given this presenter, whose m2p methods receive the results of the tag request.
     */
    private final NewsTagSetMVP.IModel iModel = new ImpNewsTagSetModel(this);
    /**
     * Null until the first successful load. v2pOnClickGroup and showFinishEnable (through
     * v2pClickItem) use it without a null check, so they rely on a load having finished.
     */
    private List<NewsTagTypeBean> sourceData;
    private boolean isAuthShow;
    /**
     * Ids of every tag from the latest load, rebuilt on each success. The loops below declare
     * local variables with the same name, which hide this field.
     */
    List<Integer> tagList = new ArrayList<>();
    /**
     * Push-tag baseline from the last load, keyed by tag string. TAG_NEWS_ALL maps to null. It is
     * never cleared, so each later load adds keys to it.
     */
    Map<String, NewsTagBean> lastSelectTags = new HashMap<>();

    public ImpNewsTagSetPresenter(NewsTagSetMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pInitData(boolean isAuthShow) {
        this.isAuthShow = isAuthShow;
        NewsTagsHelper.getInstance().init();
        iModel.p2mGetTag();
    }

    @Override
    public void v2pRefreshData() {
        iModel.p2mGetTag();
    }

    @Override
    public void m2pGetTagSuccess(List<NewsTagTypeBean> list) {
        // Results that arrive after the view has detached are dropped.
        if (!isAttach()) {
            return;
        }
        // Checked state follows a fixed priority. A stored select-all checks every tag. Otherwise
        // stored selections are matched by tag id. Otherwise the server's defaultStatus decides.
        // In the id-matching branch, tags with no match are not set to unchecked.
        this.sourceData = list;
        //获取本地已存储的选中状态
        List<NewsTagBean> newsTagSelectBeans = NewsTagsHelper.getInstance().getTagSelects();
        //更新关联状态，设置选中个数
        if (NewsTagsHelper.getInstance().isSelectAll()) {
            //已选中全部
            for (NewsTagTypeBean bean : sourceData) {
                int sum = 0;
                List<NewsTagBean> tagList = bean.getTagList();
                for (NewsTagBean b : tagList) {
                    b.setChecked(true);
                    sum++;
                }
                bean.setSum(sum);
            }
        } else if (!BLCollectionUtils.isEmpty(newsTagSelectBeans)) {
            //已选中非全部
            for (NewsTagTypeBean bean : sourceData) {
                List<NewsTagBean> tagList = bean.getTagList();
                int sum = 0;
                for (NewsTagBean newsHotTagBean : tagList) {
                    int id = newsHotTagBean.getTagId();
                    // Each stored entry whose id matches adds one to the group sum.
                    for (NewsTagBean selectBean : newsTagSelectBeans) {
                        if (selectBean.getTagId() == id) {
                            newsHotTagBean.setChecked(true);
                            sum++;
                        }
                    }
                }
                bean.setSum(sum);
            }
        } else {
            //跟随服务器默认配置
            //首次页面没有任何选中，以接口返回的为准
            for (NewsTagTypeBean bean : sourceData) {
                List<NewsTagBean> tagList = bean.getTagList();
                int sum = 0;
                for (NewsTagBean b : tagList) {
                    // Only defaultStatus 1 counts as checked; every other value leaves the tag
                    // unchecked.
                    boolean isChecked = b.getDefaultStatus() == 1;
                    b.setChecked(isChecked);
                    if (b.getDefaultStatus() == 1) {
                        sum++;
                    }
                }
                bean.setSum(sum);
            }
        }
        iView.p2vShowData(sourceData);
        showFinishEnable();

        // The first-time flow overrides the restored state and checks everything. v2pSelectAll
        // leaves the group sums computed above unchanged.
        if (isAuthShow) {//首次设置页面，默认选中全部
            v2pSelectAll(true);
        }
        //获取上次设置的选中列表，放入map
        getLastSelect();
        //所有的标签
        tagList.clear();
        // Collects every tag id, whether checked or not.
        for (NewsTagTypeBean bean: sourceData){
            for (NewsTagBean newsTagBean: bean.getTagList()){
                tagList.add(newsTagBean.getTagId());
            }
        }
        //保存所有标签id
        iModel.p2mSaveSelectTag(tagList);
    }

    /**
     * Records the baseline for updateTags. A full selection becomes the single TAG_NEWS_ALL key;
     * otherwise there is one key per checked tag. It runs after the first-time select-all, so in
     * that flow a full load records only TAG_NEWS_ALL.
     */
    private void getLastSelect() {
        if (isSelectAll()) {
            lastSelectTags.put(TagsHelper.TAG_NEWS_ALL, null);
        } else {
            for (NewsTagTypeBean bean : sourceData) {
                for (NewsTagBean newsBean : bean.getTagList()) {
                    if (newsBean.isChecked()) {
                        lastSelectTags.put(TagsHelper.getNewsTag(newsBean.getTagId()), newsBean);
                    }
                }
            }
        }
    }

    @Override
    public void m2pGetTagFailure(boolean isNetWorkError, String msg) {
        if (!isAttach()) {
            return;
        }
        // The failure message is ignored; the view only learns whether it was a network error.
        iView.p2vShowError(isNetWorkError);
    }

    @Override
    public void v2pOnClickGroup(NewsTagTypeBean newsTagTypeBean) {
        // Works as an accordion. Collapsing an open group refreshes without scrolling. Opening a
        // group first collapses all the others, so at most one is expanded, then scrolls to its
        // index, or to 0 if it is not in sourceData.
        if (newsTagTypeBean.isExpand()) {
            newsTagTypeBean.setExpand(false);
            iView.p2vRefresh();
        } else {
            for (int i = 0; i < sourceData.size(); i++) {
                sourceData.get(i).setExpand(false);
            }
            newsTagTypeBean.setExpand(true);
            int i = sourceData.indexOf(newsTagTypeBean);
            iView.p2vRefresh(i != -1 ? i : 0);
        }
    }

    @Override
    public void v2pSelectAll(boolean isSelectAll) {
        // Does nothing before data has loaded.
        if (BLCollectionUtils.isEmpty(sourceData)) {
            return;
        }
        for (NewsTagTypeBean bean : sourceData) {
            List<NewsTagBean> tagList = bean.getTagList();
            if (!BLCollectionUtils.isNotEmpty(tagList)) {
                continue;
            }
            for (NewsTagBean newsHotTagBean : tagList) {
                newsHotTagBean.setChecked(isSelectAll);
            }
        }
        // Re-showing the data makes the view build a new adapter.
        iView.p2vShowData(sourceData);
        showFinishEnable();
    }


    @Override
    public void v2pClickFinish() {
        if (BLCollectionUtils.isEmpty(sourceData)) {
            return;
        }
        List<NewsTagBean> newsHotTagBeanList;
        // In the first-time flow, and in the settings flow when nothing is checked,
        // getFirstSelectList falls back to the server defaults.
        if (isAuthShow) {//首次设置页面，选中列表不能为空
            newsHotTagBeanList = getFirstSelectList();
        } else {
            newsHotTagBeanList = getSelectList();
            if (newsHotTagBeanList.isEmpty()) {
                newsHotTagBeanList = getFirstSelectList();
            }
        }
        //保存选中的标签
        NewsTagsHelper.getInstance().updateTagSelect(newsHotTagBeanList, isSelectAll());
        //再更新推送标签
        updateTags(newsHotTagBeanList);
        // Only the first-time flow opens the home screen before closing.
        if (isAuthShow) iView.p2vOpenHome();
        iView.p2vFinish();
    }

    @Override
    public void v2pClickJump() {
        if (BLCollectionUtils.isEmpty(sourceData)) {
            return;
        }
        List<NewsTagBean> newsHotTagBeanList;
        if (isAuthShow) {//首次设置页面，选中列表不能为空
            newsHotTagBeanList = getFirstSelectList();
        } else {
            // Unlike finish, the settings flow here keeps the checked list even when it is empty.
            newsHotTagBeanList = getSelectList();
        }
        //保存选中的标签
        NewsTagsHelper.getInstance().updateTagSelect(newsHotTagBeanList, isSelectAll());
        //再更新推送标签
        updateTags(newsHotTagBeanList);
        if (isAuthShow) iView.p2vOpenHome();
        iView.p2vFinish();
    }

    /**
     * Returns checked tags in group order and skips groups with a null list.
     */
    private List<NewsTagBean> getSelectList() {
        List<NewsTagBean> tagBeanList = new ArrayList<>();
        for (NewsTagTypeBean newsTagTypeBean : sourceData) {
            if (newsTagTypeBean.getTagList() == null) {
                continue;
            }
            List<NewsTagBean> newsHotTagBeanList = newsTagTypeBean.getTagList();
            for (NewsTagBean newsHotTag : newsHotTagBeanList) {
                if (newsHotTag.isChecked()) {
                    tagBeanList.add(newsHotTag);
                }
            }
        }
        return tagBeanList;
    }

    private List<NewsTagBean> getFirstSelectList() {
        List<NewsTagBean> tagBeanList = new ArrayList<>();
        for (NewsTagTypeBean newsTagTypeBean : sourceData) {
            if (newsTagTypeBean.getTagList() == null) {
                continue;
            }
            List<NewsTagBean> newsHotTagBeanList = newsTagTypeBean.getTagList();
            for (NewsTagBean newsHotTag : newsHotTagBeanList) {
                if (newsHotTag.isChecked()) {
                    tagBeanList.add(newsHotTag);
                }
            }
        }
        //如果没有选中一个标签，那么默认选中服务器默认分类
        if (BLCollectionUtils.isEmpty(tagBeanList)) {
            for (NewsTagTypeBean bean : sourceData) {
                List<NewsTagBean> tagList = bean.getTagList();
                if (!BLCollectionUtils.isEmpty(tagList)) {
                    for (NewsTagBean b : tagList) {
                        if (b.getDefaultStatus() == 1) {
                            // The fallback also marks the defaults as checked in sourceData, so
                            // the isSelectAll calls that follow see them.
                            b.setChecked(true);
                            tagBeanList.add(b);
                        }
                    }
                }
            }
        }
        return tagBeanList;
    }

    /**
     * 增量更新推送标签
     */
    private void updateTags(List<NewsTagBean> newsTagBeanList) {
        //选择的集合
        List<String> selectTags = new ArrayList<>();
        // A full selection is sent as the single TAG_NEWS_ALL tag, not one tag per id.
        if (isSelectAll()) {
            selectTags.add(TagsHelper.TAG_NEWS_ALL);
        } else {
            List<String> selectList = new ArrayList<>();
            for (int i = 0; i < newsTagBeanList.size(); i++) {
                if (newsTagBeanList.get(i).isChecked()) {
                    selectList.add(TagsHelper.getNewsTag(newsTagBeanList.get(i).getTagId()));
                }
            }
            selectTags.addAll(selectList);
        }
        //需要删除的tag，需要新增的tag
        PostUpdateDevice postUpdateDevice = new PostUpdateDevice();
        List<String> addTag = new ArrayList<>();//需要新增，之前没有选
        List<String> removeTag = new ArrayList<>();//需要删除
        //新增的
        for (String newSelectTag : selectTags) {
            // Added tags are selected but not in the baseline; removed tags are in the baseline
            // but not selected. Example: baseline {TAG_NEWS_ALL}, now only tags 3 and 5 checked:
            // add [getNewsTag(3), getNewsTag(5)], remove [TAG_NEWS_ALL].
            if (!lastSelectTags.containsKey(newSelectTag)) {
                addTag.add(newSelectTag);
            }
        }
        //删除的
        for (String lastTag : lastSelectTags.keySet()) {
            boolean existOld = false;
            for (String newTag : selectTags) {
                if (newTag.equals(lastTag))
                    existOld = true;
            }
            if (!existOld) {
                removeTag.add(lastTag);
            }
        }
        // Empty lists are sent as null, not as empty lists.
        postUpdateDevice.setAddTags(CollectionUtils.isEmpty(addTag) ? null : addTag);
        postUpdateDevice.setRemoveTags(CollectionUtils.isEmpty(removeTag) ? null : removeTag);
        iModel.p2mUpdateTag(postUpdateDevice);
    }

    @Override
    public void v2pClickItem(NewsTagBean newsHotTagBean, int postion) {
        // The adapter has already flipped the tag's checked flag, so this only refreshes the
        // button and the select-all state.
        showFinishEnable();
    }

    /**
     * Counts checked tags across all groups. The settings flow always shows common_save. The
     * first-time flow formats the count into its label, e.g. 4 checked gives
     * news_tag_btn_first_num_str with 4, and at zero shows news_tag_btn_first_str.
     */
    private void showFinishEnable() {
        int num = 0;
        for (NewsTagTypeBean newsTagTypeBean : sourceData) {
            List<NewsTagBean> newsHotTagBeanList = newsTagTypeBean.getTagList();
            for (NewsTagBean newsHotTag : newsHotTagBeanList) {
                if (newsHotTag.isChecked()) {
                    num = num + 1;
                }
            }
        }
        String msg = BLResUtils.getString(R.string.common_save);
        if (isAuthShow) {
            msg = num > 0 ? String.format(BLResUtils.getString(R.string.news_tag_btn_first_num_str), num)
                    : BLResUtils.getString(R.string.news_tag_btn_first_str);
        }
        iView.p2vShowEnable(msg, isSelectAll());
    }

    /**
     * Returns false when there is no data. Returns true only if every tag in every group is
     * checked; a group with an empty list does not change the result.
     */
    private boolean isSelectAll() {
        if (BLCollectionUtils.isEmpty(sourceData)) {
            return false;
        }
        for (NewsTagTypeBean bean : sourceData) {
            List<NewsTagBean> tagList = bean.getTagList();
            for (int i = 0; i < tagList.size(); i++) {
                if (!tagList.get(i).isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }
}
