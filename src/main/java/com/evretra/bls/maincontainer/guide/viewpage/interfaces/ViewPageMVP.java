/*
 * Contract between a guide page and its presenter: the presenter gets the page's arguments through
 * initPage and pushes back an image resource, title, content and start-button visibility through
 * p2vShowData.
 */
package com.evretra.bls.maincontainer.guide.viewpage.interfaces;

import android.os.Bundle;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface ViewPageMVP {
  interface IView extends IBaseView{
    void p2vShowData(int imger, String title, String content, int btnVisible);
  }
  interface IPresenter extends IBasePresenter{
    void initPage(Bundle bundle);
  }
}
