/*
 * Receives expression insert events from EventBus on the main thread and routes them to the view.
 * Small events delete or insert a single key in the input. Any other event, and any send, ends the
 * input through p2vFinish.
 */
package com.evretra.bls.uilib.widget.expression.chatinput.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionInsertEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpBaseInputPresenter extends ImpBaseEventBusPresenter implements BaseInputMVP.IPresenter {
    private final BaseInputMVP.IView iView;

    public ImpBaseInputPresenter(BaseInputMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlExpressionInsertEvent(BlExpressionInsertEvent event) {
        // Events that arrive after the view has detached are dropped.
        if (!isAttach()) return;
        if (event.isSmall()) {
            if (event.isDelete())
                iView.p2vDeleteData();
            else
                iView.p2vInsertExpression(event.getBean());
        }else
            insert(event);
    }

    /**
     * Here a non-small expression only closes the input.
     */
    public void insert(BlExpressionInsertEvent event) {
        iView.p2vFinish();
    }

    @Override
    public void v2pOnSend(String str) {
        iView.p2vFinish();
    }

    /**
     * Empty here, so the draft passed from onBackPressed is not kept by this class.
     */
    @Override
    public void v2pSetEditData(String localData) {

    }
}
