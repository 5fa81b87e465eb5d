/*
 * Fetches the two lists behind the recommendation grid, the hot-stock list and the logged-in
 * user's own stock list, parses each JSON body into beans and reports the result back to the
 * presenter through its m2p callbacks. Snapshot quote requests come from the inherited base model,
 * which receives the same presenter.
 */
package com.evretra.bls.market.marketrecommend.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.model.ImpBaseMarketStockListModel;
import com.evretra.bls.market.marketrecommend.interfaces.MarketRecommendMVP;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketRecommendModel extends ImpBaseMarketStockListModel implements MarketRecommendMVP.IModel {
    /**
     * Held separately from the base class copy so that the recommendation-specific callbacks can
     * be called without casting.
     */
    private final MarketRecommendMVP.IPresenter iPresenter;

    public ImpMarketRecommendModel(MarketRecommendMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetRecommend() {
        MarketApi.getHotStocksTop(0, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this exact subCode counts as success; any other subCode is sent on to
                // m2pGetFailure together with the server's message.
                if(TextUtils.equals(returnModel.getSubCode(), "1000000")){
                    //返回数据成功.
                    List<MarketStockValueBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockValueBean.class);
                    iPresenter.m2pGetRecommendSuccess(list);
                }else {
                    //返回数据失败
                    iPresenter.m2pGetFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isTimeout, int code, String message) {
                //请求接口失败
                iPresenter.m2pGetNetError(isTimeout, message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void p2mGetMySelect() {
        // When logged out the method returns without any callback, so the presenter's stock list
        // keeps whatever it last held.
        if(!LoginUtil.isLogin()){
            return;
        }
        MarketApi.getMyStocks(LoginUtil.getUserId(), 0L, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // A non-success subCode here produces no callback at all, unlike the
                // recommendation request.
                if(TextUtils.equals(returnModel.getSubCode(), "1000000")){
                    //返回数据成功.
                    List<MarketStockBaseBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockBaseBean.class);
                    iPresenter.m2pGetMyStockSuccess(list);
                }
            }

            @Override
            public void onError(boolean isTimeout, int code, String message) {
                //请求接口失败时按空自选处理
                iPresenter.m2pGetMyStockSuccess(new ArrayList<MarketStockBaseBean>());
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
