/*
 * Holds the currently selected OrganzationDataBean, serves its table from a cache or asks the
 * model for it, and forwards the result to the view. Responses are cached under a key built from
 * the mechanism id, the first type id and the first type's last time. A repeat v2pInitData for the
 * same key renders from the map without a request, while v2pUpdateCFTCData always refetches. Every
 * model callback is dropped if the view is detached or the response's key no longer matches the
 * current bean, so a late answer for an earlier selection cannot overwrite the screen.
 * v2pSetInitData must come first, since both load methods return early while the bean is null.
 */
package com.evretra.bls.data.organization.cme.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.entity.TableReturnBean;
import com.evretra.bls.data.organization.cme.interfaces.OrganzationCmeMVP;
import com.evretra.bls.data.organization.cme.model.ImpOrganzationCmeModel;
import com.evretra.bls.data.report.helper.CFTCReportHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.commonlib.utils.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpOrganzationCmePresenter extends ImpBasePresenter implements OrganzationCmeMVP.IPresenter {

    private final OrganzationCmeMVP.IView iView;
    private final OrganzationCmeMVP.IModel iModel;
    /**
     * Entries are never removed, and the cftc type passed to the model is not part of the key.
     */
    private Map<String, TableReturnBean> map = new HashMap<>();
    private OrganzationDataBean dataBean;

    public ImpOrganzationCmePresenter(OrganzationCmeMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpOrganzationCmeModel(this);
    }

    @Override
    public void v2pSetInitData(OrganzationDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public void v2pInitData() {
        if(dataBean ==null){
            return;
        }
        String key = getKey(dataBean);
        if (map.get(key)!=null) {
            m2pGetSuccess(dataBean,map.get(key));
        }else {
            iModel.p2mGetData(CFTCReportHelper.getInstance().getCftcType(),dataBean);
        }
    }

    @Override
    public void v2pUpdateCFTCData() {
        if(dataBean == null){
            return;
        }
        iModel.p2mGetData(CFTCReportHelper.getInstance().getCftcType(),dataBean);
    }

    private String getKey(OrganzationDataBean bean){
        // For example, mechanism id 4 and first type id 1 give a key that starts with "4,1,",
        // followed by that type's last time. An empty types list throws.
        return bean.getMechanismId()+","+bean.getTypes().get(0).getTypeId()+","+bean.getTypes().get(0).getLastTime();
    }

    @Override
    public void m2pGetSuccess(OrganzationDataBean dataBean, TableReturnBean bean) {

        String key = getKey(dataBean);
        // Caching happens before the attach and key checks, so a response the screen no longer
        // wants is still kept for a later v2pInitData.
        map.put(key,bean);
        if (!isAttach()) {
            return;
        }
        // Compares against this.dataBean, the current selection, not the parameter of the same
        // name.
        if (!TextUtils.equals(key, getKey(this.dataBean))) {
            return;
        }
        if(CollectionUtils.isEmpty(bean.getResult())){
            iView.p2vShowEmpty();
        }else {
            // This local holds the mechanism id. Mechanism 4 with a first type id of 1 passes mode
            // 1 to the view; every other combination passes 0.
            int typeId = dataBean.getMechanismId();
            if(typeId ==4 &&dataBean.getTypes().get(0).getTypeId() ==1){
                iView.p2vShowData(typeId,getTableData(bean.getResult()),1);
            }else {
                iView.p2vShowData(typeId,getTableData(bean.getResult()),0);
            }
            // Titles are set only for a non-empty result; an empty result shows the empty state
            // and leaves the titles as they were.
            iView.p2vShowTitle(typeId,bean.getTitles());
        }

    }

    //LME 持仓 按 ID 重排序
    private void resetSortReturnBeanPosition(TableReturnBean bean) {
        // Collections.sort reorders the bean's own commodity list in place. An exception in the
        // loop after it leaves the commodities sorted while the result keeps its old order, and
        // the exception is only logged.
        try {
            List<List<List<String>>> result = bean.getResult();
            List<TableReturnBean.Commodity> commodities = bean.getCommodities();
            List<TableReturnBean.Commodity> oldCommodities = new ArrayList<>(commodities);
            //按照 ID 排序
            Collections.sort(commodities, (o1, o2) -> o1.getId() - o2.getId());
            //按照新的排列重新获得一个结果数据
            List<List<List<String>>> newResult = new ArrayList<>();
            // Walks the sorted commodities three at a time. For each one it takes the result group
            // at that commodity's old index divided by three, so a commodity that was at old index
            // 7 pulls group 2.
            for (int i = 0; i < commodities.size(); i += 3) {
                newResult.add(result.get(oldCommodities.indexOf(commodities.get(i)) / 3));
            }
            //重新设置结果
            bean.setResult(newResult);
        } catch (Exception e) {
            LogUtil.e("LEM "+"持仓","LEM 数据重排序错误");
        }
    }

    //LME 库存 按 ID 重排序
    private void resetSortReturnBeanStock(TableReturnBean bean) {
        try {
            List<List<List<String>>> result = bean.getResult();
            List<TableReturnBean.Commodity> commodities = bean.getCommodities();
            List<TableReturnBean.Commodity> oldCommodities = new ArrayList<>(commodities);
            //按照 ID 排序
            Collections.sort(commodities, (o1, o2) -> o1.getId() - o2.getId());
            //按照新的排列重新获得一个结果数据
            List<List<List<String>>> newResult = new ArrayList<>();
            // Adds one result group per commodity, chosen by the commodity's index before sorting.
            // If the first sorted commodity was at old index 2, newResult starts with
            // result.get(2).
            for (int i = 0; i < commodities.size(); i++) {
                newResult.add(result.get(oldCommodities.indexOf(commodities.get(i))));
            }
            //重新设置结果
            bean.setResult(newResult);
        } catch (Exception e) {
            LogUtil.e("LEM "+"库存","LEM 数据重排序错误");
        }
    }

    /**
     * Flattens groups of rows into one list. A row whose first cell has not appeared in any
     * earlier row gets true as its second constructor argument; a repeated first cell gets false.
     * The last row of each group is marked as group bottom. For groups [A, B] and [A, C], this
     * gives A true, B true and bottom, A false, C true and bottom.
     */
    private List<TableContent> getTableData(List<List<List<String>>> data) {

        Map<String, Boolean> flag = new HashMap<>(16);
        List<TableContent> contentDatas = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            List<List<String>> contentData = data.get(i);

            for (int j = 0; j < contentData.size(); j++) {
                List<String> itemData = contentData.get(j);
                TableContent content;
                String title = itemData.get(0);
                if (flag.containsKey(title)) {
                    content = new TableContent(itemData, false, false);
                } else {
                    content = new TableContent(itemData, true, false);
                    flag.put(title, true);
                }
                if(j == contentData.size()-1){
                    content.setGroupBottomData(true);
                }
                contentDatas.add(content);
            }
        }
        return contentDatas;
    }

    @Override
    public void m2pGetFailure(OrganzationDataBean dataBean, String code, String message) {
        if (!isAttach()) {
            return;
        }
        if (!TextUtils.equals(getKey(dataBean), getKey(this.dataBean))) {
            return;
        }
        // A sub-code failure always shows the error with true, the same flag value that a network
        // error passes.
        iView.p2vShowError(true);
    }

    @Override
    public void m2pGetNetError(OrganzationDataBean dataBean, boolean isNetError, String message) {
        if (!isAttach()) {
            return;
        }
        if (!TextUtils.equals(getKey(dataBean), getKey(this.dataBean))) {
            return;
        }
        // Passes the callback's flag through, so the view can tell transport errors from others.
        iView.p2vShowError(isNetError);
    }
}
