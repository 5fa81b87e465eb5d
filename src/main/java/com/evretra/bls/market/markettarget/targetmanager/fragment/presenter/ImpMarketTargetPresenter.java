/*
 * Keeps the selected and unselected lists for one page and keeps the view in step with them.
 * v2pSetData must run before v2pInitData or any click, because both of those read the lists.
 * v2pInitData gives the lists to the view, picks the heading strings from the main flag and sets
 * each list's empty state. A click moves a model from one list to the other in place, then asks
 * the view to redraw and to check again which lists are empty.
 */
package com.evretra.bls.market.markettarget.targetmanager.fragment.presenter;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.markettarget.targetmanager.fragment.interfaces.MarketTargetMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpMarketTargetPresenter extends ImpBasePresenter implements MarketTargetMVP.IPresenter {
    private final MarketTargetMVP.IView iView;

    public ImpMarketTargetPresenter(MarketTargetMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    /**
     * These fields hold the caller's own list objects, so every add and remove here changes those
     * same lists.
     */
    private List<SciSettingModel> selectBeans;
    private List<SciSettingModel> unSelectBeans;
    private boolean isMain;

    @Override
    public void v2pOnClickAdd(boolean isAdd, SciSettingModel sciSettingModel) {
        if (isAdd) {
            selectBeans.add(sciSettingModel);
            // List.remove(Object) drops only the first equal element and does nothing if no
            // element is equal.
            unSelectBeans.remove(sciSettingModel);

        } else {
            selectBeans.remove(sciSettingModel);
            unSelectBeans.add(sciSettingModel);
        }
        iView.p2vRefreshData();
        checkAndShowEmpty();

    }

    @Override
    public void v2pSetData(boolean isMain, List<SciSettingModel> selectBeans, List<SciSettingModel> unSelectBeans) {
        this.isMain = isMain;
        this.selectBeans = selectBeans;
        this.unSelectBeans = unSelectBeans;
    }

    @Override
    public void v2pInitData() {
        iView.p2vShowData(selectBeans, unSelectBeans);
        if (isMain)
            iView.p2vShowInfo(BLResUtils.getString(R.string.market_select_main_info),
                    BLResUtils.getString(R.string.market_unselect_main_info),
                    BLResUtils.getString(R.string.market_select_no));
        else
            iView.p2vShowInfo(BLResUtils.getString(R.string.market_select_other_info),
                    BLResUtils.getString(R.string.market_unselect_other_info),
                    BLResUtils.getString(R.string.market_select_no));

        checkAndShowEmpty();
    }

    /**
     * Each list is checked on its own: with 0 selected and 5 unselected, the selected empty
     * message and the unselected grid are shown.
     */
    private void checkAndShowEmpty() {
        if (selectBeans.size() == 0)
            iView.p2vShowSelectEmpty();
        else
            iView.p2vShowSelectContent();

        if (unSelectBeans.size() == 0)
            iView.p2vShowUnSelectEmpty();
        else
            iView.p2vShowUnSelectContent();
    }

    @Override
    public void v2pChangeSort() {

    }
}
