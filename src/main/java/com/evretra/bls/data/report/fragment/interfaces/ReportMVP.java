package com.evretra.bls.data.report.fragment.interfaces;

import android.app.Activity;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for the report screen. Prefixes show direction: v2p view to presenter, p2v presenter to
 * view, p2m presenter to model, m2p model to presenter.
 */
public interface ReportMVP {

    interface IView extends IBaseView {

        /**
         * 设置筛选菜单
         */
        void p2vSetDropMenu();

        /**
         * 显示高频报告table数据
         *
         * @param tempBean 数据源
         */
        void p2vShowTable(OrganzationDataBean tempBean);

        /**
         * 显示ETF报告数据
         *
         * @param tempBean 数据源
         */
        void p2vShowEtfTable(OrganzationDataBean tempBean);

        /**
         * 显示折线图数据
         *
         * @param tempBean 数据源
         */
        void p2vShowLineData(OrganzationDataBean tempBean);

        /**
         * The presenter passes true on a server failure code and the callback's own flag on a
         * network error.
         */
        void p2vShowError(boolean isNetError);

        /**
         * 显示时间选择弹框
         *
         * @param time  需要显示的时间
         * @param times 可选时间
         */
        void p2vShowTimeDialog(long time, List<String> times);
        /**
         * The presenter calls only the single-argument p2vShowTime and the split
         * p2vShowTime1/p2vShowTime2 below.
         */
        void p2vShowTime(String time1, String time2);
        void p2vShowTime(String time);

        /**
         * Time1 carries the table date in list mode and the chart start in line mode; time2
         * carries only the chart end.
         */
        void p2vShowTime1(String time);
        void p2vShowTime2(String time);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 初始化数据
         */
        void v2pInitData();

        /**
         * 设置初始化数据
         *
         * @param tempBean 需要展示的数据
         */
        void v2pSetInitData(OrganzationDataBean tempBean);

        /**
         * 得到机构数据源成功
         *
         * @param dataBeans 机构列表
         */
        void m2pGetSuccess(List<OrganzationDataBean> dataBeans);

        /**
         * 设置时间
         */
        void v2pOnClickCalendar(boolean clickTime1);

        /**
         * Switches to table mode; ignored until the working data exists.
         */
        void v2pOnClickList();

        /**
         * Switches to line-chart mode; ignored until the working data exists.
         */
        void v2pOnClickLine();

        /**
         * 点击时间回调
         *
         * @param time 时间戳（毫秒）
         */
        void v2pOnClickTime(long time);

        /**
         * 设置筛选菜单
         *
         * @param activity 页面
         */
        void v2pSetDropMenu(Activity activity);

        /**
         * 得到机构数据源失败
         *
         * @param subCode 错误码
         * @param message 错误信息
         */
        void m2pGetFailure(String subCode, String message);

        /**
         * 得到机构数据源网络异常
         *
         * @param isNetError 是否是接口异常还是网络
         * @param message    错误信息
         */
        void m2pGetNetError(boolean isNetError, String message);

        /**
         * 查询高频报告可用时间成功回调
         *
         * @param tempBean 时间对象
         * @param times    时间结果
         */
        void m2pGetTimeSuccess(OrganzationDataBean tempBean, List<Long> times);

        /**
         * 查询高频报告可用时间失败回调
         *
         * @param tempBean 时间对象
         * @param subCode  错误码
         * @param message  错误信息
         */
        void m2pGetTimeFailure(OrganzationDataBean tempBean, String subCode, String message);

        /**
         * 查询高频报告可用时间网络异常回调
         *
         * @param tempBean   时间对象
         * @param isNetError 是否接口还是网络
         * @param message    错误信息
         */
        void m2pGetTimeNetError(OrganzationDataBean tempBean, boolean isNetError, String message);
    }

    /**
     * Results come back only through the presenter's m2p callbacks.
     */
    interface IModel extends IBaseModel {
        /**
         * 查询机构数据源
         */
        void p2mGetData();

        /**
         * 查询高频报告可用时间
         *
         * @param tempBean 需要设置的对象
         */
        void p2mGetTime(OrganzationDataBean tempBean);
    }
}
