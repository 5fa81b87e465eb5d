/*
 * Extends the base model with the detail screen's snapshot fetch, watchlist add, delete and
 * lookup, and local news read records. Network calls go through MarketApi with the logged-in user
 * id from LoginUtil and report back asynchronously through MarketDetailMVP.IPresenter callbacks.
 * Read records are served from and written to MarketNewsDao in the calling thread. As in the base
 * class, only sub-code 1000000 counts as success. The add and snapshot calls also route some
 * non-success outcomes to their own callbacks.
 */
package com.evretra.bls.market.detail.main.model;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.interfaces.MarketDetailMVP;
import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.MyStockInfoReturnBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsDao;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketDetailModel extends ImpBaseMarketDetailModel implements MarketDetailMVP.IModel {

    /**
     * The same presenter also goes to super, but it is kept here under the wider type so the
     * detail-only callbacks can be called.
     */
    private final MarketDetailMVP.IPresenter iPresenter;

    public ImpMarketDetailModel(MarketDetailMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    /**
     * Three outcomes: sub-code 1000000 calls the success callback. Sub-code 1006A04 calls the
     * up-limit callback with the server message. Every other sub-code, and any network error,
     * calls the failure callback.
     */
    @Override
    public void p2mAddMyStock(final String stockId) {
        MarketApi.postAddMyStock(stockId, LoginUtil.getUserId(),
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                            iPresenter.m2pAddMyStockSuccess();
                        } else if (TextUtils.equals(returnModel.getSubCode(), "1006A04")) {
                            iPresenter.m2pAddMyStockUpLimit(returnModel.getMessage());
                        } else {
                            iPresenter.m2pAddMyStockFailure(returnModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetWorkError, int errorCode, String msg) {
                        iPresenter.m2pAddMyStockFailure(msg);
                    }
                });
    }

    /**
     * The user id is read from LoginUtil when the call is made. Any reply other than sub-code
     * 1000000, and any error, ends in the failure callback.
     */
    @Override
    public void p2mDeleteMyStock(String stockId) {
        MarketApi.deleteMyStock(stockId, LoginUtil.getUserId(),
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                            iPresenter.m2pDeleteMyStockSuccess();
                        } else {
                            iPresenter.m2pDeleteMyStockFailure(returnModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetWorkError, int errorCode, String msg) {
                        iPresenter.m2pDeleteMyStockFailure(msg);
                    }
                });


    }

    @Override
    public List<MarketNewsBean> p2mGetReadRecords(List<String> codes) {
        // Returns whatever the DAO finds for the given codes; no request is made.
        return MarketNewsDao.findData(codes);
    }

    @Override
    public void p2mSaveReadRecord(MarketNewsBean bean) {
        // Looks the news id up first and saves only when nothing is found, so saving the same bean
        // twice stores one record.
        if (MarketNewsDao.findData(bean.getNewsId()) == null) {
            MarketNewsDao.save(bean);
        }
    }

    @Override
    public void p2mGetDetail(String stockId) {
        // The snapshot API takes a list of ids; this screen always sends one.
        List<String> list = new ArrayList<>();
        list.add(stockId);
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(new MarketSnapshotRequestBean(list)),
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                            List<MarketStockValueBean> valueList =
                                    BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockValueBean.class);
                            // An empty result still counts as a failure: the presenter gets code
                            // "-1" and the localized request-failed message instead of a bean.
                            if (valueList.size() == 0) {
                                iPresenter.m2pGetDetailFail("-1", BLResUtils.getString(R.string.market_require_fail));
                            } else {
                                // The helper gets the whole list before the push flag is cleared
                                // on each bean.
                                MarketHelper.getInstance().updataValueByApi(valueList);
                                // Marks every fetched bean as not pushed.
                                for (MarketStockValueBean valueBean : valueList) {
                                    valueBean.setPush(false);
                                }
                                // Only the first snapshot is passed on, which for a one-id request
                                // is the requested stock.
                                iPresenter.m2pGetDetailSuccess(valueList.get(0));
                            }
                        } else {
                            // A rejected request passes the server's own sub-code and message to
                            // the failure callback.
                            iPresenter.m2pGetDetailFail(returnModel.getSubCode(), returnModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetWorkError, int errorCode, String msg) {
                        // Transport failures go to a separate callback that keeps the
                        // isNetWorkError flag, so the presenter can tell network errors from
                        // server rejections.
                        iPresenter.m2pGetDetailNetError(isNetWorkError, msg);
                    }
                });
    }

    @Override
    public void p2mGetMyStockInfo(String code) {
        // A logged-out user is reported as not holding the stock and having 0 notices, and no
        // request is sent.
        if (!LoginUtil.isLogin()){
            iPresenter.m2pGetMySotckInfoSuccess(false,0);
            return;
        }
        MarketApi.getMyStockInfo(code, LoginUtil.getUserId(),
                new SimpleCallBack() {
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                            MyStockInfoReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(),MyStockInfoReturnBean.class);
                            // The server's myStock value is turned into a boolean by comparing it
                            // with 1; for example, 0 or 2 both give false.
                            iPresenter.m2pGetMySotckInfoSuccess(bean.getMyStock()==1,bean.getNoticeCount());
                        }
                    }

                    @Override
                    public void onError(boolean isNetWorkError, int errorCode, String msg) {
                    }
                });
    }

}
