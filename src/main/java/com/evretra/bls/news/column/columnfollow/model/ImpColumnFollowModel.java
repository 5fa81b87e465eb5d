/*
 * Fetches the subscription list for a query and reports the outcome to the presenter through
 * m2pGetSubscriptionListResult. The request is asynchronous: NewsApi runs it, and either onSuccess
 * or onError answers, and each sends exactly one result. The parent column-list model gets the
 * same presenter, so the inherited behaviour reports to it as well.
 */
package com.evretra.bls.news.column.columnfollow.model;

import android.text.TextUtils;

import com.evretra.bls.news.column.columnfollow.entity.SubscriptionListModel;
import com.evretra.bls.news.column.columnfollow.interfaces.ColumnFollowMVP;
import com.evretra.bls.news.column.columnlist.model.ImpColumnListModel;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.QuerySubscriptionModel;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpColumnFollowModel extends ImpColumnListModel implements ColumnFollowMVP.IModel {

    private final ColumnFollowMVP.IPresenter iPresenter;

    public ImpColumnFollowModel(ColumnFollowMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter=iPresenter;
    }

    @Override
    public void p2mPostSubscriptionList(QuerySubscriptionModel querySubscriptionModel) {
        NewsApi.postSubscriptionList(querySubscriptionModel, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only a response whose sub-code equals this string has its body parsed; any other
                // sub-code sends the server message with a null list.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    SubscriptionListModel model=BLJsonUtils.fromJson(returnModel.getBodyMessage(),SubscriptionListModel.class);
                    // The author list is used when present; otherwise the topic list is sent,
                    // which may itself be null, so the presenter can get a success status with no
                    // list.
                    if(model.authorNewsColumnList!=null){
                        iPresenter. m2pGetSubscriptionListResult(new HttpStatusBean(true),model.authorNewsColumnList);
                    }else {
                        List<ColumnBaseBean> topicNewsColumnList = model.topicNewsColumnList;
                        iPresenter. m2pGetSubscriptionListResult(new HttpStatusBean(true),model.topicNewsColumnList);
                    }

                }else{
                    iPresenter. m2pGetSubscriptionListResult(new HttpStatusBean(true,returnModel.getMessage()),null);
                }
            }

            @Override
            public void onError(boolean isServerError, int code, String errorMsg) {
                // Transport or server failures pass the error flag and message through unchanged,
                // always with a null list.
                iPresenter. m2pGetSubscriptionListResult(new HttpStatusBean(isServerError,errorMsg),null);
            }
        });
    }

}
