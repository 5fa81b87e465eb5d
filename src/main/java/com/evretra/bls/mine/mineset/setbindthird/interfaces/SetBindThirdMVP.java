/*
 * Defines the view, presenter and model contracts for the third-party binding screen. The method
 * prefixes name the direction of each call: v2p goes from view to presenter, p2v back to the view,
 * p2m into the model, and m2p carries model results. The view asks for data, the presenter shows
 * rows and asks the model, and the model answers only through the m2p success or failure
 * callbacks.
 */
package com.evretra.bls.mine.mineset.setbindthird.interfaces;

import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;
import com.evretra.bls.mine.mineset.setbindthird.entity.SetBindListBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface SetBindThirdMVP {

  interface IView extends IBaseView {

    /**
     * 展示第三方绑定条目
     */
    void p2vShowData(List<SetBindListBean> setBindListBeans);

    /**
     * 刷新数据
     */
    void p2vRefreshData();
  }

  interface IPresenter extends IBasePresenter {

    /**
     * View请求获得第三方绑定信息
     */
    void v2pGetBindingMessage();

    /**
     * View点击单个按钮后
     */
    void v2pOnclickStatus(int position, String name);

    /**
     * Model 请求获得第三方绑定信息成功
     */
    void m2pQuerySuccess(List<PlatTypeBean> bodyMessage);

    /**
     * Model请求获得第三方绑定信息失败
     */
    void m2pQueryFailure(String message);

    /**
     * Model 保存成功
     */
    void m2pPutThirdSuccess(int position);

    /**
     * Model 保存失败
     */
    void m2pPutThirdFailure(String message);
  }

  interface IModel extends IBaseModel {

    /**
     * Presenter 绑定/解绑第三方 请求
     *
     * @param bindJson 绑定JSON
     * @param position 点击的哪个条目
     */
    void p2mPutBind(String bindJson, int position);

    /**
     * Presenter 获得第三方 请求
     *
     * @param id 用户ID
     */
    void p2mGetBinding(int id);
  }
}
