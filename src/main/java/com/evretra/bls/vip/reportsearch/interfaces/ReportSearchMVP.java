package com.evretra.bls.vip.reportsearch.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.vip.db.ReportBean;

import java.util.List;

/**
 * Search screen contract. The presenter also takes the result, share and failure callbacks from
 * ReportSearchSubPresenter.
 */
public interface ReportSearchMVP {
    /**
     Mvp Presenter
     */
    interface IPresenter extends IBasePresenter, ReportSearchSubPresenter {
        /**
         设置初始化数据
         @param words 搜索词
         */
        void v2pSetInitData(String words);

        /**
         搜索
         */
        void v2pSearch();

        /**
         获取下一页
         */
        void v2pGetNext();

        /**
         获取第一页
         */
        void v2pGetFirst();
    }

    /**
     Mvp View
     */
    interface IView extends IBaseView {
        /**
         显示搜索词
         @param searchSting 搜索词
         @param searchArray 搜索词分词数组(高亮处理用)
         */
        void p2vShowSeachContent(String searchSting, String[] searchArray);
        /**
         刷新数据
         */
        void p2vRefreshData();
        /**
         更新列表
         @param data 第一页数据
         */
        void p2vUpdateFirstList(List<ReportBean> data);
        /**
         更新一页列表
         @param data 一页数据
         */
        void p2vUpdateMoreList(List<ReportBean> data);
        /**
         刷新列表中的某一项数据
         @param cwsid 研报id
         */
        void p2vRefreshData(int cwsid);

        /**
         * isNetException is true for network failures and false for other failures, as in
         * m2pGetNetError.
         */
        void p2vUpdateNetFailure(boolean isNetException);

        void p2vShowMessageAndFinishLoad(String msg);
    }

    /**
     * Each call fetches one page of results for the given search words.
     */
    interface IModel extends IBaseModel {
        /**
         搜索网络请求
         @param pageIndex 页码
         @param searchString 搜索词
         */
        void p2mSearch(int pageIndex, String searchString);
    }
}
