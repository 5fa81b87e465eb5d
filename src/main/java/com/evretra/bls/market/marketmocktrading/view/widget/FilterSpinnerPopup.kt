/*
 * Shows a dropdown list of strings in a PopupWindow anchored to a target view, configured through
 * the nested Builder and created with build(). Rows go through RvAdapter, which colors the first
 * case-insensitive match of its filter text in each row. When an EditText is attached, each edit
 * stores the text as the adapter filter and moves rows containing it to the top. Picking a row
 * passes its text and position to the listener and dismisses the popup. Dismiss detaches the text
 * watcher, and show() reattaches it and replays the current text before showing again.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.CommonPopupSpinnerBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.databinding.CommonItemSpinnerBinding
import com.evretra.bls.uilib.utils.dp
import com.galvenia.common.utils.BLResUtils

/**
 * Adds a DivideItemDecoration built from these values; callers override only what differs, as
 * initView does with zero margins.
 */
fun RecyclerView.addDivideItemDecoration(
    divideHeight: Int = 0.5f.dp(),
    divideColor: Int = BLResUtils.getColor(R.color.color_E6ECEC),
    marginStart: Int = 16.dp(),
    marginEnd: Int = 16.dp(),
    divideInBottom: Boolean = false,
) {
    addItemDecoration(DivideItemDecoration(divideHeight, divideColor, marginStart, marginEnd, divideInBottom))
}

class FilterSpinnerPopup(
    val builder: Builder
) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Inflated without a parent because it becomes the popup's content view rather than part of an
     * existing view tree.
     */
    private val binding = CommonPopupSpinnerBinding.inflate(LayoutInflater.from(builder.context), null, false)
    private var textWatcher: TextWatcher? = null
    private val mAdapter = RvAdapter(items = mutableListOf())

    init {
        contentView = binding.root
        width = builder.width
        // The window is already WRAP_CONTENT from the constructor, so only a different builder
        // height needs applying.
        if (builder.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = builder.height
        }
        elevation = 6.dp().toFloat()
        isOutsideTouchable = true
        isFocusable = true
        initView()
    }

    private fun initView() {
        if (builder.showDivide) {
            binding.rvData.addDivideItemDecoration(marginStart = 0, marginEnd = 0)
        }

        // Text already in the field when the popup is built decides the starting order, so the
        // list matches what was typed before it opened.
        if (builder.editText?.text.toString().isBlank()){
            mAdapter.items = mutableListOf<String>().apply {
                addAll(builder.items)
            }
            mAdapter.notifyDataSetChanged()
        }else{
            // 有搜索小于等于1不排序
            mAdapter.items = mutableListOf<String>().apply {
                addAll(builder.items)
                if (size > 1){
                    // Boolean ordering puts rows containing the text, ignoring case, first, and
                    // the sort is stable, so with "bt" the list BTC, ETH, BTT becomes BTC, BTT,
                    // ETH.
                    sortWith { o1, o2 ->
                        o2.contains(builder.editText?.text.toString(), true).
                        compareTo(o1.contains(builder.editText?.text.toString(), true))
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        binding.rvData.adapter = mAdapter
        // The position is the row's index in the current, possibly reordered list, not in
        // builder.items.
        mAdapter.setOnItemClickListener { pos, item ->
            builder.listener?.invoke(item, pos)
            dismiss()
        }

        addTextChangedListener(builder.editText)
    }

    private fun addTextChangedListener(editText: EditText?) {
        // Without an edit text no watcher is stored, so textWatcher stays null.
        editText ?: return

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                with(mAdapter){
                    // The filter is set before any refresh so that onBind highlights the new text.
                    filter = editText.text.toString()
                    if (filter.isEmpty()){
                        // An empty field restores the builder's original order from a fresh copy.
                        items = mutableListOf<String>().apply {
                            addAll(builder.items)
                        }
                        notifyDataSetChanged()
                    }else{
                        // 有搜索小于等于1不排序
                        (items as MutableList<String>).apply {
                            if (size > 1){
                                sortWith(object : Comparator<String>{
                                    override fun compare(o1: String, o2: String): Int {
                                        return o2.contains(editText.text.toString(), true).
                                        compareTo(o1.contains(editText.text.toString(), true))
                                    }
                                })
                            }
                        }
                        notifyDataSetChanged()
                    }
                    // Scrolling to the top keeps the matching rows, which are now first, in view.
                    binding.rvData.scrollToPosition(0)
                }
            }

        }
        editText.addTextChangedListener(watcher)
        // Kept so dismiss can remove exactly this watcher and show can tell whether one is
        // attached.
        textWatcher = watcher
    }

    fun isDismiss(): Boolean {
        return !isShowing
    }

    // A dismissed popup stops following the field, so the field no longer keeps it alive.
    override fun dismiss() {
        super.dismiss()
        // A null textWatcher is the signal show() uses to attach a fresh one.
        textWatcher?.let { builder.editText?.removeTextChangedListener(it) }
        textWatcher = null
    }

    fun show() {
        // Shown again after a dismiss, it follows the field again from its current text.
        if (textWatcher == null) {
            addTextChangedListener(builder.editText)
            textWatcher?.afterTextChanged(builder.editText?.text)
        }
        // The position relative to the target comes from the builder's offsets and gravity.
        showAsDropDown(builder.target, builder.xOff, builder.yOff, builder.gravity)
    }

    class Builder (
        val target: View
    ) {
        val context: Context
            get() = target.context
        var items: List<String> = emptyList()
            private set
        /**
         * Read once when the Builder is created; measuredWidth is 0 if the target has not been
         * measured yet, in which case setWidth supplies the width.
         */
        var width: Int = target.measuredWidth  // 当前目标View宽度
            private set
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            private set
        var xOff = 0
        var yOff = 0
        var showDivide = false
            private set
        var gravity = Gravity.BOTTOM or Gravity.START
        /**
         * Receives the chosen text and its position, in that order.
         */
        var listener: ((String, Int)-> Unit)? = null
            private set
        /**
         * Optional; when set, its text drives the ordering and highlighting.
         */
        var editText: EditText? = null
            private set

        fun setItems(items: List<String>): Builder {
            this.items = items
            return this
        }

        fun showDivide(): Builder {
            this.showDivide = true
            return this
        }

        fun setOnSelectedListener(l: ((String, Int) -> Unit)?): Builder {
            this.listener = l
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setXOff(xOff: Int): Builder {
            this.xOff = xOff
            return this
        }

        fun setYOff(yOff: Int): Builder {
            this.yOff = yOff
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setEditText(editText: EditText): Builder {
            this.editText = editText
            return this
        }

        fun build(): FilterSpinnerPopup {
            return FilterSpinnerPopup(this)
        }
    }
    /**
     * filter is the text highlighted in each row; it is a var so the popup's watcher can change it
     * before refreshing.
     */
    class RvAdapter(
        var filter: String = "",
        items: List<String>,
    ) : BindingAdapter<String, CommonItemSpinnerBinding>(items) {

        override fun binding(parent: ViewGroup): CommonItemSpinnerBinding {
            return CommonItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<CommonItemSpinnerBinding>,
            position: Int,
            item: String,
            payloads: List<Any>) {
            val sb: String =  item
            // Only the first match is colored: for "Bitcoin" with filter "co", indexOf returns 3
            // and the span covers characters 3 and 4.
            if (filter.isNotBlank() && sb.contains(filter, true)){
                val sp = SpannableStringBuilder(sb)
                val startIndex: Int = sb.indexOf(filter, 0, true)
                sp.setSpan(
                    ForegroundColorSpan(BLResUtils.getColor(R.color.theme_c0)),
                    startIndex,
                    startIndex+filter.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.binding.tvName.text = sp
            }else{
                // A plain string replaces any span left on a recycled row.
                holder.binding.tvName.text = sb
            }
        }
    }
}
