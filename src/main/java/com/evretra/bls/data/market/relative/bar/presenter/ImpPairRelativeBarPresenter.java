/*
 * Mediates between the bar fragment and the model. It remembers the selected stock and serves a
 * repeat selection from an in-memory per-stock cache; otherwise it asks the model to fetch.
 * Results reach the view only when they belong to the selected stock and the view is still
 * attached.
 */
package com.evretra.bls.data.market.relative.bar.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.relative.bar.interfaces.PairRelativeBarMVP;
import com.evretra.bls.data.market.relative.bar.model.ImpPairRelativeBarModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpPairRelativeBarPresenter extends ImpBasePresenter implements PairRelativeBarMVP.IPresenter {
    /**
     * The model keeps this presenter as the target of its callbacks.
     */
    private final PairRelativeBarMVP.IModel iModel = new ImpPairRelativeBarModel(this);
    private final PairRelativeBarMVP.IView iView;
    /**
     * Null until v2pSetData first runs. m2pGetFail, m2pGetSuccess and v2pRefreshData all
     * dereference it, so they assume a selection has already been made.
     */
    private PairRelativeTypeBean typeBean;
    /**
     * 对花缓存
     * key 品种Id
     */
    private Map<String, List<PairRelativeValueBean>> cacheData = new HashMap<>();

    public ImpPairRelativeBarPresenter(PairRelativeBarMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetData(PairRelativeTypeBean typeBean) {
        // Selecting the stock that is already current returns early, so no request or redraw
        // happens.
        if (this.typeBean != null && TextUtils.equals(this.typeBean.getStockId(), typeBean.getStockId())) {
            return;
        }
        this.typeBean = typeBean;
        // Cached lists are never empty, because m2pGetSuccess stores only non-empty results.
        if (cacheData.get(typeBean.getStockId()) != null) {
            m2pGetSuccess(this.typeBean.getStockId(), cacheData.get(this.typeBean.getStockId()));
        } else {
            iModel.p2mGetData(this.typeBean.getStockId());
        }
    }

    @Override
    public void m2pGetFail(String stockId, boolean haveNet, String msg) {
        // A failure for a stock that is no longer selected is dropped silently.
        if (!TextUtils.equals(typeBean.getStockId(), stockId)) {
            return;
        }
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(haveNet);
    }

    @Override
    public void m2pGetSuccess(String stockId, List<PairRelativeValueBean> dataBeans) {
        if (!isAttach()) {
            return;
        }
        // A null or empty list shows the empty state for the current stock and is not cached.
        if (BLCollectionUtils.isEmpty(dataBeans)) {
            if (TextUtils.equals(typeBean.getStockId(), stockId)) {
                iView.p2vShowEmpty();
            }
            return;
        }
        // Data is cached even when it arrived for a stock that is no longer selected, so switching
        // back later needs no request.
        cacheData.put(stockId, dataBeans);
        if (!TextUtils.equals(typeBean.getStockId(), stockId)) {
            return;
        }
        iView.p2vShowData(dataBeans);
    }

    @Override
    public void v2pRefreshData() {
        // Refresh bypasses the cache. A successful reply then overwrites the cached list for this
        // stock.
        iModel.p2mGetData(typeBean.getStockId());
    }
}
