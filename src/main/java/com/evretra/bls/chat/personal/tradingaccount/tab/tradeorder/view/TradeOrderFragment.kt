/*
 * Shows three TradeOrderChildFragment pages in a ViewPager2 and picks the visible page from
 * curTradeOrderFragmentType in the shared PersonalHomeViewModel. The observer is attached before
 * the adapter is set, and the starting type is written last. That type is 1 for logged-out users
 * and 0 otherwise. Any later change to the type moves the pager without animation.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.chat.databinding.ChatFragmentTradeOrderBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.mine.util.LoginUtil

class TradeOrderFragment : BaseLazyBindingFragment<ChatFragmentTradeOrderBinding>() {

    companion object {
        fun newInstance(): TradeOrderFragment {
            return TradeOrderFragment()
        }
    }

    private lateinit var vm: PersonalHomeViewModel

    override fun attachPresenter(): IBasePresenter? {
        // A presenter whose attach and detach do nothing and which always reports itself as
        // attached.
        return object : IBasePresenter {
            override fun attachView(iView: IBaseView?) {
            }

            override fun detachView() {
            }

            override fun isAttach(): Boolean {
                return true
            }

        }
    }

    override fun initView() {
        // Uses mActivity as the owner, so it shares one instance with every other lookup under
        // that owner.
        vm = ViewModelProvider(mActivity).get(PersonalHomeViewModel::class.java)
        // 根据共享的页面类型切换子页面，不带动画
        vm.curTradeOrderFragmentType.observe(this, Observer {
            // Types 0, 1 and 2 select the page with the same index. Any other value, including
            // null, falls back to page 0.
            when (it) {
                0 -> {
                    binding.vpContent.setCurrentItem(0, false)
                }
                1 -> {
                    binding.vpContent.setCurrentItem(1, false)
                }
                2 -> {
                    binding.vpContent.setCurrentItem(2, false)
                }
                else -> {
                    binding.vpContent.setCurrentItem(0, false)
                }
            }
        })
        // Each position creates a child fragment with the position as its argument. Since
        // getItemCount is 3, the else branch is never reached through normal paging.
        binding.vpContent.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> TradeOrderChildFragment.newInstance(0)
                    1 -> TradeOrderChildFragment.newInstance(1)
                    2 -> TradeOrderChildFragment.newInstance(2)
                    else -> TradeOrderChildFragment.newInstance(0)
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }
        // Logged-out users start on page 1. The direct setCurrentItem moves the pager at once, and
        // the view-model write keeps the shared type consistent with it.
        if (!LoginUtil.isLogin()) {
            binding.vpContent.setCurrentItem(1, false)
            vm.setCurTradeOrderFragmentType(1)
        } else {
            vm.setCurTradeOrderFragmentType(0)
        }
    }
}
