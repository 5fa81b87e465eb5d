/*
 * Presenter for the top-ten detail screen; it adds no behaviour of its own and only hands its view
 * to the shared base presenter constructor.
 */
package com.evretra.bls.vip.metal.basics.toptendetail.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.metal.basics.toptendetail.interfaces.TopTenDetailMVP;

/**
 * 前十大黄金矿业公司详情 展示Activity 实现Presenter
 */
public class ImpTopTenDetailPresenter extends ImpBasePresenter implements TopTenDetailMVP.IPresenter {

    public ImpTopTenDetailPresenter(TopTenDetailMVP.IView view) {
        super(view);
    }
}
