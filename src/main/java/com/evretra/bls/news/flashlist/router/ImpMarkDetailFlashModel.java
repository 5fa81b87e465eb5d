/*
 * Fetches one page of flash news related to a stock and reports it to the presenter. A successful
 * reply is parsed into MarketFlashBean; its time-paged list goes to m2pGetSuccess and its tag ids
 * are stored in NewsTagsHelper. Any other reply, or a transport error, goes to m2pGetNetError.
 */
package com.evretra.bls.news.flashlist.router;

import android.text.TextUtils;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashlist.model.ImpFlashListModel;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

public class ImpMarkDetailFlashModel extends ImpFlashListModel {
    public ImpMarkDetailFlashModel(FlashListMVP.IPresenter iPresenter) {
        super(iPresenter);
    }


    /**
     * isImportant, stockId and timeStamp go straight to NewsApi. The presenter passes the current
     * time for a first page and the last loaded item's release date for later pages.
     */
    public void p2mGetDataByStockId(boolean isImportant, String stockId, long timeStamp) {
        NewsApi.getRelatedNewsPageByCategory(isImportant, stockId, timeStamp, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel t) {
                // Only the subCode "1000000" is treated as success. Any other subCode is reported
                // as an error with hasNetwork true and the server's own message.
                if (TextUtils.equals(t.getSubCode(), "1000000")) {
                    MarketFlashBean listModel = BLJsonUtils.fromJson(t.getBodyMessage(), MarketFlashBean.class);
                    // The page is handed to the presenter before the tag ids are saved.
                    iPresenter.m2pGetSuccess(listModel.getAiNewsModelTimePageModel());
                //保存最新的标签
                    NewsTagsHelper.getInstance().setReturnTags(listModel.getTagIdList());
                } else {
                    iPresenter.m2pGetNetError(true, t.getMessage());
                }
            }

            @Override
            public void onError(boolean hasNetwork, int errorCode, String error) {
                // 2: no network
                if (errorCode == 2) {
                    // The raw error text is replaced by the localized network error string, and
                    // hasNetwork is forced to false whatever the callback reported.
                    iPresenter.m2pGetNetError(false, BLResUtils.getString(R.string.commonlib_network_err));
                } else {
                    iPresenter.m2pGetNetError(hasNetwork, error);
                }
            }
        });
    }


}
