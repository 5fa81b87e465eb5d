/*
 * Reuses SpotDataPresenter unchanged, typed to this screen's view contract.
 */
package com.evretra.bls.market.detail.main.tab.big_data.spot

import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.presenter.SpotDataPresenter

class SpotPresenter(view: SpotMVP.View) : SpotDataPresenter(view) {


}
