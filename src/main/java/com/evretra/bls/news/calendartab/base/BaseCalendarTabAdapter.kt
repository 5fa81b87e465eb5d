/*
 * Base adapter for calendar tabs. It holds a mutable list of DateBean items and an optional click
 * listener, and leaves the view holders to subclasses. Its companion holds shared helpers.
 * setContent draws text with a leading image: a grey placeholder first, then the image loaded from
 * a URL when it arrives. setTimeAndCurrency fills a date header in the item's time zone and hides
 * the header when the day matches the previous item. findTimeAfter finds the first item in list
 * order released at or after a given time.
 */
package com.evretra.bls.news.calendartab.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.dividend.DateBean
import com.evretra.bls.news.databinding.ItemCalendarDateHeadBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.utils.BLResUtils

import java.util.Date
import java.util.TimeZone

abstract class BaseCalendarTabAdapter<T: DateBean, ViewHolder: RecyclerView.ViewHolder> :
    RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Pixel sizes are converted from dp once, when the companion object is first used.
         */
        val countryWidth = ScreenUtil.dp2px(18f)
        val countryHeight = ScreenUtil.dp2px(12f)
        val placeColor = BLResUtils.getColor(R.color.gray_button_pre)

        fun setContent(content: String?, url: String?, target: TextView, width: Int, height: Int) {
            // The tag records the URL last bound to this view, so the async callback below can
            // tell whether its result is stale.
            target.tag = url
            if (url == null) {
                target.text = content
                return
            }
            // The image span covers only the first of the three leading spaces, and the other two
            // act as a gap before the text.
            val string = SpannableString("   ${content ?: ""}")
            // A blank bitmap of the same size holds the image's place, so the text does not shift
            // when the real image arrives.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
                eraseColor(placeColor)
            }

            string.setSpan(CenterAlignImageSpan(bitmap, width, height), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            target.text = string

            ImageLoadUtils.loadBitmap(
                target.context,
                url,
                RequestOptions(),
                object : CustomTarget<Bitmap>(width,height) {
                    // Nothing needs clearing here, because the text already holds its own span
                    // with the bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The view may have been rebound to another url meanwhile
                        if (url != target.tag) return

                        val string = SpannableString("   ${content ?: ""}")
                        string.setSpan(CenterAlignImageSpan(resource, width, height), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        target.text = string
                    }
                },
            )
        }

        fun setTimeAndCurrency(
            time: Long?,
            timeZone: String?,
            lastTime: Long?,
            currency: String?,
            binding: ItemCalendarDateHeadBinding
        ) {
            val timeZoneObj = if (!timeZone.isNullOrBlank()) {
                // TimeZone.getTimeZone understands custom IDs such as "GMT+8" but not "UTC+8", and
                // it falls back to GMT for IDs it cannot read, so "UTC+8" becomes "GMT+8" before
                // the lookup.
                val timeZoneStr = timeZone!!.replace("UTC", "GMT")
                TimeZone.getTimeZone(timeZoneStr)
            } else {
                null
            }
            // The date header is shown only when the day differs from the previous item
            binding.root.isVisible = if (time == null || lastTime == null) {
                true
            } else {
                !TimeUtils.isSameDay(time, lastTime, timeZoneObj)
            }
            binding.tvDate.text = if (time == null) {
                "- -"
            } else {
                val sdf = BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.formatYMD)
                // If the zone is null, the formatter keeps its default time zone.
                timeZoneObj?.apply { sdf.timeZone = this }
                var date = sdf.format(Date(time))
                if (!timeZone.isNullOrBlank()) {
                    // The raw timeZone text, for example "UTC+8", is appended in brackets, not the
                    // converted GMT form.
                    date = String.format("%s (%s)", date, timeZone)
                }
                date
            }

            binding.tvCurrency.text = currency
            // A null or empty currency hides the view, and no text is shown for it.
            binding.tvCurrency.isVisible = !currency.isNullOrEmpty()
        }

    }

    var onItemClick: BindingAdapter.OnItemClickListener<T>? = null
    val data = mutableListOf<T>()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Scans in list order and returns the first index whose releaseDate is at least time. Items
     * with a null date are skipped, and -1 means no item matched. The list does not need to be
     * sorted, but the result is only the first match.
     */
    fun findTimeAfter(time: Long): Int {
        data.forEachIndexed { index, t ->
            if (t.releaseDate != null && t.releaseDate!! >= time) {
                return index
            }
        }
        return -1
    }
}
