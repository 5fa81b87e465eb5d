/*
 * Hosts a competition web page inside CompetitionDetailFragment, working out the page path from
 * intent extras before anything else uses it. A non-empty action_data is taken as the path, with
 * action_title as an optional title. Otherwise action_type and action_tag build a rules or detail
 * path. The path then picks the status bar and action bar styling. It also decides whether a
 * CompetitionApplyEndEvent closes the screen. bindView must set path before setPageTheme and the
 * fragment are created.
 */
package com.evretra.bls.market.home.competition

import android.graphics.Color
import android.view.View

import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityCompetitionDetailBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.setMarginTop
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "action_type"类型（0：详情，1：规则），值为h5下的路径
 * "action_tag"等于competitionId,路径+id组合起来
 */

@SimpleRouterClassRegister(key = "SIGNAL_COMPETITION_DETAIL_ACTIVITY", type = 0)
class CompetitionDetailActivity : BaseActivity() {
    private lateinit var binding: MarketActivityCompetitionDetailBinding
    /**
     * Last applied top inset, so the margin is changed only when the status bar height actually
     * differs.
     */
    private var statusBarHeight = 0
    /**
     * Stays empty if there is no action_data and action_type is neither 0 nor 1; an empty path
     * then keeps applyEndEvent from finishing.
     */
    var path = ""
    override fun getLayoutId() = R.layout.market_activity_competition_detail

    override fun initStatusBar() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.actionBar)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            if (statusBarHeight != insets.top) {
                statusBarHeight = insets.top
                view.setMarginTop(statusBarHeight)
            }
            // Insets are returned unchanged.
            windowInsets
        }
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityCompetitionDetailBinding.bind(rootView)
        //action_type 0：详情，1：规则
        //action_tag 等于competitionId,路径+id组合起来
        var title = getString(R.string.fb_h5_contest_detail)
        val actionData = intent.getStringExtra("action_data") ?: ""
        val actionTitle = intent.getStringExtra("action_title") ?: ""
        // action_data takes priority over action_type/action_tag. action_title only replaces the
        // default title in this branch.
        if (actionData.isNotEmpty()) {
            path = actionData
            if (actionTitle.isNotEmpty()) {
                title = actionTitle
            }
        } else {
            val actionType = intent.getIntExtra("action_type", 0)
            val actionTag = intent.getStringExtra("action_tag") ?: ""
            // Example: action_type=1, action_tag="42" gives "/rules/42". Any type other than 0 or
            // 1 leaves path empty.
            when (actionType) {
                1 -> {
                    path = "/rules/$actionTag"
                }

                0 -> {
                    path = "/detail/$actionTag"//详情
                }
            }
        }
        // Must run after path is resolved, because the theme is chosen by the path prefix.
        setPageTheme(title)
        val url = intent.getStringExtra("full_url")
        // Looking up the tag first keeps a fragment restored after recreation from being added a
        // second time.
        if (supportFragmentManager.findFragmentByTag(CompetitionDetailFragment::class.java.simpleName) == null) {
            val f = CompetitionDetailFragment.newInstance(path, url)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment, f, CompetitionDetailFragment::class.java.simpleName)
                .commit()
        }
        // System back goes through the same doBackPress as the action bar's left button.
        onBackPressedDispatcher.addCallback {
            doBackPress()
        }
    }

    private fun setPageTheme(title: String) {
        // Only action_data can produce an "/enter" path, since built paths start with "/rules" or
        // "/detail". This branch keeps the ActionBar defaults apart from the title.
        if (path.startsWith("/enter")) {
            window.statusBarColor = getColor(R.color.main_c5)
            ActionBar.Builder(this, binding.actionBar)
                .setTitle(title)
                .create()
            binding.root.setBackgroundColor(getColor(R.color.main_c5))
        } else {
            window.statusBarColor = getColor(R.color.color_0A0500)
            ActionBar.Builder(this, binding.actionBar)
                .setTitle(title)
                .setTextColor(Color.WHITE)
                .setLeftImg(R.drawable.vip_ic_back)
                .setLeftClick {
                    doBackPress()
                }
                .setBackgroundColor(getColor(R.color.color_0A0500))
                .create()
            binding.root.setBackgroundColor(getColor(R.color.color_0A0500))
        }
    }

    private fun doBackPress() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun applyEndEvent(event: CompetitionApplyEndEvent) {
        //只要不是详情，就需要关闭
        if (path != "" && !path.startsWith("/detail")) {
            finish()
        }

    }

    /**
     * No presenter is attached.
     */
    override fun attachPresenter(): IBasePresenter? = null

}
