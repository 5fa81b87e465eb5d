/*
 * Contract for the plat selection screen: v2p calls run from view to presenter, p2v from presenter
 * to view, p2m from presenter to model, and the model reports the fetched symbol list back through
 * the two m2p methods.
 */
package com.evretra.bls.mine.platselect.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;

import java.util.List;

public interface PlatSelectMVP {

    interface IView extends IBaseView {

        PlatSelectEvent p2vGetPlat();

        void p2vRefreshData();

        void p2vShowError(boolean isFromError);

        void p2vShowData(List<String> dataList, PlatSelectEvent platSelectEvent);
    }

    interface IPresenter extends IBasePresenter {

        void v2pSelect(PlatSelectEvent platSelectEvent);

        void v2pGetFirstDataList();

        void v2pOnClickItem(List<String> mMessageList, List<String> mSelectList, int position);

        /**
         * Implemented as a check of whether the item at position is in the current selection.
         */
        boolean v2pIsA(int position);

        void v2pFinish();

        void m2pGetSymbolSuccess(List<String> dataList);

        void m2pGetSymbolFailure(boolean isFromError, String message);
    }

    interface IModel extends IBaseModel {

        void p2mGetSymbolList();
    }
}
