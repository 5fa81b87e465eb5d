/*
 * Hosts the rank list as a full screen with swipe-back. On binding, it sets up the action bar
 * title and adds the list fragment, which it resolves through the router by key. It attaches no
 * presenter.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityNiuRankListBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(
    key = "NIU_RANK_LIST_ACTIVITY",
    type = 0
)
class NiuRankListActivity : BaseSwipeBackActivity() {

    private lateinit var binding : VipActivityNiuRankListBinding

    override fun getLayoutId(): Int {
        return R.layout.vip_activity_niu_rank_list
    }

    override fun bindView(o: Any, rootView: View) {

        binding = VipActivityNiuRankListBinding.bind(rootView)

        // The title comes from a string resource. The builder is bound to the action bar view from
        // the layout binding, so this must run after the binding is set above.
        ActionBar.Builder(this@NiuRankListActivity,binding.actionBar).setTitle(getString(R.string.fb_nav_niu)).create()

        // The fragment is looked up by its router key instead of being built directly, so this
        // screen depends on a class registered as "NIU_RANK_LIST_FRAGMENT".
        supportFragmentManager.beginTransaction().add(R.id.fl_fragment, PageJumpUtil.getFragment("NIU_RANK_LIST_FRAGMENT")).commit()
    }

    override fun attachPresenter(): IBasePresenter? = null
}
