/*
 * Declares the empty view, presenter and model contracts for the forex return detail screen; each
 * one only extends the shared MVP base interface.
 */
package com.evretra.bls.vip.metal.investmentdetail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * 汇市详情 展示Activity 定义契约
 */
public interface InvestmentDetailMVP {
    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }

    interface IModel extends IBaseModel {

    }
}
