/*
 * Presenter for the gold-purchase detail screen: it passes the view to the base chart presenter
 * and keeps its own typed reference to it. It adds no behaviour beyond that base class.
 */
package com.evretra.bls.vip.metal.basics.buygold.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.basics.buygold.interfaces.BuyGoldMVP;

public class ImpBuyGoldPresenter extends ImpBaseChartPresenter implements BuyGoldMVP.IPresenter {
    /**
     * Stored as the screen-specific view type; nothing in this class reads it yet.
     */
    private final BuyGoldMVP.IView iView;

    public ImpBuyGoldPresenter(BuyGoldMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }
}
