/*
 * Implements the model side of the detail contract. It calls MarketApi for adding, removing and
 * looking up a stock, and AccountHelper for the account list. Each reply goes back to the
 * presenter given at construction. The add and delete calls send the stock code with the logged-in
 * user id and branch on the reply's sub-code. The lookup parses the body into
 * MyStockInfoReturnBean. The account lookup passes AccountHelper's results through unchanged. The
 * only state is that presenter reference, so calls may come in any order.
 */
package com.evretra.bls.market.detail.main.v2;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MyStockInfoReturnBean;
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean;
import com.evretra.bls.market.marketmocktrading.view.AccountHelper;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MarketDetailV2Model implements MarketDetailV2MVP.IModel {
    /**
     * Sole receiver of every result; it is fixed at construction, so one model instance serves one
     * presenter.
     */
    private final MarketDetailV2MVP.IPresenter iPresenter;

    public MarketDetailV2Model( MarketDetailV2MVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mAddMyStock(String code) {
        MarketApi.postAddMyStock(code, LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code "1000000" counts as success. "1006A04" goes to the up-limit
                // callback with the server message, and any other sub-code goes to the general
                // failure callback.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pAddMyStockSuccess();
                } else if (TextUtils.equals(returnModel.getSubCode(), "1006A04")) {
                    //达到上限
                    iPresenter.m2pAddMyStockUpLimit(returnModel.getMessage());
                } else {
                    iPresenter.m2pAddMyStockFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                // Transport errors reuse the failure callback with the error string, so the
                // presenter gets the same call as for a rejected sub-code.
                iPresenter.m2pAddMyStockFailure(s);
            }
        });
    }

    @Override
    public void p2mDeleteMyStock(String code) {
        MarketApi.deleteMyStock(code, LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Unlike add, delete has no separate limit case: every sub-code other than
                // "1000000" is a failure.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteMyStockSuccess();
                } else {
                    iPresenter.m2pDeleteMyStockFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pDeleteMyStockFailure(s);
            }
        });
    }

    @Override
    public void p2mGetMyStockInfo(String code) {
        // Logged-out users skip the request: the presenter hears at once that the stock is not in
        // the list, with 0 notices.
        if (!LoginUtil.isLogin()){
            iPresenter.m2pGetMySotckInfoSuccess(false,0);
            return;
        }
        MarketApi.getMyStockInfo(code, LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    MyStockInfoReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MyStockInfoReturnBean.class);
                    // Membership is true only when getMyStock() returns exactly 1; for example, a
                    // body with myStock 1 and noticeCount 3 yields (true, 3), while myStock 0 or 2
                    // yields false.
                    iPresenter.m2pGetMySotckInfoSuccess(bean.getMyStock() == 1,bean.getNoticeCount());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {

            }
        });
    }

    @Override
    public void p2vGetCT4Account() {
        // The success lambda hands the AcctListBean on unchanged. The failure lambda passes its
        // two strings in order as the code and message arguments of m2pGetCt4AccountFail.
        AccountHelper.Companion.getAccountList(new Function1<AcctListBean, Unit>() {
            @Override
            public Unit invoke(AcctListBean acctListBean) {
                iPresenter.m2pGetCt4AccountSuccess(acctListBean);
                return null;
            }
        }, new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s2) {
                iPresenter.m2pGetCt4AccountFail(s,s2);
                return null;
            }
        });
    }
}
