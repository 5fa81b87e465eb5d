/*
 * Relays the load between view and model: getHotSectors goes to the model, and the model's
 * callbacks come back here and are passed to the view. Each view call is skipped while view is
 * null.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * 热门板块presenter
 */
class HotSectorsPresenter(view: HotSectorsContract.IView) : ImpBasePresenter2<HotSectorsContract.IView>(
    view
),HotSectorsContract.IPresenter {

    private val model = HotSectorsModel(this)

    override fun getHotSectors() {
        model.getHotSectors()
    }

    override fun getHotSectorsSuccess(dataList: List<HotSectorBean>) {
        view?.showHotSectors(dataList)
    }

    override fun getHotSectorsError(isServerError: Boolean, msg: String?) {
        // The message, which may be null, is shown before the view switches to its error state.
        view?.p2vShowMessage(msg)
        view?.showError(isServerError)
    }


}
