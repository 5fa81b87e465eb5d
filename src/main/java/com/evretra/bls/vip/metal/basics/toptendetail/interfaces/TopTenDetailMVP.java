/*
 * Declares the empty view, presenter and model contracts for the top-ten gold mine detail screen;
 * each one only extends the shared MVP base interface.
 */
package com.evretra.bls.vip.metal.basics.toptendetail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * 前十大黄金矿业公司详情 展示Activity 定义契约
 */
public interface TopTenDetailMVP {
    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }

    interface IModel extends IBaseModel {

    }
}
