/*
 * Shows chart legend entries as colored-circle labels in a grid up to three columns wide. setData
 * is the only entry point: it hands the list to the private adapter, which rebinds every cell,
 * then hides the view for an empty list or sets a fresh grid layout sized to the list.
 */
package com.evretra.bls.uilib.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.table.CircleTextView
import kotlin.math.min

class ChartLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Starts empty and is attached once in init, so later updates only swap its list.
     */
    private val mAdapter = CenteredRecyclerViewAdapter(listOf())

    init {
        adapter = mAdapter
    }

    fun setData(dataList: List<ColorTextItem>) {
        mAdapter.updateData(dataList)
        // An empty list hides the view and leaves the layout manager as it was.
        if (dataList.size == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Columns are min(3, size): 2 items give 2 columns, 7 items give 3 columns over 3
            // rows; a new layout manager is built on every non-empty call.
            layoutManager = GridLayoutManager(context, min(3, dataList.size))

            // Every decoration on this view is dropped each time non-empty data arrives.
            removeItemDecorations(this)
        }
    }

    private fun removeItemDecorations(recyclerView: RecyclerView) {
        // Always removes index 0 so the loop never skips an entry as the count shrinks.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    private class CenteredRecyclerViewAdapter(private var dataList: List<ColorTextItem>) :
        RecyclerView.Adapter<CenteredRecyclerViewAdapter.ViewHolder>() {

        inner class ViewHolder(val circleTextView: CircleTextView) :
            RecyclerView.ViewHolder(circleTextView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val textView = CircleTextView(parent.context)

            /**
             * Each cell wraps its content and gets a 20dp start margin, which spaces labels apart
             * within the grid.
             */
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 20.dp
            }
            textView.layoutParams = params

            return ViewHolder(textView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.circleTextView.setColorAndText(dataList[position].color, dataList[position].text)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * The list is replaced by reference, and notifyDataSetChanged rebinds all rows, not just
         * changed ones.
         */
        fun updateData(newData: List<ColorTextItem>) {
            dataList = newData
            notifyDataSetChanged()
        }
    }
}
