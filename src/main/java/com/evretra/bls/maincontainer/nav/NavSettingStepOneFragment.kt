/*
 * Lets the user choose one of three navigation-tab layouts (0 standard, 1 tool, 2 custom) and
 * previews that layout's tabs in a grid before moving on. The choice lives in the activity-scoped
 * NavSettingViewModel. Tapping standard or tool only changes the temporary choice and the preview,
 * while tapping custom and pressing next write tabs and layout to the view model. The
 * navOptionalLiveData observer updates the highlighted row and the preview from the stored value.
 * Next opens the third screen for standard or tool and the second for custom.
 */
package com.evretra.bls.maincontainer.nav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.FragmentNavSettingStepOneBinding
import com.evretra.bls.maincontainer.nav.adapter.TabPreviewAdapter
import com.evretra.bls.maincontainer.nav.bean.TabSelectableStatus
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.Tab

class NavSettingStepOneFragment:BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its stored choice.
     */
    private val vm:NavSettingViewModel by activityViewModels()
    private lateinit var binding: FragmentNavSettingStepOneBinding
    override fun getLayoutId(): Int  = R.layout.fragment_nav_setting_step_one
    override fun attachPresenter(): IBasePresenter? = null
    private val tabPreviewAdapter = TabPreviewAdapter()

    override fun bindView(o: Any, rootView: View) {
        binding = FragmentNavSettingStepOneBinding.bind(rootView)
        tabPreviewAdapter.isMiniSizeUI = true
        binding.rvTab.adapter = tabPreviewAdapter
        // Starts the temporary choice from the stored layout, so updateTabPreviewData picks its
        // column count from it until a row is tapped.
        vm.navOptionalTmp = vm.getNavOptional()

        binding.llStandard.setOnClickListener {
            onLayoutSelected(0)
            vm.navOptionalTmp = 0
            updateTabPreviewData(Tab.standardMainTab())
        }

        binding.llTool.setOnClickListener {
            onLayoutSelected(1)
            vm.navOptionalTmp = 1
            updateTabPreviewData(Tab.toolMainTab())
        }

        // Unlike the other two rows, this writes tabs and layout to the view model at once and
        // does not update the preview itself.
        binding.llCustom.setOnClickListener {
            onLayoutSelected(2)
            vm.setNavTabs(Tab.customMainTab())
            vm.setNavOptional(2)
        }

        // Reads the choice from the isSelected flags that onLayoutSelected keeps, so exactly one
        // branch runs.
        binding.btnNext.setOnClickListener {
            if (binding.llStandard.isSelected) {
                vm.setNavTabs(Tab.standardMainTab())
                vm.setNavOptional(0)
                if(vm.isFirstSetting()){
                    findNavController().navigate(R.id.action_one_to_three)
                }else{
                    // popBackStack with false returns false when the third screen is not on the
                    // back stack, and the fallback then navigates to it. On the first setting it
                    // always navigates forward.
                    if(!findNavController().popBackStack(R.id.navigation_three, false)){
                        findNavController().navigate(R.id.action_one_to_three)
                    }
                }
            } else if (binding.llTool.isSelected) {
                vm.setNavTabs(Tab.toolMainTab())
                vm.setNavOptional(1)
                if(vm.isFirstSetting()){
                    findNavController().navigate(R.id.action_one_to_three)
                }else{
                    if(!findNavController().popBackStack(R.id.navigation_three, false)){
                        findNavController().navigate(R.id.action_one_to_three)
                    }
                }
            } else if (binding.llCustom.isSelected) {
                vm.setNavTabs(Tab.customMainTab())
                vm.setNavOptional(2)
                // The custom path has no first-setting check: it reuses the second screen if it is
                // stacked and opens it otherwise.
                if(!findNavController().popBackStack(R.id.navigation_two, false)){
                    findNavController().navigate(R.id.action_one_to_two)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observing stops when the view is destroyed. Any value
        // other than 1 or 2 previews the standard tabs, which matches the else branch of
        // onLayoutSelected.
        vm.navOptionalLiveData.observe(viewLifecycleOwner) {
            vm.navOptionalTmp = it
            val list = if (it == 1) Tab.toolMainTab() else if (it == 2) Tab.customMainTab() else Tab.standardMainTab()
            onLayoutSelected(it)
            updateTabPreviewData(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first setting shows the edit-nav control and hides back, and later visits do the
        // reverse.
        vm.setEditNavVisible(vm.isFirstSetting())
        vm.setBackVisible(!vm.isFirstSetting())
    }

    private fun updateTabPreviewData(list: List<Int>) {
        val data = list.map { TabSelectableStatus(it, true) }

        // Custom always uses a fixed grid width. Standard and tool use one column per tab, so five
        // tabs give five columns in a single row.
        val column = if (vm.navOptionalTmp == 2){
            CUSTOM_COLUMN_COUNT
        }else data.size

        // Changes the span count on the existing manager instead of installing a new one on every
        // refresh.
        if (binding.rvTab.layoutManager != null) {
            (binding.rvTab.layoutManager as GridLayoutManager).spanCount = column
        }else{
            binding.rvTab.layoutManager = GridLayoutManager(requireContext(), column)
        }
        if(vm.navOptionalTmp == 2){
            // the custom layout shows one extra, unselected entry after the tabs
            val experienceData = ArrayList(data)
            // Copies the list first, so the extra entry is added to the copy and data stays as
            // built.
            experienceData.add(TabSelectableStatus(10001,false))
            tabPreviewAdapter.submitData(experienceData)
        }else{
            tabPreviewAdapter.submitData(data)
        }
    }

    /**
     * Marks exactly one row selected and shows only its indicator, and an unknown value falls back
     * to standard.
     */
    private fun onLayoutSelected(nav: Int) {
        when (nav) {
            1 -> {
                binding.llTool.isSelected = true
                binding.llCustom.isSelected = false
                binding.llStandard.isSelected = false

                binding.ivTool.visibility = View.VISIBLE
                binding.ivStandard.visibility = View.GONE
                binding.ivCustom.visibility = View.GONE
            }
            2 -> {
                binding.llTool.isSelected = false
                binding.llCustom.isSelected = true
                binding.llStandard.isSelected = false

                binding.ivTool.visibility = View.GONE
                binding.ivStandard.visibility = View.GONE
                binding.ivCustom.visibility = View.VISIBLE
            }
            else -> {
                binding.llTool.isSelected = false
                binding.llCustom.isSelected = false
                binding.llStandard.isSelected = true

                binding.ivTool.visibility = View.GONE
                binding.ivStandard.visibility = View.VISIBLE
                binding.ivCustom.visibility = View.GONE
            }
        }
    }

    companion object{
        /**
         * The number of grid columns used for the custom layout's preview.
         */
        const val CUSTOM_COLUMN_COUNT = 6
    }
}
