/*
 * Links a TabLayout to a ViewPager2 through XTabLayoutMediator. Each tab gets an inflated custom
 * view whose title comes from onTabTitle. The selection listener sets selected tabs bold and
 * unselected tabs regular. The listener is registered in the constructor, but tabs and pages are
 * linked only when attach is called, and detach removes both.
 */
package com.evretra.bls.chat.personal.subscription.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatTabTextBinding
import com.evretra.bls.uilib.widget.XTabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils

class SubscriptionMediator(
    private val tabLayout: TabLayout,
    viewPager2: ViewPager2,
    onTabTitle: (position: Int) -> String,
) {

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.let { tv ->
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.let { tv ->
                tv.typeface = Typeface.DEFAULT
                tv.setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }
    }

    private val tabLayoutMediator =
        XTabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            val tabBinding =
                ChatTabTextBinding.inflate(LayoutInflater.from(tabLayout.context), null, false)
            tab.customView = tabBinding.root
            tabBinding.tvTab.text = onTabTitle(position)
        }

    init {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun attach() {
        // Until this call, the TabLayout is not populated from the ViewPager2 pages.
        tabLayoutMediator.attach()
    }

    fun detach() {
        // Removing the listener first stops restyling while the mediator is being detached.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        tabLayoutMediator.detach()
    }

}
