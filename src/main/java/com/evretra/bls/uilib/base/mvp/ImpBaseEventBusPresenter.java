package com.evretra.bls.uilib.base.mvp;

import com.evretra.commonlib.utils.EventBusUtil;

/**
 * A presenter that receives EventBus events: it registers itself when built and unregisters in
 * detachView.
 */
public class ImpBaseEventBusPresenter extends ImpBasePresenter {

    public ImpBaseEventBusPresenter(IBaseView mBaseView) {
        super(mBaseView);
        try {
            EventBusUtil.register(this);
        } catch (org.greenrobot.eventbus.EventBusException e) {
            // A presenter of this kind without @Subscribe methods (ImpLoginMainBasePresenter) has nothing to receive.
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBusUtil.unregister(this);
    }
}
