/*
 * Drives the news main screen from view calls, EventBus events and model results. hasLoadUi
 * records the screen state: 0 before the view is created, 1 while the news is shown, and -2 after
 * a tag change while a redraw waits for the next resume. Tab-shift events use that state to skip
 * screens that are not ready. The banner is requested at most once per day, checked both on
 * request and when the app returns to the foreground. Model results are dropped once the view is
 * detached.
 */
package com.evretra.bls.news.newsmain.presenter;

import com.evretra.bls.news.newmainhot.EntryListHelper;
import com.evretra.bls.news.newmainhot.EntryLoadFinishEvent;
import com.evretra.bls.news.newsmain.interfaces.NewsMainMVP;
import com.evretra.bls.news.newsmain.model.InformationEntry;
import com.evretra.bls.news.newsmain.model.NewsMainModel;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.event.NewsTagChangeEvent;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.event.NewsMainTabShiftEvent;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpNewsMainPresenter extends ImpBaseEventBusPresenter implements NewsMainMVP.IPresenter {

    /**
     * The model keeps this presenter and calls back into it with banner and top-entry results.
     */
    private final NewsMainMVP.IModel iModel = new NewsMainModel(this);
    private boolean isInit = false;
    private final NewsMainMVP.IView iView;
    /**
     * 是否可展示新手引导
     */
    private boolean canShowGuide = false;
    /**
     * -2 待 onResume 时展示
     * 1 已展示
     */
    private int hasLoadUi;

    public ImpNewsMainPresenter(NewsMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnCreateView() {
        // Marks the view as built, so tag changes and tab shifts are acted on from now on.
        hasLoadUi = 1;
        iView.p2vShowNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTagChangeEvent(NewsTagChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        // A tag change before the view is created (state 0) is ignored. Otherwise the news is
        // redrawn now and marked -2, so the next resume redraws once more and returns to 1.
        if (hasLoadUi == 1) {
            hasLoadUi = -2;
            iView.p2vShowNews();
        }
    }

    @Override
    public void v2pOnResume() {
        // Only a resume that follows a tag change redraws; ordinary resumes in state 1 or 0 do
        // nothing.
        if (hasLoadUi == -2) {
            hasLoadUi = 1;
            iView.p2vShowNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlatEvent(PlatSelectEvent event) {
        if (!isAttach()) {
            return;
        }
        NewsSpUtil.updatePlat(event);
    }

    @Override
    public void v2pInit() {
        isInit = true;
        EntryListHelper.getInstance().getDynamicHotTab();
    }

    @Override
    public void v2pGetBanner() {
        long lastTime = NewsSpUtil.getNewsMainBannerLastShowTime();
        long current = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. A banner last shown 23 hours ago fails the check
        // and no request is made; one shown 25 hours ago passes.
        if (current - lastTime > 24 * 60 * 60 * 1000) {
            iModel.p2mGetBanner(13);
        }
    }

    @Override
    public void v2pGetBannerSuccess(BannerReturnBean bean) {
        iView.v2pGetBannerSuccess(bean);
    }

    @Override
    public void v2pGetBannerFail() {
        iView.v2pGetBannerFail();
    }

    @Override
    public void getInformationTopEntry() {
        iModel.p2mGetInformationTopEntry();
    }

    @Override
    public void m2pInformationTopEntry(InformationEntry informationEntry) {
        // Results that arrive after the view is detached are dropped instead of reaching a view
        // that is gone.
        if (!isAttach()) {
            return;
        }
        iView.v2pInformationTopEntry(informationEntry);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShiftEvent(NewsMainTabShiftEvent event) {
        // Shifts are ignored before the view is created and while a tag-change redraw waits for
        // resume (state -2).
        if (hasLoadUi != 1) {
            return;
        }
        iView.p2vShiftTab(event.getTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String event) {
        // Only this exact string triggers the banner check; all other string events are ignored.
        if ("APP_BACKGROUND_TO_FOROUND".equals(event)) {
            v2pGetBanner();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHot(EntryLoadFinishEvent event) {
        iView.p2vOnLoadHot();
    }
}
