/*
 * Groups this screen's Model, View and Presenter contracts. View and Presenter add nothing to
 * SpotDataContract's.
 */
package com.evretra.bls.market.detail.main.tab.big_data.spot

import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.contract.SpotDataContract
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface SpotMVP {

    interface Model: IBaseModel {

    }

    interface View: SpotDataContract.View {
    }

    interface Presenter: SpotDataContract.Presenter {

    }
}
