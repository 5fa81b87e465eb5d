/*
 * Shows a grid of expression images, seven per row. setData and setOnItemClickListener pass
 * straight through to the nested adapter. The item decoration spreads the free horizontal space
 * evenly between columns and adds a bottom gap under each row.
 */
package com.evretra.bls.uilib.widget.expression.view.emoji

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.UilibItemEmojiItemBinding
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil
import com.evretra.commonlib.utils.ScreenUtil

class EmojiListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val span = 7
    private val emojiAdapter = EmojiItemAdapter()

    init {
        layoutManager = GridLayoutManager(context, span)
        adapter = emojiAdapter
        val padding = resources.getDimensionPixelSize(R.dimen.ui_space_20)
        val gap = resources.getDimensionPixelSize(R.dimen.ui_space_32)
        // Free width between columns is the screen width minus two paddings and seven gap-wide
        // cells, split over the six spaces between columns; it uses the screen width, not this
        // view's width.
        val space = (ScreenUtil.getWidth() - 2 * padding - gap * span) * 1.0f / (span - 1)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: State
            ) {
                // Column index, assuming each item spans one column. Left is pos*space/7 and right
                // is (6-pos)*space/7, so the right of one cell plus the left of the next is always
                // space; e.g. with space 70, column 0 gets 0 and 60, column 1 gets 10 and 50,
                // leaving 60+10=70 between them.
                val pos = parent.getChildAdapterPosition(view) % span
                when (pos) {
                    0 -> outRect.left = 0
                    else -> {
                        outRect.left = (pos * 1.0f * space / span).toInt()
                    }
                }
                outRect.right = ((span - pos - 1) * 1.0f * space / span).toInt()
                outRect.bottom = padding
            }
        })
    }

    fun setData(data: List<BlExpressionBean>) {
        emojiAdapter.submitData(data)
    }

    fun setOnItemClickListener(listener: BindingAdapter.OnItemClickListener<BlExpressionBean>) {
        emojiAdapter.setOnItemClickListener(listener)
    }


    class EmojiItemAdapter : BindingAdapter<BlExpressionBean, UilibItemEmojiItemBinding>() {
        override fun binding(parent: ViewGroup): UilibItemEmojiItemBinding {
            return UilibItemEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<UilibItemEmojiItemBinding>,
            position: Int,
            item: BlExpressionBean,
            payloads: List<Any>
        ) {
            // Each bind loads the image from assets by the item's expressionUrl.
            holder.binding.ivItem.setImageBitmap(BlExpressionUtil.getBitmapFromAssets(item.expressionUrl))
        }
    }
}
