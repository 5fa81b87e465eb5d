/*
 * Opens one level of a route tree: it reads the label, the child list and a tag from the starting
 * intent, sets the action bar title, and then either shows the empty state or adds one fragment.
 * MarketF10Helper.getFragment picks that fragment from the tag and the route bean.
 */
package com.evretra.bls.market.detailf10.template.detail

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityF10DetailBinding
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_F10_DETAIL_ACTIVITY", type = 0)
class MarketF10DetailActivity : BaseSwipeBackActivity() {

    private lateinit var binding: MarketActivityF10DetailBinding
    private var stateLayout: StateLayout? = null

    override fun getLayoutId(): Int = R.layout.market_activity_f10_detail

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityF10DetailBinding.bind(rootView)

        stateLayout = StateLayout.Builder(binding.flFragment).create()

        // A missing "action_tag" extra becomes an empty string, so getFragment always receives a
        // non-null tag.
        val tag = intent.getStringExtra("action_tag") ?: ""
        val routeBean: MarketF10RouteBean? =
            intent.getSerializableExtra("action_data") as? MarketF10RouteBean

        //设置标题
        routeBean?.labelName?.let { labelName ->
            ActionBar.Builder(this, binding.actionBar)
                .setTitle(labelName)
                .create()
        }

        //最下级了
        if (routeBean?.children == null) {
            // A null routeBean also lands here, because the safe call makes the children check
            // null. No fragment is added in that case.
            stateLayout?.showEmptyData()
            return
        } else {
            stateLayout?.showContent()
        }

        //添加具体的 Fragment
        val fragment = MarketF10Helper.getFragment(tag, routeBean)
        // Each bindView call adds a new fragment with add, not replace, so the container holds
        // whatever was added before.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_fragment, fragment)
            .commit()
    }

    /**
     * Swipe-back stays off while the free-form window state is shown; otherwise the base class
     * decides.
     */
    override fun isInitSwipeBack() = if (isShowFreeFormState()) false else super.isInitSwipeBack()

    override fun canShowSmallWindow(): Boolean = true

    override fun attachPresenter(): IBasePresenter? = null
}
