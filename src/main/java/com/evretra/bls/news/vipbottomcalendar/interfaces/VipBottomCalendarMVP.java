/*
 * Declares the model, view and presenter contracts for the bottom calendar screen. The view asks
 * for data through v2pGetData, the presenter forwards the request to p2mGetData, and the model
 * answers with m2pGetDataSuccess or m2pGetDataFailure. The presenter then drives the view through
 * the p2v methods, including refreshes after a platform selection or an alarm change.
 */
package com.evretra.bls.news.vipbottomcalendar.interfaces;

import com.evretra.bls.news.calendarlist.presenter.CalendarPresenter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;

import java.util.List;

public interface VipBottomCalendarMVP {
    /**
     * The model has one operation; results come back through the presenter instead of return
     * values.
     */
    interface IModel extends IBaseModel {
        /**
         * model层 加载数据
         */
        void p2mGetData();
    }

    /**
     * The view covers the empty, error and data states, navigation to the picker, detail and
     * reminder screens, and partial or full refreshes.
     */
    interface IView extends IBaseView {
        /**
         * view层 显示数据为空
         */
        void p2vShowEmpty();

        /**
         * view层 显示加载失败
         *
         * @param isNetworkError 是否是网络问题
         * @param msg            信息内容
         */
        void p2vShowError(boolean isNetworkError, String msg);

        /**
         * view层 显示数据
         *
         * @param mBean
         */
        void p2vShowData(List<CalendarDataBean> mBean);

        /**
         * view 打开品种选择
         */
        void p2vOpenPlatSelect(PlatSelectEvent event, CalendarVarietiesBean bean);

        /**
         * 打开日历详情
         */
        void p2vOpenDetail(CalendarDataBean bean);

        /**
         * 打开日历提醒弹窗
         */
        void p2vOpenReminderDialog(CalendarReminderBean reminderBean, String selectedReduce);

        /**
         * 通知某个品种刷新数据
         *
         * @param index
         */
        void p2vRefreshDataByIndex(int index);

        /**
         * 通知刷新所有
         */
        void p2vRefreshData();
    }

    /**
     * The model can pass null to m2pGetDataSuccess when the response body is empty, so
     * implementations must accept null.
     */
    interface IPresenter extends CalendarPresenter {


        /**
         * presenter层 获取数据成功
         *
         * @param mBean
         */
        void m2pGetDataSuccess(List<CalendarDataBean> mBean);

        /**
         * presenter层 获取数据失败
         *
         * @param isNetworkError 是否是网络问题
         * @param message        错误信息
         */
        void m2pGetDataFailure(boolean isNetworkError, String message);

        /**
         * presenter层 请求数据
         */
        void v2pGetData();
    }
}
