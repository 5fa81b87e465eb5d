/*
 * Merges a banner request and a paged strategy-list request into one row list for the view. A
 * refresh resets allData and pageIndex and fires both requests. check() shows the result only once
 * both finish flags are set, and a load-more reuses the set flags, so each list answer updates the
 * view. listLoading and refreshQueued hold a refresh back while a list request is out, and a
 * SubscribePaySuccessEvent from the EventBus also triggers a refresh.
 */
package com.evretra.bls.vip.signal.main_signal.presenter;

import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.vip.signal.main_signal.entity.SignalBannerListBean;
import com.evretra.bls.vip.signal.main_signal.interfaces.MainSignalMVP;
import com.evretra.bls.vip.signal.main_signal.model.ImpMainSignalModel;
import com.evretra.bls.vip.signal.main_subscribe.event.SubscribePaySuccessEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMainSignalPresenter extends ImpBasePresenter implements MainSignalMVP.IPresenter {
    private final MainSignalMVP.IView iView;
    private final MainSignalMVP.IModel iModel = new ImpMainSignalModel(this);
    private boolean bannerFinish;
    private boolean listFinish;
    /**
     * Holds the banner row, if any, at index 0, followed by the list items in page order; it is
     * copied before it is handed to the view.
     */
    private final List<SignalBannerListBean> allData = new ArrayList<>();
    private HttpStatusBean listHttpsStatus;
    /**
     * Set to 1 by each refresh and advanced after each successful list page, so it names the next
     * page to request.
     */
    private int pageIndex;
    boolean isFirst = true;
    private boolean listLoading;
    private boolean refreshQueued;

    public ImpMainSignalPresenter(MainSignalMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        EventBusUtil.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBusUtil.unregister(this);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            // A list request is still out: run this refresh once it has answered.
            if (listLoading) {
                refreshQueued = true;
                return;
            }
            allData.clear();
            pageIndex = 1;
            bannerFinish = false;
            listFinish = false;
            iModel.m2pGetBanner();
        }
        if (isFirst) {
            isFirst = false;
            iView.p2vShowLoading();
        }
        listLoading = true;
        iModel.p2mGetRecommendList(pageIndex);
    }

    @Override
    public void m2pGetRecommendSuccess(HttpStatusBean httpStatusBean, List<MainSubscribeBean.StrategyList> fstByIndex) {
        iView.p2vHideLoading();
        listLoading = false;
        // This answer belongs to the request sent before the refresh came in, so it is dropped and
        // the refresh starts from scratch.
        if (refreshQueued) {
            refreshQueued = false;
            getData(true);
            return;
        }
        if (httpStatusBean.isSuccess) {
            if (fstByIndex != null) {
                for (MainSubscribeBean.StrategyList item : fstByIndex) {
                    allData.add(new SignalBannerListBean(item));
                }
            }
            // Example: a refresh requests page 1, and on success pageIndex becomes 2 for the next
            // load-more; a failed page keeps the index, so the next load-more asks for it again.
            pageIndex = pageIndex + 1;
        }
        this.listHttpsStatus = httpStatusBean;
        listFinish = true;
        check();
    }

    @Override
    public void m2pGetBanner(HttpStatusBean httpStatusBean, List<BannerBean> body) {
        if (httpStatusBean.isSuccess) {
            if (!CollectionUtils.isEmpty(body)) {
                // The banner may arrive before or after the list; checking index 0 keeps out a
                // second banner row. For example, 10 list rows followed by the banner give 11
                // rows.
                if (CollectionUtils.isEmpty(allData)) {
                    allData.add(0, new SignalBannerListBean(body).setType(SignalBannerListBean.BANNER));
                } else if (allData.get(0).type != SignalBannerListBean.BANNER) {
                    allData.add(0, new SignalBannerListBean(body).setType(SignalBannerListBean.BANNER));
                }
            }

        }
        // Set even on failure, so a failed banner never blocks the list from showing.
        bannerFinish = true;
        check();
    }

    @Override
    public void m2pShowErrorMsg(String errorMessage) {

    }

    /**
     * Passes the list's status, so a banner failure is not reported; the copy keeps later clears
     * of allData from changing the view's list.
     */
    public void check() {
        if (bannerFinish && listFinish) {
            iView.p2vShowData(listHttpsStatus, new ArrayList<>(allData));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(SubscribePaySuccessEvent eventBusBean) {
        getData(true);
    }

}
