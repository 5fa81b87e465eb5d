package com.evretra.bls.uilib.base.mvp;

import com.evretra.commonlib.utils.EventBusUtil;

/**
 * A presenter that receives EventBus events: it registers itself when built and unregisters in
 * detachView.
 */
public class ImpBaseEventBusPresenter extends ImpBasePresenter {

    public ImpBaseEventBusPresenter(IBaseView mBaseView) {
        super(mBaseView);
        EventBusUtil.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBusUtil.unregister(this);
    }
}
