/*
 * Shows a list of image URLs as a row of overlapping square views, with at most three images plus
 * a "more" icon when the list holds more than three. Each public setter stores its value and then
 * calls updateViews, which hides all four views, shows and loads the ones needed and reapplies the
 * overlap margins. updateItemSize also resizes all four views first. The row is laid out right to
 * left, so the first URL goes into the highest-numbered visible view.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibViewOverlapImageLayoutBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp

/**
 * 叠加图片
 * 说明：
 * 1. 根据数量动态图片，当数量超过 3 张时，只显示前 3 张图片, 并在最后一个位置显示一个更多icon
 * 2. 支持动态设置图片大小
 * 3. 支持动态设置图片叠加偏移量
 */
class OverlapImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept only as a reference to the caller's list, and read again on every updateViews call.
     */
    private var imageUrls: List<String> = emptyList()

    private val binding: UilibViewOverlapImageLayoutBinding

    /**
     * Pixel size of each square view; assigning it directly resizes nothing until updateLayoutSize
     * runs, which updateItemSize does.
     */
    var itemSize: Int = 20.dp()

    /**
     * Pixel amount by which each of img2 to img4 overlaps its neighbour, applied as a negative
     * start margin.
     */
    var overlapOffset: Int = 4.dp()

    private val moreIconRes = R.drawable.ic_circle_more_gray

    init {
        val inflater = LayoutInflater.from(context)
        binding = UilibViewOverlapImageLayoutBinding.inflate(inflater, this, true)

        orientation = HORIZONTAL
        // In RTL, marginStart is the right-side margin, so the negative margins pull views
        // leftward over their right neighbours.
        layoutDirection = LAYOUT_DIRECTION_RTL

        // Applies the default size before any images are set.
        updateLayoutSize() // 设置初始尺寸
    }

    /**
     * 清除图片
     */
    fun clearImages() {
        imageUrls = emptyList()
        updateViews()
    }

    /**
     * 设置完整的图片列表
     */
    fun setImages(list: List<String>) {
        this.imageUrls = list
        updateViews()
    }

    // 更新大小
    fun updateItemSize(size: Int) {
        itemSize = size
        updateLayoutSize()
        updateViews()
    }

    // 更新偏移量
    fun updateOffset(offset: Int) {
        overlapOffset = offset
        updateViews()
    }

    private fun updateLayoutSize() {
        // 更新ImageView大小
        val imageViews = listOf(binding.img1, binding.img2, binding.img3, binding.img4)
        imageViews.forEach { imageView ->
            imageView.layoutParams.apply {
                width = itemSize
                height = itemSize
            }.also { imageView.layoutParams = it }
        }
    }

    /**
     * An empty list matches no branch, so all four views stay GONE.
     */
    private fun updateViews() {
        // 重置所有视图
        binding.img1.visibility = GONE
        binding.img2.visibility = GONE
        binding.img3.visibility = GONE
        binding.img4.visibility = GONE

        when {
            imageUrls.size == 1 -> {
                binding.img1.visibility = VISIBLE
                ImageLoadUtils.showImageView(context, imageUrls[0], binding.img1)
            }

            imageUrls.size == 2 -> {
                binding.img2.visibility = VISIBLE
                binding.img1.visibility = VISIBLE
                ImageLoadUtils.showImageView(context, imageUrls[0], binding.img2)
                ImageLoadUtils.showImageView(context, imageUrls[1], binding.img1)
            }

            imageUrls.size == 3 -> {
                binding.img3.visibility = VISIBLE
                binding.img2.visibility = VISIBLE
                binding.img1.visibility = VISIBLE
                ImageLoadUtils.showImageView(context, imageUrls[0], binding.img3)
                ImageLoadUtils.showImageView(context, imageUrls[1], binding.img2)
                ImageLoadUtils.showImageView(context, imageUrls[2], binding.img1)
            }

            // With 5 URLs, URLs 0, 1 and 2 go to img4, img3 and img2, img1 shows the icon, and
            // URLs 3 and 4 are not shown.
            imageUrls.size > 3 -> {
                // 只展示3张图片，最后一个位置显示更多图标
                binding.img4.visibility = VISIBLE
                binding.img3.visibility = VISIBLE
                binding.img2.visibility = VISIBLE
                binding.img1.visibility = VISIBLE

                ImageLoadUtils.showImageView(context, imageUrls[0], binding.img4)
                ImageLoadUtils.showImageView(context, imageUrls[1], binding.img3)
                ImageLoadUtils.showImageView(context, imageUrls[2], binding.img2)
                binding.img1.setImageResource(moreIconRes)
            }

        }

        // 更新重叠效果
        listOf(binding.img2, binding.img3, binding.img4).forEach { imageView ->
            (imageView.layoutParams as MarginLayoutParams).marginStart = -overlapOffset
            // Assigning the params again makes the view request a new layout, so the changed
            // margin takes effect.
            imageView.layoutParams = imageView.layoutParams
        }
    }


}
