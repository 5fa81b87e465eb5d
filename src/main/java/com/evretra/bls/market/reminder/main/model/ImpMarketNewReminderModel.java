/*
 * Fetches a quote snapshot, fetches the user's price reminders for one stock, and saves edited
 * reminders through MarketApi, reporting each outcome to the presenter given at construction.
 * Every response counts as a success only when its subCode equals "1000000". Any other subCode
 * reports the response message as a failure, and transport errors always go to m2pGetNetError. A
 * snapshot that succeeds is handed to MarketHelper rather than back to the presenter. A save that
 * succeeds also posts a MarketRemindUpdateEvent on the default EventBus.
 */
package com.evretra.bls.market.reminder.main.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketRemindUpdateEvent;
import com.evretra.bls.market.reminder.entity.MyNoticeModel;
import com.evretra.bls.market.reminder.entity.SaveMyNoticesReqBean;
import com.evretra.bls.market.reminder.main.interfaces.MarketNewReminderMVP;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 股价提醒model层
 */

public class ImpMarketNewReminderModel implements MarketNewReminderMVP.IModel {

    /**
     * Receives every m2p callback from this model; fixed for the model's lifetime.
     */
    private final MarketNewReminderMVP.IPresenter iPresenter;

    public ImpMarketNewReminderModel(MarketNewReminderMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMarketStock(String stockId) {
        // The snapshot API takes a list of ids, so the single id is wrapped; "600000" is sent as a
        // one-element list.
        List<String> list=new ArrayList<>();
        list.add(stockId);
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(new MarketSnapshotRequestBean(list)), new CallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                if(TextUtils.equals(bean.getSubCode(),"1000000")){
                    List<MarketStockValueBean> list=BLJsonUtils.fromJsonToList(bean.getBodyMessage(),MarketStockValueBean.class);
                    if(list!=null&&list.size()>0){
                        // A non-empty snapshot goes only to MarketHelper.updataValueByApi; the
                        // presenter gets no success callback from this request.
                        MarketHelper.getInstance().updataValueByApi(list);
                    }else {
                        // A success code whose body parses to null or to an empty list is still
                        // reported as a stock failure.
                        iPresenter.m2pGetMarketStockFail(bean.getMessage());
                    }
                }else {
                    iPresenter.m2pGetMarketStockFail(bean.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWork, int code, String msg) {
                iPresenter.m2pGetNetError(isNetWork,msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mGetMarketNotice(String stockId) {
        // Reminders are looked up for the logged-in user taken from LoginUtil, not for a user id
        // passed in.
        MarketApi.getMyNoticeByStockId(stockId, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                if(TextUtils.equals(bean.getSubCode(),"1000000")){
                    final MyNoticeModel model=BLJsonUtils.fromJson(bean.getBodyMessage(),MyNoticeModel.class);
                    if(null !=model){
                        // A body that parses to null is reported as "no reminders" rather than as
                        // a failure.
                        iPresenter.m2pGetMyNoticesSuccess(model);
                    }else {
                        iPresenter.m2pGetMyNoticesEmpty();
                    }
                }else {
                    iPresenter.m2pGetMyNoticesFail(bean.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWork, int code, String msg) {
                iPresenter.m2pGetNetError(isNetWork,msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mSaveMyNotice(final MyNoticeModel myNoticeModel, String stockId, int userId) {
        // Only the items and the frequency are copied from the model; the stock id and the user id
        // come from the caller.
        SaveMyNoticesReqBean bean=new SaveMyNoticesReqBean();
        bean.setItems(myNoticeModel.getItems());
        bean.setNoticeFreq(myNoticeModel.getNoticeFreq());
        bean.setStockId(stockId);
        bean.setUid(userId);
        MarketApi.postSaveMyNotices(BLJsonUtils.toJson(bean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel bean) {
                if(TextUtils.equals(bean.getSubCode(),"1000000")){
                    iPresenter.m2pSaveMyNoticeSuccess();
                    // The event carries the model that was passed in, which is the changes-only
                    // model the presenter built, so it can include "-1.0" delete items.
                    EventBus.getDefault().post(new MarketRemindUpdateEvent(myNoticeModel));
                }else {
                    iPresenter.m2pSaveMyNoticesFail(bean.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWork, int code, String msg) {
                iPresenter.m2pGetNetError(isNetWork,msg);
            }
        });
    }


}
