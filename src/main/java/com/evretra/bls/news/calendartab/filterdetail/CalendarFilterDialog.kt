/*
 * Shows a full-screen bottom dialog that lists filter rows and lets the user edit them before
 * handing the result back. The constructor copies the caller's rows into a working list, then
 * appends the children of each row's first selected sub-category. The adapter shares that list by
 * reference. show() registers with EventBus and wires the row and button callbacks, and dismissal
 * unregisters. While the dialog is registered, EventFilterResult messages replace matching rows in
 * place. The complete button passes the working list to onFinishListener.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.databinding.CalendarDialogFilterBinding
import com.evretra.bls.uilib.utils.DialogUtils
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarFilterDialog(
    val activity: Activity,
    val tabType: Int,
    origin: List<FilterInfo>
) {

    private var dialog: Dialog? = null
    private var binding: CalendarDialogFilterBinding? = null
    /**
     * Receives the dialog's live working list, the same one the adapter edits, not a snapshot.
     */
    var onFinishListener: ((List<FilterInfo>)->Unit)? = null

    /**
     * Shared by reference with the adapter, so replacements made through adapter.data show up
     * here.
     */
    var data: MutableList<FilterInfo> = mutableListOf()
    var adapter: CalendarFilterAdapter

    init {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.calendar_dialog_filter, null)

        this.dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        dialog?.setContentView(rootView)
        dialog?.setOnDismissListener {
            EventBusUtil.unregister(this@CalendarFilterDialog)
        }
        binding = CalendarDialogFilterBinding.bind(rootView)

        binding?.ivCalendarFilterClose?.setOnClickListener {
            dialog?.dismiss()
        }

        // The root fills the window, so a tap outside the content area closes the dialog.
        binding?.layoutRoot?.setOnClickListener {
            dialog?.dismiss()
        }

        // Passing null still marks the view clickable, so taps inside the content are consumed
        // there and don't reach the root's dismiss listener.
        binding?.layoutContent?.setOnClickListener(null)

        // 过滤器copy数据
        for (info in origin) {
            // Any row whose id is already present is skipped, including a child row appended from
            // an earlier origin item, so duplicate ids keep only their first entry.
            val fi = data.find { it.id == info.id }
            if (fi === null) {
                // The sub-categories and their child lists are copied too, so a result event that
                // replaces a child edits this sheet's rows and not the caller's.
                data.add(info.copy(subCats = info.subCats?.map { it.copy(subCats = it.subCats?.toMutableList()) }))
            }

            // 设置默认选中子项
            info.subCats?.filter { it.subCats.isNullOrEmpty().not() && it.isSelect }?.firstOrNull()?.let {
                // Only the first selected sub-category that has children contributes. Its children
                // are appended after the parent as shallow copies. For example, origin [A] with
                // A.subCats [s1 selected with [c1, c2], s2] yields data [A, c1, c2].
                it.subCats?.let {
                    data.addAll(it.map { it.copy() })
                }
            }
        }

        // Built here so the adapter exists before show(), and it wraps the same list as `data`.
        adapter = CalendarFilterAdapter(data)
    }

    fun show() {
        EventBusUtil.register(this)
        setLayout()
        DialogUtils.setBottomImmersiveUI(activity, dialog)

        binding?.rvFilter?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvFilter?.adapter = adapter

        // A multi-choice tap only opens the detail screen with the row; nothing in this dialog
        // changes here.
        adapter.onMutiChoiceClick = { position, item ->
            FilterDetailActivity.getInstance(activity, item)
        }

        adapter.onSingleClick = { position, item ->
            item.subCats?.let {
                // `position` is the tapped chip's index in this row's subCats. That chip's
                // children replace the rows in `data` with the same id. Children whose id is
                // absent are ignored, so rows are never added or removed here.
                if (it.size> position) {
                    it[position].subCats?.forEach {
                        // 替换data
                        val index = data.indexOfFirst { fi -> fi.id == it.id }
                        // indexOfFirst returns -1 when nothing matches, so the lower bound filters
                        // out ids that aren't found.
                        if (index >= 0 && index < data.size) {
                            data[index] = it
                            adapter.notifyItemChanged(index)
                        }
                        Unit
                    }
                }
            }
        }

        binding?.tvComplete?.setOnClickListener {
            // Hands over the live list without closing the dialog.
            onFinishListener?.invoke(data)
        }

        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun setLayout() {
        // Without a window, the layout is left unchanged.
        val window = dialog?.window ?: return
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl
    }

    /**
     * Delivered on the main thread because the adapter is notified from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(result: EventFilterResult) {
        for ((i,fi) in adapter.data.withIndex()) {

            // Matching doesn't stop at the first hit, so every row carrying the result's id is
            // replaced and redrawn.
            if (fi.id == result.data.id) {
                adapter.data[i] = result.data
                adapter.notifyItemChanged(i)
            }

            // Also patches the child list of the row's selected sub-category. A later chip tap
            // copies the updated child into `data` instead of the stale one. The `!!` below relies
            // on the non-empty check made here.
            fi.subCats?.find { it.isSelect && it.subCats.isNullOrEmpty().not() }?.let {
                for ((i1, fi1) in it.subCats!!.withIndex()) {
                    if (result.data.id == fi1.id) {
                        it.subCats!![i1] = result.data
                    }
                }
            }
        }
    }
}
