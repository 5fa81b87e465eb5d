/*
 * Turns String events from the event bus into tab switches on the search view. Each recognised key
 * calls the matching p2vChange method, and the view maps that call to a pager index that fits its
 * current tab order.
 */
package com.evretra.bls.maincontainer.search.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.maincontainer.search.main.interfaces.SearchMVP;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpSearchPresenter extends ImpBaseEventBusPresenter implements IBasePresenter {

    private final SearchMVP.IView iView;

    public ImpSearchPresenter(SearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view can change pages
     * directly. Any String posted on the bus arrives here. Keys are checked in turn and at most
     * one view call is made. TextUtils.equals makes a null or unknown key match nothing, so it is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(String orderName) {
        if (TextUtils.equals(orderName, "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY")) {
            iView.p2vChangeUser();
        } else if (TextUtils.equals(orderName, "MARKET_SEARCH_FRAGMENT_SUB_KEY")) {
            iView.p2vChangeMarket();
        } else if (TextUtils.equals(orderName, "FLASH_SEARCH_FRAGMENT_SUB_KEY")){
            iView.p2vChangeNews();
        } else if (TextUtils.equals(orderName, "VIDEO_SEARCH_FRAGMENT_SUB_KEY")){
            iView.p2vChangeVideo();
        } else if (TextUtils.equals(orderName, "DATA_SEARCH_FRAGMENT_SUB_KEY")){
            iView.p2vChangeData();
        } else if (TextUtils.equals(orderName, "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY")) {
            iView.p2vChangeHomeNews();
        } else if (TextUtils.equals(orderName, "HOME_ANALYST_SEARCH_FRAGMENT_SUB_KEY")) {
            iView.p2vChangeAnalyst();
        } else if (TextUtils.equals(orderName, "CALENDAR_SEARCH_FRAGMENT_SUB_KEY")) {
            iView.p2vChangeCalendar();
        } else if (TextUtils.equals(orderName, "SEARCH_FRAGMENT_SUB_KEY_COLUMN")) {
            iView.p2vChangeColumn();
        }
    }

}
