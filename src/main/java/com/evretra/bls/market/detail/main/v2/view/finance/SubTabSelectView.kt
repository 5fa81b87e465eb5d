/*
 * A horizontal RecyclerView of text tabs that keeps a single selection. Each touch event goes to a
 * ViewPager2ConflictHelper before normal dispatch. A tap on an unselected tab changes the selected
 * flags, rebinds the rows and passes the tab to onSelectedListener.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemSubTabBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.helper.ViewPager2ConflictHelper

class SubTabSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0,
) :
    RecyclerView(context, attrs, defStyle) {

    /**拦截滑动**/
    private val helper = ViewPager2ConflictHelper(this)

    /**
     * The lambda reads onSelectedListener at click time, so a listener assigned after construction
     * is still called.
     */
    private val mAdapter = SubTabAdapter {
        onSelectedListener?.invoke(it)
    }

    var onSelectedListener: ((SelectTab) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = mAdapter
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The helper sees every non-null event first; normal dispatch still runs and decides the
        // return value.
        ev?.let { helper.dispatchTouchEvent(it) }
        return super.dispatchTouchEvent(ev)
    }


    fun setData(dataList: List<SelectTab>) {
        mAdapter.submitData(dataList)
    }


    class SubTabAdapter(val click: (SelectTab) -> Unit) : BindingAdapter<SelectTab, MarketItemSubTabBinding>() {

        override fun binding(parent: ViewGroup) = MarketItemSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(holder: BindingViewHolder<MarketItemSubTabBinding>, position: Int, item: SelectTab, payloads: List<Any>) {
            holder.binding.root.text = item.text
            // A selected tab is bold and uses main_c1 when it is the only item, otherwise
            // color_00C89C; unselected tabs are grey and not bold.
            if (item.selected) {
                holder.binding.root.setTextColor(holder.getColor(
                    if (itemCount == 1)
                        R.color.main_c1
                    else
                        R.color.color_00C89C
                ))
                holder.binding.root.isBold = true
            } else {
                holder.binding.root.setTextColor(holder.getColor(R.color.color_8E939D))
                holder.binding.root.isBold = false
            }

            holder.itemView.setOnClickListener {
                // Tapping the tab that is already selected gives no callback and no rebind.
                if (item.selected) return@setOnClickListener
                // The flags on the SelectTab objects themselves are changed, clearing all of them
                // and then setting the tapped one, so exactly one stays selected. A full rebind
                // then repaints every row before the callback runs.
                items.forEach {
                    it.selected = false
                }
                item.selected = true
                notifyDataSetChanged()
                click.invoke(item)
            }
        }
    }


    /**
     * selected is mutable because the adapter toggles it in place, and data carries the caller's
     * payload, such as a tab index.
     */
    class SelectTab(val text: String, var selected: Boolean = false, val data: Any? = null)
}
