/*
 * Shows the publish time and author byline of a news analysis, hiding itself when the author list
 * is null or empty. A single author uses one layout group, and two or more use a second group that
 * shows only the first two authors. Each call to setData sets visibility, text, images and click
 * listeners again. A tap opens an analyst page for authorType 2 and a writer page otherwise. The
 * date includes the year only when the publish year differs from the current one.
 */
package com.evretra.bls.market.news.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evretra.bls.market.databinding.MarketViewAnalysisAuthorInfoBinding
import com.evretra.bls.uilib.entity.HeadImage
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.time.year
import java.util.Calendar

class AnalysisAuthorInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding = MarketViewAnalysisAuthorInfoBinding.inflate(
        LayoutInflater.from(context), this
    )


    fun setData(pubTime: Long, authors: List<MarketNewsBean.AuthorList>?) {
        // GONE rather than INVISIBLE, so an article without authors takes no space for this view.
        if (authors.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // With three or more authors, only indexes 0 and 1 are read, so the rest are never shown.
        if (authors.size == 1) {
            binding.multiAvatarGroup.visibility = View.GONE
            binding.singleAvatarGroup.visibility = View.VISIBLE

            binding.tvDate.text = getTimeStr(pubTime)
            ImageLoadUtils.showNetRoundImage(
                context,
                authors[0].headImage.url,
                binding.ivAvatar,
                100f,
                ImageLoadUtils.DEFAULT_HEAD_ID
            )
            binding.authorName.text = authors[0].authorName
            // coverImage2 is passed to preLoadImg for each shown author, while the detail page is
            // given coverImage.
            ImageLoadUtils.preLoadImg(context, authors[0].coverImage2.url)

            // The avatar and the name both lead to the same detail page.
            binding.ivAvatar.setOnClickListener { toAuthorDetail(authors[0]) }
            binding.authorName.setOnClickListener { toAuthorDetail(authors[0]) }
        } else {
            binding.multiAvatarGroup.visibility = View.VISIBLE
            binding.singleAvatarGroup.visibility = View.GONE

            binding.tvDateMulti.text = getTimeStr(pubTime)
            ImageLoadUtils.showNetRoundImage(
                context,
                authors[0].headImage.url,
                binding.ivMultiAvatar1,
                100f,
                ImageLoadUtils.DEFAULT_HEAD_ID
            )
            binding.multiAuthorName1.text = authors[0].authorName

            ImageLoadUtils.showNetRoundImage(
                context,
                authors[1].headImage.url,
                binding.ivMultiAvatar2,
                100f,
                ImageLoadUtils.DEFAULT_HEAD_ID
            )
            binding.multiAuthorName2.text = authors[1].authorName
            ImageLoadUtils.preLoadImg(context, authors[0].coverImage2.url)
            ImageLoadUtils.preLoadImg(context, authors[1].coverImage2.url)
            // In the multi layout, the listeners sit on whole groups rather than on the separate
            // avatar and name views.
            binding.multiGroup1.setOnClickListener { toAuthorDetail(authors[0]) }
            binding.multiGroup2.setOnClickListener { toAuthorDetail(authors[1]) }
        }

    }

    private fun toAuthorDetail(author: MarketNewsBean.AuthorList) {
        // Any authorType other than 2, null included, opens the writer page.
        if (author.authorType == null || author.authorType != 2) {
            PageJumpUtil.toWriterDetail(
                author.id,
                author.headImage as HeadImage,
                author.coverImage
            )
        } else {
            PageJumpUtil.toAnalystDetail(
                author.id,
                author.headImage as HeadImage,
                author.coverImage
            )
        }

    }

    /**
     * Both times are compared by calendar year in the default time zone. A time in the current
     * year uses the shorter format, so a time on the last day of the previous year gets the
     * year-bearing format even if it was only hours ago.
     */
    private fun getTimeStr(time: Long): String? {
        val tempCalendar = Calendar.getInstance().also { it.timeInMillis = time }
        val currentYear = Calendar.getInstance().year
        if (currentYear == tempCalendar.year) {
            return BlsDateFormat.formatDate(time, BlsDateFormat.FORMAT_MM_ddHHmm_2)
        } else {
            return BlsDateFormat.formatDate(time, BlsDateFormat.FORMAT_yyyy_MMM_dd_HH_mm)
        }
    }

}
