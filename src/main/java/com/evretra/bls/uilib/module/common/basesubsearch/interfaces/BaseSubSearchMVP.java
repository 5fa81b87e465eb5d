/*
 * Sub-search MVP contract: the model and view add nothing to their bases, while the presenter
 * gains one callback receiving the clicked item.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface BaseSubSearchMVP {
    interface IModel extends IBaseModel {

    }

    interface IView<T> extends IBaseView {

    }

    interface IPresenter<T> extends IBasePresenter {

        void v2pOnClickItem(T item);
    }
}
