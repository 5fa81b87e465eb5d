/*
 * Drives the forex basics screen. v2pGetData fires both model requests for the current currency
 * id, and the model's results come back as m2p calls that update the view only while isAttach() is
 * true. Currency changes arrive as EventBus events on the main thread. While the view is visible
 * they trigger an immediate reload; while it is hidden the new id is held in eventCurrency until
 * v2pVisible(true). isFirst decides whether a basics failure shows the error page or just a
 * message, and every reload resets it.
 */
package com.evretra.bls.vip.forex.basics.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ForexBasicMainBean;
import com.evretra.bls.vip.forex.basics.interfaces.BasicsMVP;
import com.evretra.bls.vip.forex.basics.model.ImpBasicsModel;
import com.evretra.bls.vip.utils.VipSpUtils;
import com.evretra.bls.vip.vipmain.entity.ForexCurrencyChangeEvent;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpBasicsPresenter extends ImpBaseEventBusPresenter implements BasicsMVP.IPresenter{

    /**
     * Built with this before the constructor body assigns iView; ImpBasicsModel's constructor only
     * stores the reference, so no callback can reach a null iView.
     */
    private final BasicsMVP.IModel iModel = new ImpBasicsModel(this);
    private final BasicsMVP.IView iView;
    //是否是首次，首次失败显示错误页，否则只提示消息
    private boolean isFirst = true;
    private boolean visible = true;
    /**
     * Starts at 4 and is the id sent with the basics request and passed with its data to the view.
     */
    private int currency = 4;
    /**
     * Latest id requested by an event; it differs from currency only while a change waits for the
     * view to become visible.
     */
    private int eventCurrency = currency;


    public ImpBasicsPresenter(BasicsMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        // Resets the pending id to the one being loaded, so a later v2pVisible(true) sees no
        // pending change for this load.
        eventCurrency = currency;
        iModel.p2mGetPendingOrderPairList();//获取对照表
        iModel.p2mGetBasicsData(currency);
    }

    @Override
    public void v2pVisible(boolean isVisible) {
        visible = isVisible;
        // Example: while hidden, an event sets eventCurrency to 7 while currency stays 4; on
        // becoming visible 4 differs from 7, so currency becomes 7 and the screen reloads once.
        if (isVisible && currency != eventCurrency) {//不可见时的货币变更在可见后才加载
            currency = eventCurrency;
            reLoadData();
        }

    }

    @Override
    public void m2pGetBasicsSuccess(ForexBasicMainBean responseModel) {
        if (!isAttach()) {
            return;
        }
        // A null result leaves isFirst unchanged and does not touch the view.
        if (responseModel == null) {
            return;
        }
        isFirst = false;
        iView.p2vShowData(responseModel, currency);
    }

    @Override
    public void m2pGetBasicsFailure(boolean isError, String message) {
        if (!isAttach()) {
            return;
        }
        // Before any successful basics load since the last reload, a failure shows the error page;
        // after one, only a message with the server text appears.
        if (isFirst) {
            iView.p2vShowError(isError);
        } else {
            iView.p2vShowMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChangeEvent(ForexCurrencyChangeEvent currencyBean) {
        if (currencyBean == null || currencyBean.getCurrencyBean() == null) {
            return;
        }
        // Stored even while hidden so v2pVisible can apply it later; while visible, an event with
        // the same id still triggers a reload.
        eventCurrency = currencyBean.getCurrencyBean().getSecondaryId();
        if (visible) {
            currency = eventCurrency;
            reLoadData();
        }
    }

    @Override
    public CurrencyBean v2pGetCurrencyBean() {
        // Looks up the current id in the first stored category's list; returns null when
        // getCategory returns null or no entry in that list matches currency.
        List<ReferIdBean> referIdBeans = VipSpUtils.getCategory();
        if (referIdBeans == null) {
            return null;
        }
        List<CurrencyBean> list = referIdBeans.get(0).getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSecondaryId() == currency) {
                return list.get(i);
            }
        }
        return null;
    }


    /** 返回请求的货币对列表 */
    @Override
    public void m2pGetPairSuccess(List<CurrencyPairBean> list) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowCurrencyPair(list);
    }

    @Override
    public void m2pGetPairFailure(boolean isError) {
        if (!isAttach()) {
            return;
        }
        // Unlike a basics failure, this ignores isFirst and shows the error page whenever the view
        // is attached.
        iView.p2vShowError(isError);
    }

    /**
     * 重新加载
     */
    private void reLoadData() {
        // Setting isFirst back to true makes a failure on the new currency show the error page;
        // p2vShowRefresh puts the view into its loading state before the requests go out.
        isFirst =true;
        iView.p2vShowRefresh();
        v2pGetData();
    }

}
