/*
 * Contract between the calendar history list and its presenter: the view hands the list over for
 * caching, later asks for it to be pushed back, and forwards item clicks.
 */
package com.evretra.bls.news.calendardetail.calendardetaildata.interfaces;

import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface CalendarDetailDataMVP {

    /**
     * v2pSetInitData only stores the list; nothing reaches the view until v2pInitData is called.
     */
    interface IPresenter extends IBasePresenter {

        /**
         * 处理点击事件
         * @param data
         */
        void v2pOnClickItem(CalendarHistoryBean data);

        /**
         * 缓存数据，用以刷新业务
         * @param data
         */
        void v2pSetInitData(List<CalendarHistoryBean> data);

        /**
         * 分发数据，用以刷新界面
         */
        void v2pInitData();
    }

    interface IView extends IBaseView {

        /**
         * 刷新界面
         * @param data
         */
        void p2vShowData(List<CalendarHistoryBean> data);
    }
}
