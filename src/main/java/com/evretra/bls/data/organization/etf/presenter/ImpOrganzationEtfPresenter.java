/*
 * Holds the ETF table state: the selected type, the current page and the first-page rows, plus a
 * cache of earlier selections keyed by type id and last time. Selecting new data moves the current
 * rows into the cache. The init call then either replays cached rows or asks the model for page 1.
 * Model replies are dropped unless their key matches the current selection.
 */
package com.evretra.bls.data.organization.etf.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationEtfBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.organization.etf.interfaces.OrganzationEtfMVP;
import com.evretra.bls.data.organization.etf.model.ImpOrganzationEtfModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpOrganzationEtfPresenter extends ImpBasePresenter implements OrganzationEtfMVP.IPresenter {
    private final OrganzationEtfMVP.IModel iModel = new ImpOrganzationEtfModel(this);
    private final OrganzationEtfMVP.IView iView;

    private Map<String, List<List<String>>> cacheData = new HashMap<>();
    private Map<String, Integer> cachePages = new HashMap<>();
    private OrganzationDataBean dataBean;
    private OrganzationTypeBean typeBean;
    private List<List<String>> curDatas = new ArrayList<>();
    private int curPage = 0;

    public ImpOrganzationEtfPresenter(OrganzationEtfMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(OrganzationDataBean dataBean) {
        // Only non-empty results are cached. On the first call curDatas is empty, so the
        // still-null typeBean is not read here.
        if (curDatas.size() > 0) {
            String key = getKey(typeBean);
            cacheData.put(key, new ArrayList<>(curDatas));
            cachePages.put(key, curPage);

            curDatas = new ArrayList<>();
            curPage = 0;
        }
        this.dataBean = dataBean;
        this.typeBean = dataBean.getTypes().get(0).copy();
    }

    @Override
    public void v2pInitData() {
        String key = getKey(typeBean);
        if (cacheData.get(key) != null && cachePages.containsKey(key)) {
            curPage = cachePages.get(key);
            curDatas = cacheData.get(key);
            iView.p2vUpdateFirstList(dataBean.getMechanismId(), curDatas);
        } else {
            iModel.p2mGetData(1, typeBean);
        }
    }

    @Override
    public void v2pGetFirst() {
        iModel.p2mGetData(1, typeBean);
    }

    @Override
    public void v2pGetNext() {
        iModel.p2mGetData(curPage + 1, typeBean);
    }

    private String getKey(OrganzationTypeBean bean) {
        // Example: type id 5 with last time 1700 gives "5,1700". The same id with a different time
        // is a separate cache slot.
        return bean.getTypeId() + "," + bean.getLastTime();
    }

    @Override
    public void m2pGetSuccess(OrganzationTypeBean bean, int pageIndex, List<OrganzationEtfBean> bodyDatas) {
        if (!isAttach()) {
            return;
        }

        // Drops replies requested for another type or time, which can arrive after the selection
        // changed.
        if (!TextUtils.equals(getKey(typeBean), getKey(bean))) {
            return;
        }

        List<List<String>> data = new ArrayList<>();

        for (int i = 0; i < bodyDatas.size(); i++) {
            OrganzationEtfBean cur = bodyDatas.get(i);
            List<String> item = new ArrayList<>();
            // getDate() is scaled by 1000L from seconds to milliseconds; the long literal keeps
            // the product from overflowing int.
            item.add(DateUtils.date2Str(cur.getDate() * 1000L, DateUtils.getFormat2()));
            item.add(cur.getTotalStock());

            item.add(cur.getWeight());
            data.add(item);
        }

        // Page 1 replaces curDatas and rebuilds the list. Later pages are only appended in the
        // view, so curDatas keeps just the first page.
        if (pageIndex == 1) {
            curDatas = data;
            iView.p2vUpdateFirstList(dataBean.getMechanismId(), data);
        } else {
            iView.p2vUpdateMoreList(data);
        }

        // The page number is taken from the reply, so after page 3 arrives v2pGetNext asks for
        // page 4.
        curPage = pageIndex;
    }

    @Override
    public void m2pGetNetError(OrganzationTypeBean bean, boolean isNetError, String message) {
        if (!isAttach()) {
            return;
        }

        if (!TextUtils.equals(getKey(typeBean), getKey(bean))) {
            return;
        }

        // With nothing shown yet, the view gets the full error state. Otherwise the existing rows
        // stay and only the pending load is ended.
        if (curDatas.size() == 0) {
            iView.p2vShowMessage(message);
            iView.p2vUpdateNetFailure(isNetError);
        } else {
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }
}
