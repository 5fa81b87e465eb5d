/*
 * Connects the message detail screen with its presenter: the presenter turns an action code into a
 * fragment and title, which the view then shows.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.interfaces;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

/**
 * 描述：消息详情
 */
public interface MineMessageDetailMVP {
    interface IPresenter extends IBasePresenter {
        // 根据action，初始化数据
        void v2pInitData(int action);
    }

    /**
     * The activity implements this; the presenter calls it back with the page to show or after a
     * login change.
     */
    interface IView extends IBaseView {

        // 只有从这里回来后不登陆才关闭此页
        void loginReturn();

        /**
         * 展示fragment
         */
        void p2vShowFragment(BaseFragment f, String title);
    }
}
