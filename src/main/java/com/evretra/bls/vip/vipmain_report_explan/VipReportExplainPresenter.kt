/*
 * Presenter for the report explanation screen. It hands the view to ImpBasePresenter and creates a
 * model, declaring no methods of its own.
 */
package com.evretra.bls.vip.vipmain_report_explan

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class VipReportExplainPresenter(private val view: VipReportExplainContract.View) :
    ImpBasePresenter(view), VipReportExplainContract.Presenter {

    private val model = VipReportExplainModel()


}
