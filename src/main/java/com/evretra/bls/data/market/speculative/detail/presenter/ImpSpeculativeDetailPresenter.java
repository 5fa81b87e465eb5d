/*
 * Remembers which tab the detail view should show and holds it back until the view reports that it
 * is ready. Before v2pInitData sets hasInit, v2pSetInitData and v2pChangeTab only record the tab;
 * after that, v2pChangeTab passes each change straight to the view.
 */
package com.evretra.bls.data.market.speculative.detail.presenter;

import com.evretra.bls.data.market.speculative.detail.interfaces.SpeculativeDetailMVP;
import com.evretra.bls.data.market.speculative.detail.view.SpeculativeDetailFragment;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

public class ImpSpeculativeDetailPresenter extends ImpBasePresenter implements SpeculativeDetailMVP.IPresenter {
    private final SpeculativeDetailMVP.IView iView;
    /**
     * Stays 0, which is TAB_BAR, if v2pSetInitData is never called.
     */
    private int tab;
    private boolean hasInit;

    public ImpSpeculativeDetailPresenter(SpeculativeDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pChangeTab(int tab) {
        this.tab = tab;
        if (!hasInit) {
            return;
        }
        iView.p2vShowTab(tab);
    }


    @Override
    public void v2pSetInitData(boolean isShowLine) {
        this.tab = isShowLine ? SpeculativeDetailFragment.TAB_LINE : SpeculativeDetailFragment.TAB_BAR;
    }

    @Override
    public void v2pInitData() {
        hasInit = true;
        iView.p2vShowTab(tab);
    }
}
