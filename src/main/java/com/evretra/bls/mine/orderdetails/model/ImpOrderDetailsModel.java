/*
 * Fetches the user's subscription details through MineApi and parses the body into month groups.
 * Every outcome is reported to the presenter through the single getDataSuccess call, with a
 * success or fail status.
 */
package com.evretra.bls.mine.orderdetails.model;

import com.evretra.bls.mine.orderdetails.entity.SubscribeOrderModel;
import com.evretra.bls.mine.orderdetails.interfaces.OrderDetailsMVP;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpOrderDetailsModel implements OrderDetailsMVP.IModel {
    private final OrderDetailsMVP.IPresenter iPresenter;

    public ImpOrderDetailsModel(OrderDetailsMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetNotificationSet() {
        MineApi.getMySubscribeDetails(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub code counts as success; any other code becomes a fail status
                // carrying the server message.
                if (returnModel.getSubCode().equals("1000000")) {
                    if (null != returnModel.getBodyMessage()) {
                        List<SubscribeOrderModel> dateList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), SubscribeOrderModel.class);
                        iPresenter.getDataSuccess(HttpStatusBean.commonSuccess(), dateList);
                    } else {
                        // A success with no body yields a null list, which the presenter treats as
                        // empty.
                        iPresenter.getDataSuccess(HttpStatusBean.commonSuccess(), null);
                    }
                } else {
                    iPresenter.getDataSuccess(HttpStatusBean.commonFail(returnModel.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // Network and server errors are reported alike; only msg reaches the presenter.
                iPresenter.getDataSuccess(HttpStatusBean.commonFail(msg), null);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
