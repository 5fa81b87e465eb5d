/*
 * Model for the sub-search screen that only stores its presenter reference; it makes no requests
 * and holds no other state.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.model;

import com.evretra.bls.uilib.module.common.basesubsearch.interfaces.BaseSubSearchMVP;

public class ImpBaseSubSearchModel implements BaseSubSearchMVP.IModel {
    private final BaseSubSearchMVP.IPresenter iPresenter;

    public ImpBaseSubSearchModel(BaseSubSearchMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }
}
