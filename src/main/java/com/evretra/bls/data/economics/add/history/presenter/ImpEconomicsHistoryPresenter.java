/*
 * Mediates between the indicator list view and its model. Model results that arrive after the view
 * is detached are dropped, and the last delivered list is kept so that a selection change can be
 * mapped to a row.
 */
package com.evretra.bls.data.economics.add.history.presenter;

import com.evretra.bls.data.economics.add.history.interfaces.EconomicsHistoryMVP;
import com.evretra.bls.data.economics.add.history.model.ImpEconomicsHistoryModel;
import com.evretra.bls.data.economics.add.search.presenter.AbstractBaseEconomicsAddPresenter;
import com.evretra.bls.data.entity.EconomicDataBean;

import java.util.ArrayList;
import java.util.List;

public class ImpEconomicsHistoryPresenter extends AbstractBaseEconomicsAddPresenter implements EconomicsHistoryMVP.IPresenter {

    private final EconomicsHistoryMVP.IView iView;
    /**
     * Created during field initialization with this presenter, which happens before the
     * constructor body registers the model with the base class through setModel.
     */
    private final EconomicsHistoryMVP.IModel iModel = new ImpEconomicsHistoryModel(this);
    private List<EconomicDataBean> dataBeans = new ArrayList<>();

    public ImpEconomicsHistoryPresenter(EconomicsHistoryMVP.IView view) {
        super(view);
        this.iView = view;
        setModel(iModel);
    }

    @Override
    public void v2pInitData() {
        iModel.p2mGetData();
    }

    @Override
    public void m2pGetDataSuccess(List<EconomicDataBean> datas) {
        if (!isAttach()) return;
        // Kept so that refreshMySelection can find the row of a bean later.
        dataBeans = datas;
        iView.p2vShowData(datas);
    }

    @Override
    public void m2pGetNetError(boolean isNo, String msg) {
        if (!isAttach()) return;
        iView.p2vShowError(isNo);
    }

    @Override
    protected void refreshMySelection(EconomicDataBean data, boolean isMySelection) {
        // indexOf relies on the bean's equals; if the bean is not in the last delivered list,
        // including before any load succeeds, no row is refreshed.
        int i = dataBeans.indexOf(data);
        if (i != -1) {
            iView.p2vRefresh(i);
        }
    }
}
