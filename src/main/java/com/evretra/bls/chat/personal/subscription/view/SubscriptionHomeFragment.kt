/*
 * Hosts two subscription tabs in a ViewPager2 linked to a TabLayout through SubscriptionMediator.
 * initView takes the PersonalHomeViewModel scoped to the host activity, and onLazyLoad later reads
 * the user id from it and builds the pager. initView must therefore run before onLazyLoad. Each
 * position maps through tabTypes to a tab type and through tabs to a title, so both arrays must
 * keep the same order.
 */
package com.evretra.bls.chat.personal.subscription.view

import androidx.fragment.app.Fragment
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentSubscriptionHomeBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.subscription.follower.view.SubscriptionFollowFragment
import com.evretra.bls.chat.personal.subscription.mine.view.SubscriptionFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.ViewModelProvider
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.galvenia.common.utils.BLResUtils

/**
 *  订阅
 */
class SubscriptionHomeFragment :
    BaseLazyBindingFragment<ChatFragmentSubscriptionHomeBinding>(), ScrollToTop {

    /**
     * Tab type values stored in tabTypes to choose which child fragment a page creates.
     */
    companion object {
        const val FOLLOW_MINE = 1
        const val MINE_FOLLOW = 0

        @JvmStatic
        fun newInstance() = SubscriptionHomeFragment()
    }

    private lateinit var vm: PersonalHomeViewModel
    private lateinit var userId: String
    private var mediator: SubscriptionMediator? = null
    override fun initView() {
        // Scoping the ViewModel to the activity shares its state with other fragments of the same
        // activity.
        vm = ViewModelProvider(mActivity as BaseActivity)[PersonalHomeViewModel::class.java]
    }

    /**
     * Titles are resolved when the fragment is constructed, with index 0 for MINE_FOLLOW and index
     * 1 for FOLLOW_MINE, matching the order used in initVp.
     */
    private val tabs = arrayOf(
        BLResUtils.getString(R.string.fxchat_mine_info_my_sub),
        BLResUtils.getString(R.string.fx_niu_subcriber)
    )

    private fun initVp() {
        // tabTypes is appended to without being cleared, so every extra call to initVp would add
        // two more pages.
        tabTypes.add(MINE_FOLLOW)
        tabTypes.add(FOLLOW_MINE)
        binding.vp.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun getItemCount() = tabTypes.size

            override fun createFragment(position: Int): Fragment {
                // Any type other than MINE_FOLLOW falls through to the follower fragment.
                return when (tabTypes[position]) {
                    MINE_FOLLOW -> {
                        SubscriptionFragment.newInstance(userId)
                    }

                    else -> {
                        SubscriptionFollowFragment.newInstance(userId)
                    }
                }
            }

        }

        mediator = SubscriptionMediator(
            binding.tabLayout, binding.vp, onTabTitle = { position -> tabs[position] }
        )
        mediator?.attach()
    }

    private val tabTypes = ArrayList<Int>()
    override fun onLazyLoad() {
        // A null user id becomes an empty string, and that empty string is handed to both child
        // fragments.
        userId = vm.getUserId()?.toString() ?: ""
        initVp()
    }

    override fun scrollToTop() {
        // This scrolls only the fragment's own scrollView, not the lists inside the child
        // fragments.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun attachPresenter(): IBasePresenter? = null

}
