/*
 * Shows three social pages in a swipeable pager under a text tab bar. The tabs and pages are built
 * only when the lazy-load hook fires, not when the view is created. A tab tap moves the pager, and
 * the pager's scroll callbacks are passed to the indicator, so each follows the other. A
 * scroll-to-top request goes to whichever child page is current.
 */
package com.evretra.bls.chat.personal.social.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentPersonalSocialBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.ktx.disableOverScroll
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SocialHomeFragment : BaseLazyBindingFragment<ChatFragmentPersonalSocialBinding>() ,ScrollToTop {
    override fun onLazyLoad() {
        initVp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initVp() {
        // Each entry's index is its tab position and is the position handed to
        // SocialDetailFragment, so the list order sets which page sits under which title.
        val mDataList = mutableListOf(
            IndicatorTypeBean(getString(R.string.fx_chat_room)),
            IndicatorTypeBean(getString(R.string.fxchat_caht_mail_list_group_chat)),
            IndicatorTypeBean(getString(R.string.fxchat_caht_mail_list_fx_friend)),
        )
        val commonNavigator = CommonNavigator(p2vGetContext())
        commonNavigator.isSkimOver = true
        // A tab tap at index it jumps straight to that page without a smooth scroll and also marks
        // the indicator directly.
        commonNavigator.adapter = TextTabNavigationAdapter(mDataList) {
            binding.vp.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
        }
        binding.indicator.navigator = commonNavigator
        // With the limit equal to the tab count (3), pages once created stay alive, so switching
        // tabs keeps their state.
        binding.vp.offscreenPageLimit = mDataList.size
        binding.vp.disableOverScroll()
        // Forwarding all three pager events keeps the indicator's position and underline in step
        // while the user swipes.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        // FragmentStateAdapter is tied to this fragment's child manager and lifecycle, so its
        // pages are owned and restored as children of this fragment.
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mDataList.size
            }

            override fun createFragment(position: Int): Fragment {

                return SocialDetailFragment.newInstance(position)
            }
        }


    }

    override fun scrollToTop() {
        // ViewPager2 tags its child fragments as "f" + item id
        val currentFragment =
            childFragmentManager.findFragmentByTag("f" + binding.vp.currentItem)
        // If the current page has not been created yet or does not implement ScrollToTop, the
        // request is ignored.
        if (currentFragment is ScrollToTop) {
            currentFragment.scrollToTop()
        }
    }

    override fun initView() {

    }

    override fun attachPresenter(): IBasePresenter? =null

    companion object {
        @JvmStatic
        fun newInstance(

        ): SocialHomeFragment {
            val args = Bundle()
            val fragment = SocialHomeFragment()
            args.putSerializable("action_data", "")
            fragment.arguments = args
            return fragment
        }
    }
}
