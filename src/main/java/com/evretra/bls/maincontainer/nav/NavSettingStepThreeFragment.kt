/*
 * Shows a preview of the navigation tabs picked in earlier setup, lets the user drag to reorder
 * them and tap one to make it the default, and saves the result. bindView builds a list of
 * TabSelectableStatus from the shared view model, or from a preset chosen by the nav option, and
 * keeps a snapshot for reset. It hands the list to TabPreviewAdapter and attaches an
 * ItemTouchHelper whose callback moves items and restores their look after a drag. After a reset
 * or a drop, clickSelectItem clicks the selected item again, and the adapter's hint offset places
 * the "default selected" bubble. Finish writes the option, order and chosen tab to
 * TabConfigManager, posts events and closes the activity.
 */
package com.evretra.bls.maincontainer.nav

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.FragmentNavSettingStepThreeBinding
import com.evretra.bls.maincontainer.nav.adapter.TabPreviewAdapter
import com.evretra.bls.maincontainer.nav.bean.TabSelectableStatus
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.TabClickEvent
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.ruffian.library.widget.RLinearLayout

class NavSettingStepThreeFragment : BaseFragment() {

    /**
     * A new list holding the same element objects as the first adapter list, so its order is fixed
     * at bind time while isSelect on those objects can still change.
     */
    private lateinit var originData: MutableList<TabSelectableStatus>
    private lateinit var binding: FragmentNavSettingStepThreeBinding
    /**
     * onResume passes this to the view model to show or hide the edit-nav control.
     */
    private var showEditMenu = false
    /**
     * Scoped to the host activity, so tab choices and the nav option come from the activity-wide
     * NavSettingViewModel.
     */
    private val vm: NavSettingViewModel by activityViewModels()
    private val tabPreviewAdapter = TabPreviewAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_nav_setting_step_three
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun bindView(savedInstanceState: Any, rootView: View) {
        binding = FragmentNavSettingStepThreeBinding.bind(rootView)
        // The theme picks the dark or light animation and the bubble's arrow and background
        // drawables.
        if (ThemeHelper.isDark()) {
            binding.lottieView.setAnimation("nav_setting_guild_dark.json")
            binding.ivDefaultSelected.setBackgroundResource(R.drawable.nav_setting_triangles_dark)
            binding.tvDefaultSelected.setBackgroundResource(R.drawable.nav_setting_tips_dark)
        } else {
            binding.lottieView.setAnimation("nav_setting_guild.json")
            binding.ivDefaultSelected.setBackgroundResource(R.drawable.nav_setting_triangles)
            binding.tvDefaultSelected.setBackgroundResource(R.drawable.nav_setting_tips)
        }
        binding.lottieView.playAnimation()

        var navTabs = vm.navTabs.value

        // With no tabs in the view model, a preset is used: option 1 gives the tool set, 2 the
        // custom set, any other value the standard set.
        navTabs ?: kotlin.run {
            navTabs = when (vm.getNavOptional()) {
                1 -> {
                    Tab.toolMainTab()
                }

                2 -> {
                    Tab.customMainTab()
                }

                else -> {
                    Tab.standardMainTab()
                }
            }
        }

        // Every tab starts selected, but updateDefaultSelect below clears all but one before the
        // adapter sees the list.
        val dataList = navTabs!!.map {
            return@map TabSelectableStatus(it, true)
        }.toMutableList()

        originData = dataList.toMutableList()

        updateDefaultSelect(dataList)
        tabPreviewAdapter.submitData(dataList)
        tabPreviewAdapter.startAnim()
        tabPreviewAdapter.setOnItemListener(object : TabPreviewAdapter.OnItemListener {
            override fun onItemClick(position: Int) {
                // Makes the tapped item the only selected one; tapping position 2 of four items
                // gives false, false, true, false.
                val itemList = tabPreviewAdapter.items
                itemList.forEachIndexed { index, tab ->
                    tab.isSelect = index == position
                }
                tabPreviewAdapter.notifyDataSetChanged()
            }

            override fun handleHintOffset(offset: Int) {
                // The adapter's offset is used as the x coordinate of the tapped item for placing
                // the bubble.
                setDefaultSelectViewPosition(offset)
                binding.flDefaultSelected.isVisible = true
            }
        })


        binding.rvTab.adapter = tabPreviewAdapter
        // Span count equals the tab count so all tabs sit on one row; the list must be non-empty,
        // since updateDefaultSelect reads element 0 and the grid needs at least one span.
        binding.rvTab.layoutManager = GridLayoutManager(requireContext(), dataList.size)

        binding.btnReset.setOnClickListener {
            // Copies are handed out so later edits to the adapter items do not touch originData;
            // this restores the bind-time order and default selection.
            val tagList = originData.map { it.copy() }.toMutableList()
            updateDefaultSelect(tagList)
            tabPreviewAdapter.submitData(tagList)
            clickSelectItem()
        }

        binding.btnFinish.setOnClickListener {
            // Saves the nav option, then the tab ids in the order shown after any drags.
            TabConfigManager.saveNavOptional(vm.getNavOptional())

            val temp = tabPreviewAdapter.items.map { it.id }
            TabConfigManager.saveMainTabConfig(temp)
            EventBusUtil.post(HomeOpenDrawerEvent(false))
            // The loop keeps the id of the last selected item; -1 means none is selected. The
            // click id is saved and TabClickEvent posted only when it differs from the stored one.
            var clickTabId = -1
            for (i in 0 until tabPreviewAdapter.items.size) {
                if (tabPreviewAdapter.items[i].isSelect)
                    clickTabId = tabPreviewAdapter.items[i].id
            }
            if (clickTabId != -1 && clickTabId != TabConfigManager.getClickTabId()) {
                TabConfigManager.saveClickTabId(clickTabId)
                EventBusUtil.post(TabClickEvent())
            }
            if (vm.isFirstSetting()) {
                // On first setup the activity closes only after the dialog's positive button;
                // otherwise a toast is shown and it closes at once.
                BlsAlertDialog(requireContext(), 0)
                    .builder()
                    .setMsg(getString(R.string.nav_setting_change_hint))
                    .setPositiveButton(getString(R.string.common_probability_known)) {
                        requireActivity().finish()
                    }
                    .show()
            } else {
                  ToastUtil.show(getString(R.string.mine_set_password_success))
                requireActivity().finish()
            }
        }


        // Dragging is enabled through the callback declared below.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvTab)

        clickSelectItem()
    }

    /**
     * Clears every flag, then selects the tab with id 5, or the first tab if none has it; ids [1,
     * 3, 5, 7] select index 2, ids [1, 2, 3] select index 0.
     */
    private fun updateDefaultSelect(dataList: List<TabSelectableStatus>) {
        dataList.forEach {
            it.isSelect = false
        }
        val index = dataList.indexOfFirst { it.id == 5 }
        if (index != -1) dataList[index].isSelect = true else dataList[0].isSelect = true
    }

    private val callback = object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Drag is allowed in all four directions because the grid is one row, and swipe flags
            // are 0.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0)
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        // Returning true tells ItemTouchHelper the move is done, so it keeps tracking the drag
        // from the new position.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Move list item
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            tabPreviewAdapter.onMove(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // When the drag ends this runs with a null holder, which returns early; the bubble is
        // hidden only on a non-null call, such as the start of a drag.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            if (viewHolder == null) return
            val view: View? = viewHolder.itemView
            if (view == null) return
            val llContent = view.findViewById<RLinearLayout>(R.id.ll_content)
            val tvTitle = view.findViewById<GoogleTextView>(R.id.tv_title)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Shrink the dragged item to its icon
                llContent?.isSelected = true
                tvTitle?.isVisible = false
                // While dragging, the content is shrunk to a 48dp square and the title is hidden.
                ViewUtils.setViewSize(llContent, ScreenUtil.dp2px(48F), ScreenUtil.dp2px(48F))
            }
            binding.flDefaultSelected.visibility = View.GONE
        }

        // Undoes the drag look: icon and title color follow the item's isSelect, the title shows
        // again, and the content goes back to full width and 62dp height.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val view = viewHolder.itemView
            val llContent = view.findViewById<RLinearLayout>(R.id.ll_content)
            val tvTitle = view.findViewById<GoogleTextView>(R.id.tv_title)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            llContent?.isSelected = false
            // The icon is refreshed only when the adapter stored the item as the ImageView tag.
            if (ivIcon.tag != null && ivIcon.tag is TabSelectableStatus) {
                val icon = ivIcon.tag as TabSelectableStatus
                ivIcon.isSelected = icon.isSelect
                if (icon.isSelect) {
                    ivIcon.setImageResource(Tab.selectOptionalTabIcon(icon.id))
                    tvTitle?.setTextResColor(R.color.primary_p5)
                } else {
                    ivIcon.setImageResource(Tab.optionalTabIcon(icon.id))
                    tvTitle?.setTextResColor(R.color.main_c3)
                }
            }
            tvTitle?.isVisible = true
            if (llContent != null) {
                val layoutParams = llContent.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ScreenUtil.dp2px(62F)
                llContent.layoutParams = layoutParams
            }

            // Clicking the selected item again after a drop lets the adapter refresh its state for
            // the item's new position.
            clickSelectItem()
        }
    }

    fun clickSelectItem() {
        // Posted so it runs after the RecyclerView lays out; if the selected holder is not laid
        // out yet, the lookup gives null and nothing is clicked.
        binding.rvTab.post {
            val index = tabPreviewAdapter.items.indexOfFirst { it.isSelect }
            if (index == -1) return@post
            val view = binding.rvTab.findViewHolderForAdapterPosition(index)?.itemView
            view?.findViewById<RLinearLayout>(R.id.ll_content)?.performClick()
        }
    }

    /**
     * Puts the bubble's arrow under eventX and opens the bubble toward the screen centre so it
     * stays on screen.
     */
    fun setDefaultSelectViewPosition(eventX: Int) {
        val width = ScreenUtil.getWidth()
        val halfWidth = width / 2
        val marginSpace = 13.dp()
        val marginTop = 7.dp()
        // Posted so llDefaultSelected has a measured width before it is used.
        binding.flDefaultSelected.post {
            val hintWidth = binding.llDefaultSelected.width
            val lp = binding.llDefaultSelected.layoutParams as FrameLayout.LayoutParams
            // RTL mode
            if (ScreenUtil.isRtl()) {
                val viewLp = binding.ivDefaultSelected.layoutParams as FrameLayout.LayoutParams
                // In RTL the start margin counts from the right edge, so x is mirrored as width
                // minus eventX.
                viewLp.setMarginStart(width - eventX - 3.5.dp())
                binding.ivDefaultSelected.layoutParams = viewLp
                lp.setMarginStart(
                    if (eventX > halfWidth) {
                        // Example with width 1080, eventX 800 and marginSpace 39px: the start
                        // margin is 1080 - 800 - 39 = 241.
                        width - eventX - marginSpace
                    } else {
                        width - eventX + marginSpace - hintWidth
                    }
                )
                lp.topMargin = marginTop
                binding.llDefaultSelected.layoutParams = lp
                binding.llDefaultSelected.layoutDirection = View.LAYOUT_DIRECTION_RTL
                val hintView: View = if (eventX > halfWidth) {
                    binding.tvDefaultSelectedHint
                } else {
                    binding.tvDefaultSelected
                }
                // bringChildToFront moves the child to the end of the LinearLayout's children,
                // which changes which of the two texts comes last.
                binding.llDefaultSelected.bringChildToFront(hintView)
            } else {
                ViewUtils.setMargins(binding.ivDefaultSelected, eventX - 3.5.dp(), 0, 0, 0)
                lp.setMarginStart(
                    if (eventX > halfWidth) {
                        // Example with eventX 800 > 540, hintWidth 300 and marginSpace 39px: the
                        // bubble starts at 539 and ends at 839, 39px past the arrow; with eventX
                        // 200 it starts at 161.
                        eventX - hintWidth + marginSpace
                    } else {
                        eventX - marginSpace
                    }
                )
                lp.topMargin = marginTop
                binding.llDefaultSelected.layoutParams = lp
                val hintView: View = if (eventX > halfWidth) {
                    binding.tvDefaultSelected
                } else {
                    binding.tvDefaultSelectedHint
                }
                binding.llDefaultSelected.bringChildToFront(hintView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the host's edit and back controls each time this step is shown.
        vm.setEditNavVisible(showEditMenu)
        vm.setBackVisible(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the animation the adapter started in bindView.
        tabPreviewAdapter.stopAnim()
    }
}
