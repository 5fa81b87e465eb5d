/*
 * Links the follow-list view to its model: v2pGetData asks the model for the subscription list of
 * the current listType, and the model's result goes straight back to the view. listType must be
 * set through m2pSetColumnType before the first fetch, because the query carries it.
 */
package com.evretra.bls.news.column.columnfollow.presenter;

import com.evretra.bls.news.column.columnfollow.interfaces.ColumnFollowMVP;
import com.evretra.bls.news.column.columnfollow.model.ImpColumnFollowModel;
import com.evretra.bls.news.column.columnlist.presenter.ImpColumnListPresenter;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.news.entity.QuerySubscriptionModel;

import java.util.List;

public class ImpColumnFollowPresenter extends ImpColumnListPresenter implements ColumnFollowMVP.IPresenter {

    private final ColumnFollowMVP.IModel iModel;
    private final ColumnFollowMVP.IView iView;

    public ImpColumnFollowPresenter(ColumnFollowMVP.IView iView) {
        super(iView);
        // The model gets this presenter as its callback target, so its results come back through
        // m2pGetSubscriptionListResult.
        this.iModel=new ImpColumnFollowModel(this);
        this.iView=iView;


    }


    @Override
    public void v2pGetData() {
        iModel.p2mPostSubscriptionList(new QuerySubscriptionModel(listType));

    }

    @Override
    public void m2pGetSubscriptionListResult(HttpStatusBean bean, List<ColumnBaseBean> list) {
        iView.p2vShowData(bean,list);
    }

    @Override
    public void m2pSetColumnType(int type) {
        // Called when the fragment builds its view, before any request is made.
        listType=type;
    }
}
