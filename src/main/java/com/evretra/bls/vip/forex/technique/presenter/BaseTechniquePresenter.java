/*
 * Combines four visibility flags into one on-screen state and broadcasts it over the event bus as
 * a TechVisibleEvent tagged with the subclass's page. Resume and view visibility come from v2p
 * calls, while main-screen and bottom visibility come from string events. Every change reposts the
 * state, which is true only when the page is resumed, the main screen is visible, the view is
 * visible and the bottom is hidden.
 */
package com.evretra.bls.vip.forex.technique.presenter;

import android.text.TextUtils;

import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.vip.forex.technique.entity.TechVisibleEvent;
import com.evretra.bls.vip.forex.technique.interfaces.ZmqPresenter;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTechniquePresenter extends ImpBaseEventBusPresenter implements ZmqPresenter {

  protected boolean visible = true;
  private boolean mainVisible = true;
  /**
   * Starts false, so no page counts as visible until v2pResume(true) arrives.
   */
  private boolean resume = false;
  private boolean bottomVisible = false;
  protected int page;

  public BaseTechniquePresenter(IBaseView iBaseView) {
    super(iBaseView);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVipMainVisibleEvent(String action) {
    if (TextUtils.equals(action, "VIP_MAIN_VISIBLE")) {
      mainVisible = true;
    } else if (TextUtils.equals(action, "VIP_MAIN_UN_VISIBLE")) {
      mainVisible = false;
    } else if (TextUtils.equals(action, "VIP_BOTTOM_VISIBLE_TECH")) {
      bottomVisible = true;
    } else if (TextUtils.equals(action, "VIP_BOTTOM_UN_VISIBLE_TECH")) {
      bottomVisible = false;
    }
    // Runs for every string posted on the bus, even unrecognised ones, and then reposts the
    // unchanged state.
    checkVisible();
  }

  private void checkVisible() {
    LogUtil.debug("xihongshi", "resume==" + resume + " mainVisible==" + mainVisible + " visible=="
        + visible);
    EventBusUtil
        .post(new TechVisibleEvent(page, resume && mainVisible && visible && !bottomVisible));
  }

  @Override
  public void v2pResume(boolean resume) {
    this.resume = resume;
    checkVisible();
  }

  @Override
  public void v2pVisible(boolean visible) {
    this.visible = visible;
    checkVisible();
  }
}
