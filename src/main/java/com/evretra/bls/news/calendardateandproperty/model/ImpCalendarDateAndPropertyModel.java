/*
 * Loads either the category list or the attribute list through NewsApi and hands the result to the
 * presenter given in the constructor. A successful response body is parsed into beans for the
 * presenter, and the same raw JSON is then saved to CacheDao on a background task under a key for
 * that list. Any other sub-code, or a transport error, goes to the presenter's single failure
 * callback instead. The two request methods are independent and share only the presenter
 * reference.
 */
package com.evretra.bls.news.calendardateandproperty.model;

import android.text.TextUtils;

import com.evretra.bls.news.calendardateandproperty.entity.AttributeReturnBean;
import com.evretra.bls.news.calendardateandproperty.entity.CategoryReturnBean;
import com.evretra.bls.news.calendardateandproperty.interfaces.CalendarDateAndPropertyMVP;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpCalendarDateAndPropertyModel implements CalendarDateAndPropertyMVP.IModel {

    /**
     * Every outcome of both requests, success or failure, is reported to this presenter.
     */
    private final CalendarDateAndPropertyMVP.IPresenter iPresenter;

    public ImpCalendarDateAndPropertyModel(CalendarDateAndPropertyMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetCategory() {
        NewsApi.getEconomicsCategory(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only the sub-code "1000000" takes the success path. Any other code reports
                // failure with isNetError false and the server's message, even if a body came
                // back.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    dealCategoryData(model.getBodyMessage());
                    // The cache write is scheduled only after the presenter has been given the
                    // parsed data, so saving the raw JSON never delays the display. It is stored
                    // under the calendar category key.
                    SimpleTask.runInBackground(() -> CacheDao.save(new CacheBean(CacheBean.getCalendarCategory(),
                            model.getBodyMessage())));
                } else {
                    iPresenter.m2pGetDataFailure(false, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                // The network-error flag is passed through so the presenter can choose how to show
                // the failure.
                iPresenter.m2pGetDataFailure(isNetError, errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void dealCategoryData(String data) {
        // An empty list reaches the presenter as it is, and the presenter shows the empty state
        // for it.
        List<CategoryReturnBean> selectBeans = BLJsonUtils.fromJsonToList(data, CategoryReturnBean.class);
        iPresenter.m2pGetCategorySuccess(selectBeans);
    }

    @Override
    public void p2mGetAttribute() {
        NewsApi.getEconomicsAttribute(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Uses the same success test as the category request.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    dealAttributeData(model.getBodyMessage());
                    // Stored under its own attribute key, so it does not overwrite the cached
                    // category JSON.
                    SimpleTask.runInBackground(() -> CacheDao.save(new CacheBean(CacheBean.getCalendarAttribute(),
                            model.getBodyMessage())));
                } else {
                    iPresenter.m2pGetDataFailure(false, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pGetDataFailure(isNetError, errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void dealAttributeData(String data) {
        List<AttributeReturnBean> selectBeans = BLJsonUtils.fromJsonToList(data, AttributeReturnBean.class);
        iPresenter.m2pGetAttributeSuccess(selectBeans);
    }
}
