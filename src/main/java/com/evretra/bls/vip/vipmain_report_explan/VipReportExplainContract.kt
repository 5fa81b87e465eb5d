/*
 * Declares the Model, View and Presenter roles for the report explanation screen. Each only
 * extends its base MVP interface and adds no members.
 */
package com.evretra.bls.vip.vipmain_report_explan

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * 开通会员-overview界面_Contract类:  VipReportExplainContract
 */
interface VipReportExplainContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {

    }

    interface Presenter : IBasePresenter {

    }

}
