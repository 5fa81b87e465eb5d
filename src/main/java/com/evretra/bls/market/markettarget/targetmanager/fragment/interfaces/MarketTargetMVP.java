/*
 * Contract between the page that edits a selected list and an unselected list of SciSettingModel,
 * and its presenter. The view draws both lists, toggles each one's empty message and redraws on
 * request. The presenter takes the lists, starts the page and moves items between the lists.
 */
package com.evretra.bls.market.markettarget.targetmanager.fragment.interfaces;

import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface MarketTargetMVP {


    interface IView extends IBaseView {


        void p2vShowSelectContent();

        void p2vShowUnSelectContent();

        void p2vShowSelectEmpty();

        void p2vShowUnSelectEmpty();

        /**
         * The view shows the first two strings as the headings of the two lists and puts the third
         * in front of each heading to form that list's empty message.
         */
        void p2vShowInfo(String selectInfo, String selectT, String unselectT);


        void p2vShowData(List<SciSettingModel> selectBeans, List<SciSettingModel> mCountryBeans);

        void p2vRefreshData();
    }


    interface IPresenter extends IBasePresenter {

        /**
         * isAdd true moves the model from the unselected list into the selected one, and false
         * moves it back.
         */
        void v2pOnClickAdd(boolean isAdd, SciSettingModel sciSettingModel);

        void v2pSetData(boolean isMain, List<SciSettingModel> selectBeans, List<SciSettingModel> unSelectBeans);

        void v2pInitData();

        void v2pChangeSort();
    }
}
