package com.evretra.bls.chat.common.helper

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.databinding.MarketTabTextBinding
import com.evretra.bls.uilib.widget.XTabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils

/**
 * Builds one tab per ViewPager2 page and bolds and recolours the selected tab's text.
 */
class CommonTabLayoutMediator(
        private val tabLayout: TabLayout,
        val viewPager2: ViewPager2,
        onTabTitle: (Int) -> String
) {
    /**
     * Styling applies only when the tab's custom view is itself a TextView. Other views are left
     * unchanged.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView
            if (tabView is TextView){
                tabView.typeface = Typeface.DEFAULT_BOLD
                tabView.setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView
            if (tabView is TextView){
                tabView.typeface = Typeface.DEFAULT
                tabView.setTextColor(BLResUtils.getColor(R.color.main_c2))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    /**
     * Each tab gets a freshly inflated view with no parent. Its title comes from
     * onTabTitle(position). The tabs are built once on attach: a page's own change (a payload
     * such as clearing its input) must not rebuild them under the selection listener.
     */
    private val tabLayoutMediator = XTabLayoutMediator(tabLayout, viewPager2, false, true) { t, i ->
        val binding = MarketTabTextBinding.inflate(LayoutInflater.from(tabLayout.context), null, false)
        t.customView = binding.root
        binding.tvTab.text = onTabTitle(i)
    }

    /**
     * Registered at construction, not in attach. Only detach removes it, so every instance needs a
     * matching detach.
     */
    init {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun attach() {
        tabLayoutMediator.attach()
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        tabLayoutMediator.detach()
    }
}
