/*
 * Shared presenter logic for adding economic indicators to the user's selection or removing them
 * from it. An option click shows loading, then asks the model to delete an indicator that is
 * already added, or to add one unless the selection is full. The model answers through the m2p
 * callbacks, which hide loading and either update the selection state in MacroDataHelper or show
 * the error message. EconomicOptionalChangeEvent posts are passed on to the subclass's
 * refreshMySelection. setModel must run before any option click.
 */
package com.evretra.bls.data.economics.add.search.presenter;

import com.evretra.bls.data.economics.add.search.interfaces.BaseEconomicsAddMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.event.EconomicOptionalChangeEvent;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractBaseEconomicsAddPresenter extends ImpBaseEventBusPresenter implements BaseEconomicsAddMVP.IPresenter{
    private final BaseEconomicsAddMVP.IView iView;
    /**
     * Not final: a subclass supplies it through setModel, and it stays null until then.
     */
    private BaseEconomicsAddMVP.IModel iModel;

    protected AbstractBaseEconomicsAddPresenter(BaseEconomicsAddMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }
    public void setModel(BaseEconomicsAddMVP.IModel iModel) {
        this.iModel = iModel;
    }


    @Override
    public void v2pOnClickItem(EconomicDataBean bean) {
        iView.p2vOpenDetail(bean);
    }

    @Override
    public void m2pDeleteSuccess(EconomicDataBean bean) {
        // Model callbacks can arrive after the view has gone, so view updates are skipped whenever
        // isAttach reports false.
        if(!isAttach())
            return;
        iView.p2vHideLoading();
        // Marks the indicator as not selected only after the model has confirmed the delete.
        MacroDataHelper.getInstance().changeEconomocsSelectState(bean,false);
    }

    @Override
    public void m2pDeleteFailure(String message) {
        if(!isAttach())
            return;
        failure(message);
    }

    @Override
    public void m2pAddFailure(String message) {
        if(!isAttach())
            return;
        failure(message);
    }
    /**
     * Used by both failure callbacks: it first ends the loading state that v2pOnOptionClick
     * started, then shows the model's message.
     */
    private void failure(String message){
        iView.p2vHideLoading();
        iView.p2vShowMessage(message);
    }

    @Override
    public void m2pAddSuccess(EconomicDataBean bean) {
        if(!isAttach())
            return;
        iView.p2vHideLoading();
        MacroDataHelper.getInstance().changeEconomocsSelectState(bean,true);
    }

    @Override
    @BLFastClickLimit
    public void v2pOnOptionClick(EconomicDataBean bean) {
        iView.p2vShowLoading();
        // When checkAddEconomic is true the indicator is already selected, so the click acts as a
        // toggle and removes it.
        if(MacroDataHelper.getInstance().checkAddEconomic(bean)) {
            iModel.p2mDelete(bean);
        }else{
            // No model call follows on this branch, so the loading shown above must be hidden here
            // or it would stay on screen.
            if(MacroDataHelper.getInstance().unEnableAdd()){
                iView.p2vHideLoading();
                iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_add_optional_full));
                return;
            }else {
                iModel.p2mAdd(bean);
            }
        }
    }

    /**
     * MAIN thread mode lets refreshMySelection update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(EconomicOptionalChangeEvent event) {
        if(!isAttach())
            return;
        refreshMySelection(event.getBean(),event.isAdd());
    }

    /**
     * The subclass maps the changed bean to a visible row, if it has one, and redraws that row.
     */
    protected abstract void refreshMySelection(EconomicDataBean bean, boolean isAdd);
}
