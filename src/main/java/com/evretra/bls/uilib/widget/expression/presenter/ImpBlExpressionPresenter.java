/*
 * Builds the expression group list shown by the view and turns clicks into insert events on the
 * default EventBus. The list always starts with the small group. Big groups follow unless the view
 * wants small only; if none are present, BlExpressionUtil.initBigExpression is called, and a later
 * BlExpressionLoadEvent on the main thread rebuilds the list.
 */
package com.evretra.bls.uilib.widget.expression.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;
import com.evretra.bls.uilib.widget.expression.interfaces.BlExpressionMVP;
import com.evretra.bls.uilib.widget.expression.model.ImpBlExpressionModel;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionInsertEvent;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionLoadEvent;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpBlExpressionPresenter extends ImpBaseEventBusPresenter implements BlExpressionMVP.IPresenter {

    private final BlExpressionMVP.IModel iModel;
    private final BlExpressionMVP.IView iView;

    /**
     * Null until v2pInitData runs; index 0 is always the small group.
     */
    private List<BlExpressionGroupBean> groupBeans;

    public ImpBlExpressionPresenter(BlExpressionMVP.IView iView) {
        super(iView);
        iModel = new ImpBlExpressionModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pInitData() {
        groupBeans = new ArrayList<>();
        groupBeans.add(BlExpressionUtil.getInstance().getSmallGroup());
        if (iView.p2vIsOnlySmall()) {
            iView.p2vShowData(groupBeans);
        } else {
            groupBeans.addAll(BlExpressionUtil.getInstance().getBigGroupBeans());
            iView.p2vShowData(groupBeans);
            // A size of 1 means getBigGroupBeans returned nothing, so big expressions are
            // requested.
            if (groupBeans.size() == 1) {
                BlExpressionUtil.getInstance().initBigExpression();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlExpressionLoadEvent(BlExpressionLoadEvent event) {
        // A small-only view or an empty event leaves the list untouched. Otherwise the same list
        // object is refilled, so the view's earlier reference sees the new groups as well.
        if (!iView.p2vIsOnlySmall() && event.getBigGroupBeans().size() > 0) {
            groupBeans.clear();
            groupBeans.add(BlExpressionUtil.getInstance().getSmallGroup());
            groupBeans.addAll(event.getBigGroupBeans());
            iView.p2vShowData(groupBeans);
        }
    }

    @Override
    public void v2pOnClickGroup(BlExpressionGroupBean bean) {
        // indexOf matches with equals, so a group not in the list yields -1, and that is passed to
        // the view unchanged.
        iView.p2vShowGroup(groupBeans.indexOf(bean));
    }

    @Override
    public void v2pOnClickItem(BlExpressionGroupBean groupBean, BlExpressionBean expressionBean) {

        if (groupBean.isSmall()) {
            // A small-group click is dropped if the expression isn't in that group's details or
            // has no URL.
            if (groupBean.getExpressionDetails().indexOf(expressionBean) == -1) {
                return;
            }
            if (expressionBean.getExpressionUrl() != null) {
                EventBus.getDefault().post(new BlExpressionInsertEvent(expressionBean, false, true));
            }
        } else {
            EventBus.getDefault().post(new BlExpressionInsertEvent(expressionBean, false, false));
        }
    }

    @Override
    public void v2pClickDelete() {
        EventBus.getDefault().post(new BlExpressionInsertEvent(null, true, true));
    }
}
