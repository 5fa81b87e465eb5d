/*
 * Fetches the symbol list through NewsApi and reports the outcome to the presenter it was built
 * with.
 */
package com.evretra.bls.mine.platselect.model;

import com.evretra.bls.mine.platselect.interfaces.PlatSelectMVP;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpPlatSelectModel implements PlatSelectMVP.IModel {
    private final PlatSelectMVP.IPresenter iPresenter;

    public ImpPlatSelectModel(PlatSelectMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetSymbolList() {
        NewsApi.getCalendarSymbolList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub code counts as success; the body is then parsed as a JSON array of
                // strings, and the presenter ignores a null list.
                if (StringUtil.isEquals(returnModel.getSubCode(), "1000000")) {
                    List<String> dataList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), String.class);
                    iPresenter.m2pGetSymbolSuccess(dataList);
                } else {
                    // A reply with any other sub code is reported with isFromError true and the
                    // server's message, while transport errors pass on isNetError.
                    iPresenter.m2pGetSymbolFailure(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errMode, String errMsg) {
                iPresenter.m2pGetSymbolFailure(isNetError, errMsg);
            }
        });
    }
}
