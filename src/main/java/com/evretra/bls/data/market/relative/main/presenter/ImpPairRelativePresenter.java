/*
 * Tracks which pair type is selected and which chart tab is shown, and tells the view what to
 * display. v2pInitData picks a preferred stock id (the one passed in, or the cached one) and asks
 * the model for the type list and share data. The model answers through m2pGetSuccess/m2pGetFail
 * and m2pGetShareDataSuccess. select indexes typeBeans, and tab (0 bar, 1 line) comes from
 * EventBus chart events. v2pSaveCache writes the selected id back so the next v2pInitData can
 * reuse it.
 */
package com.evretra.bls.data.market.relative.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.PairRelativeChartChangeEvent;
import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.relative.main.interfaces.PairRelativeMVP;
import com.evretra.bls.data.market.relative.main.model.ImpPairRelativeModel;
import com.evretra.bls.data.utils.PairRelativeHelper;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpPairRelativePresenter extends ImpBaseEventBusPresenter implements PairRelativeMVP.IPresenter {


    /**
     * Built in the constructor with this presenter as its callback, so model results come back
     * through the m2p methods below.
     */
    private final PairRelativeMVP.IModel iModel;
    private final PairRelativeMVP.IView iView;

    /**
     * select is an index into typeBeans and into dialogBeans, which share the same order; tab is 0
     * or 1, set only by onChartChangeEvent.
     */
    private int select;
    private int tab;
    /**
     * Preferred id to select on the next successful load, cleared once it is found in the list.
     */
    private String firstStockId;
    /**
     * Formatted percentage put into the share content; it stays empty until share data contains a
     * USDJPY entry.
     */
    private String correlation = "";
    /**
     * Lets changeTab record a tab from an early event without touching the view before the first
     * load is requested.
     */
    private boolean hasInit;

    private List<PairRelativeTypeBean> typeBeans;
    private List<ListDialogBean> dialogBeans;

    public ImpPairRelativePresenter(PairRelativeMVP.IView iView) {
        super(iView);
        iModel = new ImpPairRelativeModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pInitData(String stockId, boolean showRefreshLoading) {
        hasInit = true;
        // With a null id the fallback is whatever v2pSaveCache last stored.
        if (stockId != null) {
            firstStockId = stockId;
        } else {
            firstStockId = PairRelativeHelper.getInstance().getPairRelativeStockId();
        }

        iModel.p2mGetType(showRefreshLoading);
        iModel.p2mGetShareData("8100_EURUSD");
    }

    @Override
    public void v2pOnClickType() {
        // No list loaded yet, or an empty one, so there is nothing to choose from.
        if (checkValue()) return;
        iView.p2vShowSelectDialog(dialogBeans, select);
    }

    @Override
    public void v2pOnSelectType(int position, String name) {
        if (checkValue()) return;
        select = position;
        iView.p2vShowType(name);
        // Re-showing the current tab makes the activity read v2pGetType again, which pushes the
        // new selection into the visible fragment.
        iView.p2vShowTab(tab);
    }

    @Override
    public void m2pGetFail(boolean isNetworkError, String msg) {
        // The view may have detached before the model answered.
        if (!isAttach()) return;
        iView.p2vShowError(isNetworkError);
    }

    @Override
    public void m2pGetSuccess(List<PairRelativeTypeBean> typeBeans, String refreshTime) {
        if (!isAttach()) return;

        // Example: firstStockId is null after an earlier match and select is 2; selectedId becomes
        // the old item 2's id, and if the new list holds it at index 4, select becomes 4.
        String selectedId = firstStockId;
        if (selectedId == null && this.typeBeans != null && select < this.typeBeans.size()) {
            selectedId = this.typeBeans.get(select).getStockId();
        }
        // The list is replaced before the empty check, so an empty result also makes checkValue
        // true and blocks later clicks.
        this.typeBeans = typeBeans;
        if (typeBeans.isEmpty()) {
            iView.p2vShowEmpty();
            return;
        }

        // firstStockId is cleared only on a match, so later reloads keep the user's choice. If
        // nothing matches, select keeps its previous value while in range, otherwise 0.
        if (selectedId != null) {
            for (int i = 0; i < this.typeBeans.size(); i++) {
                if (TextUtils.equals(selectedId, this.typeBeans.get(i).getStockId())) {
                    select = i;
                    firstStockId = null;
                    break;
                }
            }
        }

        // Keeps select valid when the new list is shorter than the old one.
        if (select >= this.typeBeans.size()) select = 0;

        iView.p2vShowContent();
        iView.p2vShowRefreshTime(refreshTime);
        iView.p2vShowType(this.typeBeans.get(select).getStockName());
        iView.p2vShowTab(tab);

        // Labels are rebuilt in typeBeans order, so a dialog position maps straight to a select
        // index.
        dialogBeans = new ArrayList<>();
        for (int i = 0; i < this.typeBeans.size(); i++) {
            ListDialogBean dialogBean = new ListDialogBean(this.typeBeans.get(i).getStockName());
            dialogBeans.add(dialogBean);
        }
    }

    @Override
    public void m2pGetShareDataSuccess(String source, List<PairRelativeValueBean> data) {
        // Empty data leaves any earlier correlation value in place.
        if(BLCollectionUtils.isEmpty(data)){
            return;
        }
        for(int i = 0 ; i < data.size() ; i ++){
            PairRelativeValueBean valueBean = data.get(i);
            // The first entry whose id contains "USDJPY" wins; its getRm5 value is formatted as a
            // percentage with 2 decimals.
            if(valueBean.getStockId() != null && valueBean.getStockId().contains("USDJPY")){
                correlation = NumberUtils.formatPercent(valueBean.getRm5(),2);
                break;
            }
        }
    }

    @Override
    public void m2pGetShareDataFail(String source, boolean isNetworkError, String msg) {

    }

    @Override
    public PairRelativeTypeBean v2pGetType() {
        // No bounds check here; callers reach it only after a non-empty list has been loaded.
        return typeBeans.get(select);
    }

    @Override
    public void v2pSaveCache() {
        if (typeBeans == null || typeBeans.isEmpty()) return;
        // The stored id becomes the fallback in the next v2pInitData that gets a null stockId.
        PairRelativeHelper.getInstance().setPairRelativeStockId(typeBeans.get(select).getStockId());
    }

    private boolean checkValue() {
        return typeBeans == null || typeBeans.isEmpty();
    }

    /**
     * MAIN thread mode keeps the resulting view calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChartChangeEvent(PairRelativeChartChangeEvent event) {
        // A line chart maps to tab 1 and anything else to tab 0, matching TAB_LINE and TAB_BAR in
        // the activity.
        if (event.isShowLine()) {
            changeTab(1);
        } else {
            changeTab(0);
        }
    }

    private void changeTab(int position) {
        this.tab = position;
        // The tab is still stored, so the first m2pGetSuccess shows it.
        if (!hasInit) return;
        iView.p2vShowTab(position);
    }

    @Override
    public void v2pOnClickShare() {
        if(checkValue()){
            return;
        }

        // correlation may still be empty if share data has not arrived or had no matching entry.
        iView.p2vShowShareDialog(ShareHelper.createPairRelativeShare(typeBeans.get(select).getStockId(), correlation));
    }
}
