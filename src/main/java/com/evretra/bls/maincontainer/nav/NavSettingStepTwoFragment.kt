/*
 * Second step of a navigation-tab setup flow: the user picks tabs from a three-column grid of
 * every optional tab and sees them in a one-row preview grid, then moves on to step three. The tab
 * state lives in two adapters owned by the fragment. The committed tab id list, the back and edit
 * visibility flags and the navigation between steps go through a view model shared with the host
 * activity. Every preview change runs through updatePreviewData, so the preview's column count
 * follows its item count.
 */
package com.evretra.bls.maincontainer.nav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.FragmentNavSettingStepTwoBinding
import com.evretra.bls.maincontainer.nav.adapter.TabPreviewAdapter
import com.evretra.bls.maincontainer.nav.adapter.TabSelectableAdapter
import com.evretra.bls.maincontainer.nav.bean.TabSelectableStatus
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.Tab

class NavSettingStepTwoFragment : BaseFragment() {

    companion object {
        /**
         * Preview size limit used by isOverMaxItems.
         */
        private const val MAX_ITEM_COUNT = 6
    }

    private lateinit var tabSelectableAdapter: TabSelectableAdapter
    private lateinit var tabPreviewAdapter: TabPreviewAdapter

    private lateinit var binding: FragmentNavSettingStepTwoBinding

    /**
     * Scoped to the activity, so the tab list and flags are the same instance that the host and
     * the other steps read and write.
     */
    private val vm: NavSettingViewModel by activityViewModels()
    private var originPreviewData: List<TabSelectableStatus>? = null

    private var showEditMenu = false

    /**
     * Built when the fragment is constructed, so both lateinit adapters exist before any view
     * callback runs; the selectable adapter receives this fragment.
     */
    init {
        tabPreviewAdapter = TabPreviewAdapter()
        tabSelectableAdapter = TabSelectableAdapter(this)
    }

    override fun getLayoutId() = R.layout.fragment_nav_setting_step_two
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun bindView(presenter: Any, rootView: View) {
        binding = FragmentNavSettingStepTwoBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At this point no layout manager is attached, so the span update inside loadInitialData
        // does nothing; the preview's first column count is taken when setupRecyclerViews creates
        // the grid.
        loadInitialData()
        setupRecyclerViews()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Republished on every resume, so the host's edit and back controls match this step again
        // after returning from step three.
        vm.setEditNavVisible(showEditMenu)
        vm.setBackVisible(true)
    }

    private fun loadInitialData() {
        // Falls back to the custom default list when the shared view model holds no tab list yet.
        val initNavTabs = vm.navTabs.value ?: Tab.customMainTab()

        // Every optional tab is listed and marked selected when it is already in the current list;
        // for example, a current list of [1, 3] marks 1 and 3.
        val selectableTabData = Tab.allOptionalMainTab()
            .map { TabSelectableStatus(it, initNavTabs.contains(it)) }

        tabSelectableAdapter.submitData(selectableTabData)

        val previewData = initNavTabs.map { TabSelectableStatus(it, true) }
        originPreviewData = previewData.map { it.copy() }
        updatePreviewData { tabPreviewAdapter.submitData(previewData) }
    }

    private fun setupClickListeners() {
        binding.btnNext.setOnClickListener {
            // The preview order becomes the saved tab order.
            val newNavTabs = tabPreviewAdapter.items.map { it.id }.toMutableList()

            val tradeTabCount = tabPreviewAdapter.items.count { inTradeClassType(it.id) }
            // With more than two trade-class tabs, id 5 is dropped. On a MutableList<Int>,
            // remove(5) removes the first element equal to 5, not index 5, so [1, 15, 11, 22, 5]
            // becomes [1, 15, 11, 22].
            if (tradeTabCount > 2) {
                newNavTabs.remove(5)
            }
            vm.setNavTabs(newNavTabs)
            // Returns to step three if it is already on the back stack, and pushes a new step
            // three only when it is not, so that step is never stacked twice.
            if (findNavController()
                    .popBackStack(R.id.navigation_three, false).not()
            ) {
                findNavController()
                    .navigate(R.id.action_two_to_three)
            }
        }
        binding.btnReset.setOnClickListener {
            resetPreviewData()
        }
    }

    private fun setupRecyclerViews() {
        binding.rvSelectable.apply {
            adapter = tabSelectableAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
        binding.rvTab.apply {
            adapter = tabPreviewAdapter
            // coerceAtLeast(1) is needed because GridLayoutManager rejects a span count below one,
            // which an empty preview would produce.
            layoutManager = GridLayoutManager(requireContext(), tabPreviewAdapter.itemCount.coerceAtLeast(1))
        }
        tabSelectableAdapter.setOnItemActionListener(object : TabSelectableAdapter.OnItemActionListener {
            override fun addTab(tabSelectableStatus: TabSelectableStatus) {
                updatePreviewData {
                    // Adding a tab goes straight into the preview with no trade-class adjustment
                    // on this path.
                    tabPreviewAdapter.add(tabSelectableStatus)
                }
            }

            override fun delTab(tabSelectableStatus: TabSelectableStatus) {
                updatePreviewData {
                    // Removal goes through ifNeedAddTrade, which may also insert id 5.
                    ifNeedAddTrade(tabSelectableStatus)
                }
            }
        })
    }

    /**
     * Puts the standard default list back in the preview and clears every selected mark in the
     * grid.
     */
    private fun resetPreviewData() {
        updatePreviewData {
            tabPreviewAdapter.submitData(Tab.standardMainTab().map { TabSelectableStatus(it, true) })
        }
        val selectableTabData = Tab.allOptionalMainTab()
            .map { TabSelectableStatus(it, false) }
        tabSelectableAdapter.submitData(selectableTabData)
    }

    /**
     * Column count follows item count so all preview tabs share one row; for example, 4 tabs give
     * 4 columns. The cast uses as? so the resize is skipped when no GridLayoutManager is attached.
     */
    private fun updatePreviewData(updateAction: () -> Unit) {
        updateAction()
        (binding.rvTab.layoutManager as? GridLayoutManager)?.spanCount = tabPreviewAdapter.itemCount.coerceAtLeast(1)
    }

    /**
     * Returns true at 6 or more preview items, so 5 items give false and 6 give true.
     */
    fun isOverMaxItems(): Boolean {
        return tabPreviewAdapter.itemCount >= MAX_ITEM_COUNT
    }

    private fun ifNeedRemoveTrade(add: TabSelectableStatus) {
        if (inTradeClassType(add.id)) {
            val tradeCount = tabPreviewAdapter.items.count { it: TabSelectableStatus -> inTradeClassType(it.id) }
            // 如果被添加的是交易页面的一种，则提前去除预览区的交易页面
            if (tradeCount == 1) {
                tabPreviewAdapter.removeOfFirst { it.id == 5 }
            }
        }
        tabPreviewAdapter.add(add)
    }

    /**
     * Removes the tab first. If it was trade-class and exactly two trade-class tabs remain, id 5
     * is appended unless it is already there. For example, [15, 11, 22] minus 22 leaves two, so 5
     * is added; [15, 11] minus 11 leaves one, so nothing is added.
     */
    private fun ifNeedAddTrade(del: TabSelectableStatus) {
        tabPreviewAdapter.remove(del)
        if (inTradeClassType(del.id)) {
            val tradeCount = tabPreviewAdapter.items.count { inTradeClassType(it.id) }

            // 被去除的是交易页面的一种且剩余两个交易类页面时，确保交易页面存在
            if (tradeCount == 2) {
                val has = tabPreviewAdapter.items.indexOfFirst { it.id == 5 }
                // 避免重复
                if (has == -1) {
                    tabPreviewAdapter.add(
                        TabSelectableStatus(5, true)
                    )
                }
            }
        }

    }

    // 交易类页面的 tab id
    private fun inTradeClassType(it: Int): Boolean {
        // For example, 15 gives true and 5 gives false, so the id-5 tab is never counted as
        // trade-class here.
        return it == 15
                || it == 11
                || it == 22
    }
}
