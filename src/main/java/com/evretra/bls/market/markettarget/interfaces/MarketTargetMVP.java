/*
 * Contract for the indicator settings screen: the view passes init and clicks to the presenter
 * through the v2p methods, and the presenter answers through p2v calls that show the list, show
 * the empty page or open pages.
 */
package com.evretra.bls.market.markettarget.interfaces;

import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * 指标设置mvp
 */
public interface MarketTargetMVP {

    interface IView extends IBaseView {

        /**
         * Gets the combined list, with main indicators first and other indicators after them.
         */
        void p2vShowData(List<SciSettingModel> list);

        // 显示空页面
        void p2vShowEmpty();

        // 打开指标管理列表页
        void p2vOpenManager();

        //  打开指标详情页
        void p2vOpenTargetDatail(SciSettingModel model);

        // 打开指标说明对话框
        void p2vOpenHelp(SciSettingModel data);
    }

    interface IPresenter extends IBasePresenter {

        // 初始化数据
        void v2pInitData();
        // 点击管理
        void v2pOnClickManager();

        // 点击进入指标详情页
        void v2pOnClickItem(SciSettingModel model);

        // 点击问号,显示说明
        void v2pOnClickHelp(SciSettingModel data);

    }

}
