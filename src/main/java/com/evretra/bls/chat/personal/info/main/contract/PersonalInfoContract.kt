/*
 * Declares the three roles of an MVP screen for a user's personal info. The view's requests enter
 * the presenter through its v2p methods, and the presenter forwards them to the model's p2m
 * methods. The model answers through the presenter's m2p callbacks, and the presenter relays them
 * to the view's p2v methods.
 */
package com.evretra.bls.chat.personal.info.main.contract

import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.info.location.PersonalLocationIpBean
import com.evretra.bls.chat.personal.info.main.model.PersonalTradeInfoItemBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface PersonalInfoContract {
    interface Model: IBaseModel{
        /**
         * Takes the user id, though v2pGetUserInfo takes none, so the presenter must supply the id
         * itself.
         */
        fun p2mGetUserInfo(uid:Long);
        fun p2mUpLoadAvatar(path:String);
        fun p2mUpdateLocation(bean:PersonalLocationIpBean);
        fun p2mUpdateInfo(key:String,value:String);
        fun p2mGetTradeAge();
    }

    interface View: IBaseView{
        fun p2vGetUserInfoSuccess(data: UserInfoDetailModel);
        /**
         * Receives only the server-error flag; the message passed to m2pGetUserInfoFail stops at
         * the presenter.
         */
        fun p2vGetUserInfoFail(isServerError: Boolean);
        fun p2vUpdateLocationSuccess(bean:PersonalLocationIpBean);
        fun p2vUpdateInfoSuccess(key:String,value:String);
        fun p2vGetTradeAgeSuccess(list:List<PersonalTradeInfoItemBean>);
    }

    interface Presenter: IBasePresenter{
        fun v2pGetUserInfo();
        fun v2pUpLoadAvatar(path:String);
        fun v2pUpdateLocation(bean:PersonalLocationIpBean);
        fun v2pUpdateInfo(key:String,value:String);
        fun v2pGetTradeAge();

        fun m2pGetUserInfoSuccess(data: UserInfoDetailModel);
        fun m2pGetUserInfoFail(isServerError: Boolean,message:String);
        fun m2pUpdateLocationSuccess(bean:PersonalLocationIpBean);
        fun m2pUpdateInfoSuccess(key:String,value:String);
        /**
         * PersonalInfoModel reports failed avatar uploads, location updates and field updates all
         * through this one callback.
         */
        fun m2pUpdateInfoFail(message:String);
        fun m2pGetTradeAgeSuccess(list:List<PersonalTradeInfoItemBean>);
        /**
         * A trade-age failure carries only text, with no server-error flag.
         */
        fun m2pGetTradeAgeFail(message:String);
    }
}
