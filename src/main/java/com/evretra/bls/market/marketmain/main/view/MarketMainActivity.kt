/*
 * Swipe-back activity that places a market fragment, looked up by key, into its fragment
 * container, uses no presenter, and turns swipe-back off while in free-form state.
 */
package com.evretra.bls.market.marketmain.main.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.evretra.bls.market.R
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_MAIN_ACTIVITY_KEY", type = 0)
class MarketMainActivity : BaseSwipeBackActivity() {
    override fun getLayoutId(): Int {
        return R.layout.market_activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the earlier
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.fragment_container,
                            PageJumpUtil.getFragment("MARKET_MAIN_FRAGMENT_KEY", null) as Fragment
                    )
                    .commitNow()
        }
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun isInitSwipeBack(): Boolean {
        // Free-form state disables swipe-back; otherwise the base class decides.
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
