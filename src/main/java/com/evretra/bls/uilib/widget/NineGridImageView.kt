/*
 * Shows image URLs as square thumbnails in a three-column grid, up to nine. In collapsed mode it
 * shows two thumbnails plus a third tile carrying a count of the rest. setImageUrls hides the view
 * when there are no URLs, then posts the build so the measured width is known when cell sizes are
 * computed. createMoreView builds the count tile and stores its image and text views in fields,
 * which the posted block then fills.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import kotlin.math.min

class NineGridImageView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null ,defStyleAttr:Int = 0 ): GridLayout(context, attrs,defStyleAttr) {
    /**
     * Receives the whole list passed to setImageUrls plus the tapped index; the count tile always
     * reports index 2.
     */
    var onClickListener: ((urls:List<String>,index: Int) -> Unit)? = null

    init {
        // 设置列数或行数
        rowCount = 3
        columnCount = 3
    }
    private val imageViews = arrayListOf<ImageView>()
    fun setImageUrls(urls: List<String>?, showAll:Boolean = true) {
        if (urls.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = VISIBLE
        removeAllViews()
        imageViews.clear()
        // Collapsed mode applies only above three URLs: five URLs with showAll false give showSize
        // 2, twelve with showAll true give 9.
        val showSize = if (!showAll && urls.size > 3) 2 else min(urls.size, 9)
        val margin = 8.dp()
        // Runs after layout so measuredWidth is set; clearing again here means that when two
        // builds are queued, the later-running one leaves only its own tiles.
        post {
            removeAllViews()
            imageViews.clear()
            // 计算每个 ImageView 的大小和位置
            val imageWidth = (measuredWidth - margin * 2) / 3
            for (position in 0 until showSize) {
                val imageView = ImageView(context).apply {
                    layoutParams = GridLayout.LayoutParams().apply {
                        width = imageWidth
                        height = imageWidth
                        // First-column cells get no start gap and first-row cells no top gap, so
                        // position 4 (row 1, column 1) gets both.
                        marginStart = if (position % 3 == 0) 0 else margin
                        topMargin = if (position / 3 == 0) 0 else margin
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOnClickListener {
                        onClickListener?.invoke(urls, position)
                    }
                }
                imageViews.add(imageView)
                // 添加 ImageView
                addView(imageView)
                ImageLoadUtils.showNetRoundImage(
                    context,
                    urls[position],
                    imageView,
                    2.dp().toFloat()
                )
            }
            // The count tile takes the third cell of the first row, shows urls[2] and labels the
            // URLs beyond the third, e.g. "+2" for five.
            if (!showAll && urls.size > 3) {
                val moreImageLayout = createMoreView(imageWidth)
                moreImageLayout.setOnClickListener {
                    onClickListener?.invoke(urls, 2)
                }
                moreTextView?.text ="+${urls.size-3}"
                ImageLoadUtils.showNetRoundImage(
                    context,
                    urls[2],
                    moreImageView,
                    2.dp().toFloat()
                )
                addView(moreImageLayout)
            }
        }
    }

    private var moreImageView: ImageView? = null
    private var moreTextView: TextView? = null
    private var moreView: View? = null
    /**
     * 创建视图显示多余
     */
    private fun createMoreView(width:Int):View{
        val margin = 8.dp()
        // Only a start margin and no top margin, matching the first-row, third-column cell this
        // tile fills.
        val layoutParams = GridLayout.LayoutParams().apply {
            this.width = width
            this.height = width
            marginStart = margin
        }
        val layout = FrameLayout(context).apply {
            this.layoutParams = layoutParams
            val moreImageView = ImageView(context).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            addView(moreImageView)
            // Kept in fields so setImageUrls can set the image and text after this returns; each
            // call replaces the earlier references.
            this@NineGridImageView.moreImageView = moreImageView
            val moreTextView =  GoogleRTextView(context).apply {
                helper.setBackgroundColorNormal(this@NineGridImageView.getColor(R.color.gray_mc_T0_5))
                    .setCornerRadiusTopLeft(2.dp())
                    .setCornerRadiusBottomRight(2.dp())
                setPaddingRelative(
                    8.dp(),
                    2.dp(),
                    8.dp(),
                    2.dp()
                )
                setTextResColor(R.color.white)
            }
            this@NineGridImageView.moreTextView = moreTextView
            // The label wraps its text and sits in the tile's bottom-end corner over the image.
            addView(moreTextView,FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM or Gravity.END))
        }
        return layout
    }
}
