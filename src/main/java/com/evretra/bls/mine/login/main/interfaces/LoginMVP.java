/*
 * Contract for a login host screen: the view asks the presenter to set up its first fragment or to
 * handle a new intent's start page, and the presenter answers by showing a fragment or closing the
 * screen.
 */
package com.evretra.bls.mine.login.main.interfaces;

import androidx.fragment.app.Fragment;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface LoginMVP {

    interface IView extends IBaseView {

        /**
         * 关闭页面
         */
        void p2vFinish();

        /**
         * 显示fragment
         */
        void p2vShowFragment(Fragment show);

    }

    interface IPresenter extends IBasePresenter {

        /**
         * 初始化主页面
         */
        void v2pInitFragment();

        /**
         * @param startPage 相应页面
         */
        void v2pNewIntent(int startPage);
    }
}
