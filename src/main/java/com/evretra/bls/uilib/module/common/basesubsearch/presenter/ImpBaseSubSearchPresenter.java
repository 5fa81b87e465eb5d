/*
 * Abstract presenter base that pairs a sub-search view with a fresh ImpBaseSubSearchModel built
 * around this presenter; concrete subclasses add the search-specific behaviour.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.interfaces.BaseSubSearchMVP;
import com.evretra.bls.uilib.module.common.basesubsearch.model.ImpBaseSubSearchModel;

public abstract class ImpBaseSubSearchPresenter extends ImpBasePresenter implements BaseSubSearchMVP.IPresenter {
    private final BaseSubSearchMVP.IView iView;
    private final BaseSubSearchMVP.IModel iModel;

    public ImpBaseSubSearchPresenter(BaseSubSearchMVP.IView iView) {
        super(iView);
        // Passing this before the constructor finishes is harmless here, because the model's
        // constructor only stores the reference.
        this.iModel = new ImpBaseSubSearchModel(this);
        this.iView = iView;
    }
}
