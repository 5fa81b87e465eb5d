/*
 * Loads the pair type list for the main screen with a cache-first approach, and fetches
 * correlation data for sharing. p2mGetType reports the JSON cached in the database unless a
 * refresh is requested, and then always queries the server. A reply with sub code "1000000" is
 * reported and saved in the background unless it matches the cache. Failures reach the presenter
 * only when nothing was cached. dealData parses the list and builds the refresh-time label from
 * the reply's extra field. All results return through the presenter's m2p callbacks.
 */
package com.evretra.bls.data.market.relative.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.relative.main.interfaces.PairRelativeMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

public class ImpPairRelativeModel implements PairRelativeMVP.IModel {
    private final PairRelativeMVP.IPresenter iPresenter;

    public ImpPairRelativeModel(PairRelativeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetType(boolean isRefresh) {
        String cache = CacheDao.find(CacheBean.getMacroDataPairRelativeType());

        if (cache != null && !isRefresh) {
            // Passes an empty extra, so no update time comes from this call.
            dealData(cache, "");
        }

        MacroDataApi.getCorrelationSymbolList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel value) {
                if (TextUtils.equals(value.getSubCode(), "1000000")) {
                    // Fresh data is reported even when it equals the cache, so one call can
                    // produce two m2pGetSuccess calls.
                    dealData(value.getBodyMessage(), value.getExtra());
                    //保存数据在数据库中
                    if (cache != null && TextUtils.equals(cache, value.getBodyMessage()))
                        return;
                    // Reached only when there was no cache or the body differs from it; the write
                    // runs off the calling thread.
                    SimpleTask.runInBackground(() ->
                            CacheDao.save(new CacheBean(CacheBean.getMacroDataPairRelativeType(), value.getBodyMessage())));
                } else {
                    // When cached content is already shown, a failed reply is ignored so the
                    // cached content stays on screen.
                    if (cache == null) iPresenter.m2pGetFail(true, value.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                // Same rule as a bad sub code: an error is reported only when nothing was cached.
                if (cache == null) iPresenter.m2pGetFail(isNetError, errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mGetShareData(String assetTypeId) {
        MacroDataApi.getSymbolCorrelation(assetTypeId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel value) {
                if (TextUtils.equals(value.getSubCode(), "1000000")) {
                    // An empty body counts as success with a null list, not as a failure.
                    if (StringUtil.isEmpty(value.getBodyMessage())) {
                        iPresenter.m2pGetShareDataSuccess(assetTypeId, null);
                    } else {
                        List<PairRelativeValueBean> list = BLJsonUtils.fromJsonToList(value.getBodyMessage(), PairRelativeValueBean.class);
                        iPresenter.m2pGetShareDataSuccess(assetTypeId, list);
                    }

                } else {
                    iPresenter.m2pGetShareDataFail(assetTypeId, true, value.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pGetShareDataFail(assetTypeId, isNetError, errorMsg);
            }
        });
    }

    private void dealData(String cache, String extra) {
        List<PairRelativeTypeBean> listData = BLJsonUtils.fromJsonToList(cache, PairRelativeTypeBean.class);
        PairRelativeExtraBean bean = BLJsonUtils.fromJson(extra, PairRelativeExtraBean.class);

        if (bean != null && !TextUtils.isEmpty(bean.getUpdateTime())) {
            // updateTime must be numeric, since Long.parseLong throws on any other text.
            long time = Long.parseLong(bean.getUpdateTime());

            String currentTime = BLDateFormat.INSTANCE.formatTime(time, BLDateFormat.getFormatYMDHm());

            String updateFrequencyDesc = BLStringUtils.getString(R.string.macrodata_updateFrequency_desc, bean.getFrequency());

            // Produces a label such as "<formatted time> (<frequency text>)".
            iPresenter.m2pGetSuccess(listData, currentTime + " " + "(" + updateFrequencyDesc + ")");
        } else {
            // Without an extra bean or update time, the label falls back to "- -".
            iPresenter.m2pGetSuccess(listData, "- -");
        }
    }
}
