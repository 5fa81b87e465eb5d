/*
 * Declares the contract between the settings screen and its presenter. The p2v methods are calls
 * the presenter makes on the view, and the v2p methods are calls the view makes on the presenter.
 */
package com.evretra.bls.mine.mineset.interfaces;

import com.evretra.bls.mine.mineset.entity.SetListBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * 我的设置M-V-P<br>
 */
public interface MineSetMVP {

    /**
     * Implemented by the screen. The presenter pushes the built list through p2vShowItem, then
     * refreshes single rows by index.
     */
    interface IView extends IBaseView {


        /**
         * [p2v]showItem:展示item<br>
         */
        void p2vShowItem(List<SetListBean> items);

        /**
         * [p2v]refreshItem:刷新index位置<br>
         */
        void p2vRefreshItem(int index);

        /**
         * [p2v]finish:完成操作（退出登录关闭当前界面）<br>
         */
        void p2vFinish(String message);

        /**
         * [p2v]refreshCache:刷新缓存<br>
         */
        void p2vRefreshCache(int position);
    }


    /**
     * v2pClickItem keys its action on the row's display name, and v2pNewIntent takes a
     * MineSetActivity change constant.
     */
    interface IPresenter extends IBasePresenter {


        /**
         * [v2p]clickItem:点击Item<br>
         */
        void v2pClickItem(String itemName, int i);

        /**
         * [v2p]logOut:退出登录<br>
         */
        void v2pLogOut();

        /**
         * [v2p]getItemValues:获取item内容<br>
         */
        void v2pGetItemValues();

        /**
         * [v2p]newIntent:根据类型刷新对应item<br>
         */
        void v2pNewIntent(int type);
    }
}
