/*
 * Reacts to EventBus events and the fragment's lifecycle calls and drives the view through
 * FlashMainMVP.IView. hasLoadUi tracks whether the tab UI is current: it becomes 1 after view
 * creation and -2 after a news tag change, so the next resume reselects the first page. The novice
 * guide needs both v2pInit and a sticky CanShowGuideEvent, in either order.
 */
package com.evretra.bls.news.flashmain;

import com.evretra.bls.news.event.NewsMainShowSelectEvent;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.event.NewsTagChangeEvent;
import com.evretra.bls.uilib.guideview.CanShowGuideEvent;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.event.NewsMainTabShiftEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpFlashMainPresenter extends ImpBaseEventBusPresenter implements FlashMainMVP.IPresenter {
    /**
     * Starts at 0, so tag change and tab shift events that arrive before v2pOnCreateView are
     * ignored.
     */
    private int hasLoadUi;//-2需要重新设置ui  1加载完成
    private final FlashMainMVP.IView iView;
    private boolean isInit = false;
    private boolean canShowGuide = false;


    public ImpFlashMainPresenter(FlashMainMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnCreateView() {
        hasLoadUi = 1;
        iView.p2vShowNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTagChangeEvent(NewsTagChangeEvent event) {
        if (!isAttach()) return;
        if (hasLoadUi == 1) {
            // Trace: created gives 1; a tag change gives -2 and calls p2vShowNews; the next resume
            // sets 1 and calls p2vShowNews again.
            hasLoadUi = -2;
            iView.p2vShowNews();
        }
    }

    @Override
    public void v2pOnResume() {
        if (hasLoadUi == -2) {
            hasLoadUi = 1;
            iView.p2vShowNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSelectButtonEvent(NewsMainShowSelectEvent event) {
        if (!isAttach()) return;
        if (event.isShow()) {
            iView.p2vShowSelect();
        } else {
            iView.p2vHideSelect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlatEvent(PlatSelectEvent event) {
        if (!isAttach()) return;

        NewsSpUtil.updatePlat(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCanShowGuideEvent(CanShowGuideEvent event) {
        if (!isAttach()) return;
        canShowGuide = true;
        checkShowGuide();
    }

    @Override
    public void v2pInit() {
        isInit = true;
        checkShowGuide();
    }

    private void checkShowGuide() {
        // Neither flag is ever reset, so any CanShowGuideEvent received after init shows the guide
        // again.
        if (canShowGuide && isInit) iView.p2vShowNewsGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShiftEvent(NewsMainTabShiftEvent event) {
        // Shifts happen only while hasLoadUi is 1, so a shift between a tag change and the next
        // resume is dropped.
        if (hasLoadUi != 1) return;
        iView.p2vShiftTab(event.getTab());
    }
}
