/*
 * Declares the contract for the calendar detail screen as a view, a presenter and a model, each
 * extending the shared base interfaces. The model sends network results back through the
 * presenter's m2p callbacks, as ImpCalendarDetailModel does. The view side covers page data, the
 * date range, the outcome of the history query, the explanation and the share dialogs.
 */
package com.evretra.bls.news.calendardetail.interfaces;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface CalendarDetailMVP {

    interface IView extends IBaseView {


        void p2vExplainSetStatus(int status);

        void p2vExplainSetData(CalendarExplainBean bean);

        void v2pShowShareImageDialog(ShareBean dataBean);

        void p2vShowTitle(String title);

        /**
         * 展示页面数据
         */
        void p2vShowData(CalendarDataBean bean);

        /**
         * 显示开始日期
         */
        void p2vShowStartDate(String date);

        /**
         * 显示结束日期
         */
        void p2vShowEndDate(String date);


        /**
         * 查询历史数据成功
         */
        void p2vQuerySuccess(List<CalendarHistoryBean> data, List<Long> dataTime, float minValue, float maxValue, String unit);

        void p2vQueryEmptyData();

        /**
         * isNetError tells network failures apart from other failures.
         */
        void p2vQueryFailure(boolean isNetError);

        /**
         * 数据分享
         */
        void p2vShowShareDialog(ShareBean shareBean);

        /**
         * Receives the start timestamp to open the start-date picker with; p2vOpenEndTimeDialog
         * does the same for the end.
         */
        void p2vOpenStartTimeDialog(long startTime);

        void p2vOpenEndTimeDialog(long endTime);

        void p2vShowPageError(boolean isNetError);
    }

    interface IPresenter extends IBasePresenter {

        void v2pGetExplain();

        /**
         * 初始化数据
         */
        void v2pInitData(CalendarDataBean bean);

        /**
         * 查询历史走势数据
         */
        void v2pQueryData();

        void v2pOnClickNotice();

        void v2pOnClickStartTime();

        /**
         * 设置日期
         */
        void v2pSetStartDate(long time);

        void v2pSetEndDate(long time);

        void v2pOnClickEndTime();

        /**
         * 获取历史数据
         */
        List<CalendarHistoryBean> v2pGetData();

        /**
         * Checks a candidate start time before it is accepted, paired with v2pEndTimeValid for the
         * end of the range.
         */
        boolean v2pStartTimeValid(long time);

        boolean v2pEndTimeValid(long timestamp);

        void v2pOnClickShare();

        void v2pShareText(String newsTitle, String newsContent, String newsCover);

        void v2pOnClickImage(View view, Fragment fragment, ShareBean bean);

        /**
         * The model passes null when the response body is empty, and the parsed list otherwise.
         */
        void m2pQuerySuccess(List<CalendarHistoryBean> data);

        /**
         * The model passes true for a sub-code that does not match and forwards the transport's
         * own flag on request errors.
         */
        void m2pQueryFailure(boolean isNetError);

        void m2pGetUpDownInfoSuccess(CalendarUpDowns calendarUpDowns);

        void m2pGetUpDownInfoFailure(boolean isNetError);

        /**
         * Receives the response body parsed as a CalendarExplainBean.
         */
        void m2pGetExplainSuccess(CalendarExplainBean data);

        void m2pGetExplainFailure(boolean isNetError);
    }

    interface IModel extends IBaseModel {

        /**
         * Requests history between startTime and endTime for one calendar id. The result arrives
         * through m2pQuerySuccess or m2pQueryFailure rather than as a return value.
         */
        void p2vQueryData(long startTime, long endTime, int type, String calendarId);

        /**
         * 获取解释信息
         */
        void p2mGetExplain(CalendarDataBean bean);

        /**
         * The result arrives through m2pGetUpDownInfoSuccess or m2pGetUpDownInfoFailure.
         */
        void p2mGetDefaultCalendarUpDownInfo(String calendarId);
    }
}
