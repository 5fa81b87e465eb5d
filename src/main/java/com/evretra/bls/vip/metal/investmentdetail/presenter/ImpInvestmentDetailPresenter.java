/*
 * Presenter for the forex return detail screen; it adds no behaviour and only passes its view to
 * the shared base presenter constructor.
 */
package com.evretra.bls.vip.metal.investmentdetail.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.metal.investmentdetail.interfaces.InvestmentDetailMVP;

/**
 * 汇市详情 展示Activity 实现Presenter
 */
public class ImpInvestmentDetailPresenter extends ImpBasePresenter implements InvestmentDetailMVP.IPresenter {

    public ImpInvestmentDetailPresenter(InvestmentDetailMVP.IView view) {
        super(view);
    }
}
