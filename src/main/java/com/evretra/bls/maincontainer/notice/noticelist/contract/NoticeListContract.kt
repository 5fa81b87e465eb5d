/*
 * Groups the model, view and presenter interfaces for the notice list screen. Each one extends its
 * base MVP interface and adds no members.
 */
package com.evretra.bls.maincontainer.notice.noticelist.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

class NoticeListContract {

    interface Model : IBaseModel {
        
    }

    interface View : IBaseView {
        
    }

    interface Presenter : IBasePresenter {
        
    }
}
