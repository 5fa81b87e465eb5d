/*
 * Requests update info for a given version code from CommonApi and reports the outcome to the
 * presenter passed in at construction, either as a parsed AppUpdateBean or as a failure message.
 */
package com.evretra.bls.mine.mineset.aboutapp.model;

import android.text.TextUtils;

import com.evretra.bls.mine.mineset.aboutapp.interfaces.AboutAppMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpAboutAppModel implements AboutAppMVP.IModel {

    /**
     * The only state the model keeps; every result goes to this presenter.
     */
    private final AboutAppMVP.IPresenter iPresenter;

    public ImpAboutAppModel(AboutAppMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mCheckUpdate(int appVersionCode) {
          // The result reaches the presenter only through its callbacks. A successful reply whose
          // sub code is not "1000000" is reported to the presenter as a failure.
          CommonApi.getAppUpdateInfo(appVersionCode, new SimpleCallBack() {
              @Override
              public void onSuccess(ReturnModel message) {
                  if(TextUtils.equals(message.getSubCode(), "1000000")){
                      // The body is parsed as JSON into AppUpdateBean, and the presenter treats a
                      // null bean the same as having no newer version.
                      AppUpdateBean data = BLJsonUtils.fromJson(message.getBodyMessage(),
                              AppUpdateBean.class);
                      iPresenter.m2pGetUpdateSuccess(data);
                  } else {
                      iPresenter.m2pGetUpdateFail(message.getMessage());
                  }
              }

              @Override
              public void onError(boolean isNetError, int code, String msg) {
                  // Network and server errors alike pass on only msg; isNetError and code are not
                  // forwarded.
                  iPresenter.m2pGetUpdateFail(msg);
              }
          });
    }
}
