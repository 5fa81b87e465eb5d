/*
 * Defines the MVP contract for the VIP category screen. The view asks the presenter for
 * categories, and the presenter asks the model. The model reports back through the m2p and p2m
 * methods, which the presenter turns into p2v calls on the view. ChildBasicTech is what each child
 * page exposes, so the host can flip it between a basic face and a tech face.
 */
package com.evretra.bls.vip.vipmain_kind

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean
import com.evretra.bls.vip.vipmain.entity.ReferIdBean

interface VipKindContract {

    interface Model : IBaseModel {
        /**** 查询产品分类 ****/
        fun p2mQueryCategory()
    }

    interface Presenter : IBasePresenter {

        fun v2pRequestCategory()

        fun v2pConvertCategory(categoryList: MutableList<ReferIdBean>)

        fun m2pGeCategorySuccess(referIdBeans: List<ReferIdBean>, bodyMessage: String?)

        fun p2mGetCategoryFailure(isServerError: Boolean, strErrMsg: String?)

        fun m2pVipLimit()

    }


    interface View : IBaseView {

        fun p2vShowCategoryTab(tabList: List<String>)

        fun vShowCurrentFragment4Basic()

        fun vShowCurrentFragment4Tech()

        fun vShowMetalFragment()

        fun vShowOilFragment()

        fun vShowCurrencyFragment(index: Int)

        fun p2vShowFragment(referIdBeans: List<ReferIdBean>)

        fun p2vShowContent()
        fun p2vShowEmpty()
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowVipLimit()
    }

    interface ChildBasicTech{

        fun showBasicFragment()

        fun showTechFragment()

        /**
         * The body is empty by default, so only implementers that override it react to a currency
         * change.
         */
        fun changeCurrency(currencyBean: CurrencyBean){

        }

        fun isBasicShowing():Boolean
    }




}
