/*
 * Lists every tab with an add or delete marker, and a click toggles whether that tab is in the
 * shortcut set. On a click, adding is refused with a toast when the owning fragment reports the
 * maximum is reached. Otherwise the listener gets addTab or delTab, the item's isAdded flag is
 * flipped on the shared data object, and only that row's views are redrawn from the new state. The
 * adapter is never notified of the change.
 */
package com.evretra.bls.maincontainer.nav.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.NavItemTabSelectableBinding
import com.evretra.bls.maincontainer.nav.NavSettingStepTwoFragment
import com.evretra.bls.maincontainer.nav.bean.TabSelectableStatus
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 自定义导航-步骤二-可选择图标集合adapter
 */
class TabSelectableAdapter(private val activity: NavSettingStepTwoFragment) : BindingAdapter<TabSelectableStatus, NavItemTabSelectableBinding>() {

    /**
     * Optional; if it is unset, clicks still flip isAdded but no one is told.
     */
    private var mOnItemActionListener: OnItemActionListener? = null

    fun setOnItemActionListener(onItemActionListener: OnItemActionListener) {
        mOnItemActionListener = onItemActionListener
    }

    override fun binding(parent: ViewGroup): NavItemTabSelectableBinding {
        return NavItemTabSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: BindingViewHolder<NavItemTabSelectableBinding>, position: Int, item: TabSelectableStatus, payloads: List<Any>) {
        val binding = holder.binding
        updateView(binding, item)
        binding.llContent.setOnClickListener {
            // Only adding is capped; removing a tab is always allowed. The limit itself is decided
            // by the fragment.
            if (!item.isAdded && activity.isOverMaxItems()) {
                ToastUtil.show(BLResUtils.getString(R.string.nav_setting_max_shortcuts))
                return@setOnClickListener
            }
            handleTabClick(item)
            // Redraws the row in place from the flipped item, with no adapter notification.
            updateView(binding, item)
        }
    }

    private fun updateView(binding: NavItemTabSelectableBinding, item: TabSelectableStatus) {
        val ivOperate = binding.ivOperate
        updateOperateIcon(ivOperate, item.isAdded)
        // Added tabs are drawn muted in main_c2, and tabs still available in main_c1.
        val textColor = if (item.isAdded) R.color.main_c2 else R.color.main_c1
        val iconColor = if (item.isAdded) R.color.main_c2 else R.color.main_c1
        binding.tvTitle.setTextColor(getColor(textColor))
        // SRC_IN replaces the icon's colour with the tint and keeps its alpha, so one drawable
        // serves both states.
        binding.ivIcon.setColorFilter(getColor(iconColor), PorterDuff.Mode.SRC_IN)
        binding.ivIcon.setImageResource(Tab.optionalTabIcon(item.id))
        binding.tvTitle.text = Tab.getName(item.id)
        // Only rows that are not yet added get the grey_1 normal background here.
        if (!item.isAdded) {
            binding.llContent.helper.setBackgroundColorNormal(getColor(R.color.grey_1))
        }
    }

    /**
     * The listener is called before the flip, so it still sees the item's old isAdded value.
     */
    private fun handleTabClick(item: TabSelectableStatus) {
        if (item.isAdded) {
            mOnItemActionListener?.delTab(item)
        } else {
            mOnItemActionListener?.addTab(item)
        }
        // Changes the item object in the adapter's data, so later binds and anyone else holding
        // the item see the new state.
        item.isAdded = !item.isAdded
    }

    private fun updateOperateIcon(iv: ImageView, isAdded: Boolean) {
        iv.setImageResource(
            if (isAdded) R.drawable.ic_nav_del
            else R.drawable.ic_nav_add
        )
    }


    /**
     * Called from a row click, before that item's isAdded is flipped.
     */
    interface OnItemActionListener {
        /**
         * 删除tab
         */
        fun delTab(tabSelectableStatus: TabSelectableStatus)

        /**
         * 添加tab
         */
        fun addTab(tabSelectableStatus: TabSelectableStatus)
    }


}
