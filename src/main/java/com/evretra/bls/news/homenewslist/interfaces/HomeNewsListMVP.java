/*
 * Declares the view, model and presenter contract for the home news list. The model reports every
 * result back through presenter callbacks, and the presenter drives the screen through the view's
 * p2v methods. Requests and replies pair by method: p2mGetData answers with m2pGetDataSuccess or
 * p2mGetDataFailure, getTopNews with getTopNewsPageSuccess or getTopNewsPageFail, and the two
 * collect calls with the matching add or delete success and failure callbacks.
 */
package com.evretra.bls.news.homenewslist.interfaces;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.module.news.entity.SearchNewsByTimeBean;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

public interface HomeNewsListMVP {
    interface IView extends IBaseView{

        /**
         * 显示请求到的数据
         * @param newsBeans 数据
         * @param isRefresh  是否是刷新加载到的数据
         */
        void p2vShowData(List<MarketNewsBean> newsBeans, boolean isRefresh);

        /**
         * 没有数据
         */
        void p2vShowEmpty();

        /**
         * 请求失败的显示
         * @param isNetException 是否是无网
         */
        void p2vShowError(boolean isNetException);

        /**
         * 数据详情
         * @param bean calendar数据
         */
        void p2vOpenDetail(CalendarDataBean bean);

        /**
         * 品种选择
         * @param event 数据
         * @param clickVarietiesItemBean 当前点击的item
         */
        void p2vOpenPlatSelect(PlatSelectEvent event, CalendarVarietiesBean clickVarietiesItemBean);

        /**
         * 日历提醒的弹出框
         * @param platDataBean 品种数据
         * @param mTimeOfGMT 当前时间
         */
        void p2vOpenReminderDialog(CalendarReminderBean platDataBean, String mTimeOfGMT);

        /**
         * 市场的设置信息
         * @param marketSetting 设置
         */
        void onMarketSettingChangeEvent(String marketSetting);

        /**
         * 弹出分享的弹出框
         * @param shareBean
         */
        void p2vShowShareDialog(ShareBean shareBean);

        /**
         * Receives a CollectionOptionEvent tied to cancelling a collection.
         */
        void p2vCancelCollection(CollectionOptionEvent event);

        /**
         * Empty by default, so only views that show headlines need to override it.
         */
        default void showHeadline(List<MarketNewsBean> datas) {
        }
    }


    interface IModel extends IBaseModel{

        /**
         * 保存阅读记录
         * @param data
         */
        void p2mSaveReadRecord(MarketNewsBean data);

        /**
         * 取出阅读记录
         * @param list 那些id需要获取的记录
         * @return 阅读的记录
         */
        List<MarketNewsBean> p2mGetReadRecords(List<String> list);

        /**
         * 取出数据
         * @param pageIndex
         * @param searchNewsByTimeBean
         */
        void p2mGetData(int pageIndex, SearchNewsByTimeBean searchNewsByTimeBean);

        /**
         * The shown implementation drops a call while an earlier post is still pending, and
         * reports a failure through m2pDeleteFailure.
         */
        void p2mFollowAuthor(SubscriptionNewsColumnModel model);

        /**
         * 获取品种
         * @param marketSettingStr
         * @return
         */
        PlatSelectEvent p2mGetPlat(String marketSettingStr);

        /**
         * 获取前三条头条新闻
         */
        void getTopNews();

        /**
         * Removes the item from the server-side collection; the reply comes back as
         * m2pDeleteSuccess with the same id or as m2pDeleteFailure with a message.
         */
        void p2mCancelCollect(String newsId);

        /**
         * Adds the item to the collection; the reply comes back as m2pAddSuccess with the same id
         * or as m2pAddFailure with a message.
         */
        void p2mAddCollect(String newsId);
    }


    interface IPresenter extends IBasePresenter {

        /**
         * dataBeans may be null when the server sends an empty body, and for page 1 the shown
         * model can call this twice: first with cached data, then with the network result.
         */
        void m2pGetDataSuccess(List<MarketNewsBean> dataBeans, int pageIndex);

        //请求列表时网络失败
        void p2mGetDataFailure(int pageIndex, boolean netException, String message);

        //上拉加载事件
        void v2pGetMore();

        //每次刷新的时候会有一次这个事件
        void v2pGetData();
        void v2pOnItemClick(MarketNewsBean data);

        void v2pOnCalendarClickItem(CalendarDataBean platDataBean);

        void v2pOnClickPlat(CalendarVarietiesBean platSettingBean);

        void v2pChangeFollow(SubscriptionNewsColumnModel newsColumnModel);
        void v2pOnCalenderClickShare(FlashBean flashBean);

        void v2pOnClickShare(MarketNewsBean detailBean, String url);

        /**
         * isCollect carries the collect state the caller passes along with the item.
         */
        void v2pAddCollect(boolean isCollect, MarketNewsBean detailBean);

        /** The collect icon of a row was tapped. */
        void v2pOnItemChange(MarketNewsBean detailBean);

        /**
         * Headline request from the presenter side; results come back through
         * getTopNewsPageSuccess or getTopNewsPageFail.
         */
        void getTopNewsPage();

        void v2pOnDestroy(boolean finishing);

        /**
         * The shown model also passes isNetException as true when the server replied but was not
         * successful or sent an empty body, so true does not always mean no network.
         */
        void getTopNewsPageFail(boolean isNetException, String message);

        /**
         * Can arrive twice on the first load, first with cached headlines and then with the
         * network list, which may be empty.
         */
        void getTopNewsPageSuccess(List<MarketNewsBean> datas);

        /**
         * Also used by the shown model when a column subscription post fails, not only when
         * removing a collection fails.
         */
        void m2pDeleteFailure(String msg);
        void m2pDeleteSuccess(String newsId);

        void m2pAddFailure(String msg);
        void m2pAddSuccess(String newsId);
    }


}
