/*
 * Contract between the login-type screen and its presenter: the view reports its current page tag
 * and switches pages by index.
 */
package com.evretra.bls.mine.login.logintype.logintypemain.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface LoginTypeMVP {
    interface IView extends IBaseView {

        String p2vGetFragmentType();

        void p2vSetFragment(int index, String title);

    }

    interface IPresenter extends IBasePresenter {
        void v2pCheckLoginType();
    }
}
