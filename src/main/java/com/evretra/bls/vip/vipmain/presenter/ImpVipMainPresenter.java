/*
 * Stands between the main view and its model. v2pGetData shows loading only while no response
 * message is stored, then asks the model. The success callback compares the returned message with
 * the last one so unchanged data is not rebuilt. The failure callback shows either content or an
 * error. It also receives currency-change events on the main thread through EventBus and keeps the
 * latest code, starting from USD, for the view to read.
 */
package com.evretra.bls.vip.vipmain.presenter;

import android.text.TextUtils;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.vipmain.entity.ForexCurrencyChangeEvent;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.vipmain.interfaces.VipMainMVP;
import com.evretra.bls.vip.vipmain.model.ImpVipMainModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpVipMainPresenter extends ImpBaseEventBusPresenter implements VipMainMVP.IPresenter {
    private final VipMainMVP.IView iView;
    private final VipMainMVP.IModel iModel = new ImpVipMainModel(this);
    private String retrunMsg;
    private String forexCurrency = "USD";


    public ImpVipMainPresenter(VipMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pGetData() {
        // retrunMsg is set only by a success with a new message, so later reloads skip the loading
        // state.
        if (StringUtil.isEmpty(retrunMsg)) {
            iView.p2vShowLoading();
        }
        iModel.p2mGetData();
    }

    @Override
    public void m2pGeCategorySuccess(List<ReferIdBean> dataBeans, String retrunMsg) {
        // Callbacks that arrive after the view detaches are dropped.
        if (!isAttach()) return;
        // The same message as last time means nothing is rebuilt and only content is shown.
        // TextUtils.equals(null, null) is true, so a first success carrying a null message also
        // lands here.
        if (TextUtils.equals(this.retrunMsg, retrunMsg)) {
            iView.p2vShowContent();
        } else {
            this.retrunMsg = retrunMsg;
            // Fewer than two entries, such as one category or none, counts as empty.
            if (dataBeans.size() < 2) {
                iView.p2vShowEmpty();
            } else {
                iView.p2vShowContent();
                iView.p2vShowFragment(dataBeans);
            }
        }
    }

    @Override
    public void p2mGetCategoryFailure(boolean isNetwork, String msg) {
        if (!isAttach()) return;
        // An empty failure message falls back to showing content instead of an error.
        if (StringUtil.isEmpty(msg)) {
            iView.p2vShowContent();
        } else {
            iView.p2vShowError(isNetwork);
            iView.p2vShowMessage(msg);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChangeEvent(ForexCurrencyChangeEvent event){
        if (event!=null&&event.getCurrencyBean()!=null){
            forexCurrency=event.getCurrencyBean().getCurrency();
        }
    }

    @Override
    public String v2pGetForexCurrency() {
        return forexCurrency;
    }


}
