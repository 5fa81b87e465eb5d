/*
 * Adds resume and visibility signals that every technical-analysis presenter receives.
 */
package com.evretra.bls.vip.forex.technique.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;

public interface ZmqPresenter extends IBasePresenter {

  void v2pResume(boolean resume);

  void v2pVisible(boolean visible);
}
