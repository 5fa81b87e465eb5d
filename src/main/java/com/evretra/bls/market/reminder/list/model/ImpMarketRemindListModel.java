/*
 * Network side of the reminder list. It loads the user's reminders, deletes a batch by id and
 * toggles one reminder on or off, each through MarketApi with the logged-in user id. Every request
 * succeeds only when the reply's sub-code equals "1000000"; any other sub-code, or an error
 * callback, is sent to the presenter's matching fail method. The presenter is fixed at
 * construction and receives every result.
 */
package com.evretra.bls.market.reminder.list.model;

import android.text.TextUtils;

import com.evretra.bls.market.reminder.entity.DeleteNoticesReqBean;
import com.evretra.bls.market.reminder.entity.MarketRemindSlideType;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.list.interfaces.MarketRemindListMVP;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpMarketRemindListModel implements MarketRemindListMVP.IModel {

    private final MarketRemindListMVP.IPresenter iPresenter;
    public ImpMarketRemindListModel(MarketRemindListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
        // The user id is read at call time, so a later login or logout affects only the next
        // request.
        MarketApi.getMyNotices(LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // The body message is parsed as a JSON array into rows and passed on as
                    // parsed; an empty list reaches the success method as well.
                    List<StockNoticeModel> stockNoticeModels = BLJsonUtils.fromJsonToList(model.getBodyMessage(), StockNoticeModel.class);
                    iPresenter.m2pGetDataSucess(stockNoticeModels);
                } else {
                    // A rejected sub-code sends true as the first argument, together with the
                    // server's message.
                    iPresenter.m2pGetDataNetFail(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pGetDataNetFail(isNetError, errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void p2mDeleteNotices(List<String> noticeIdList) {
        DeleteNoticesReqBean deleteNoticesReqBean =new DeleteNoticesReqBean();
        // The caller's list itself is stored in the bean and also echoed back on success, so
        // changing it before the reply arrives changes both.
        deleteNoticesReqBean.setStockNoticeIds(noticeIdList);
        deleteNoticesReqBean.setUid(LoginUtil.getUserId());
        MarketApi.deleteMyNotices(BLJsonUtils.toJson(deleteNoticesReqBean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only this sub-code counts as deleted; everything else reports failure with the
                // server message.
                if(TextUtils.equals(model.getSubCode(), "1000000")){
                    iPresenter.m2pDelNoticesSuccess(noticeIdList);
                }else{
                    iPresenter.m2pDelNoticesFail(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pDelNoticesFail(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void p2mSetNoticeState(StockNoticeModel noticeModel) {
        // Computes the target state: 1 gives 0, and any other value, such as 0, gives 1.
        final int enable = noticeModel.getEnabled()==MarketRemindSlideType.NOTICE_ENABLE ? MarketRemindSlideType.NOTICE_DISABLE : MarketRemindSlideType.NOTICE_ENABLE;
        MarketApi.putEnableMyNotice(enable, noticeModel.getStockNoticeId(),LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if(TextUtils.equals(model.getSubCode(), "1000000")){
                    // The local row changes only after the server confirms, so on failure it still
                    // holds the old value.
                    noticeModel.setEnabled(enable);
                    iPresenter.m2pSetRemindStateSuccess(noticeModel);
                }else{
                    iPresenter.m2pSetRemindStateFail(model.getMessage(),noticeModel);
                }

            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                // A transport error also returns the row unchanged, just as a rejected sub-code
                // does.
                iPresenter.m2pSetRemindStateFail(errorMsg,noticeModel);
            }

            @Override
            public void onCompleted() {

            }
        });


    }
}
