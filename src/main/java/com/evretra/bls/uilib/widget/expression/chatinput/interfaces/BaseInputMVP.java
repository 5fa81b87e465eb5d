/*
 * Contract between the chat input view and its presenter. p2v methods are called by the presenter
 * on the view, and v2p methods are called by the view on the presenter.
 */
package com.evretra.bls.uilib.widget.expression.chatinput.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;

public interface BaseInputMVP {
    interface IView extends IBaseView {
        void p2vFinish();

        String p2vGetLocalData();

        void p2vDeleteData();

        void p2vInsertExpression(BlExpressionBean bean);
    }

    interface IPresenter extends IBasePresenter {
        void v2pOnSend(String str);

        void v2pSetEditData(String localData);
    }
}
