/*
 * Shows one announcement's detail. setData fills the title, time, body, optional translations,
 * related stocks and attached files, and keeps the bean so that attaching the view to a window
 * records it as read and broadcasts that. updateTranslate later refreshes only the translation
 * fields. notifyChangePrice redraws the stock rows when their rise/fall state changes. Tapping a
 * file opens either a PDF preview or an external web page, depending on its address.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewAnnounceDetailBinding
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceBean
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.event.NewsReadEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 个股-公告-详情页面
 */
class MarketAnnounceDetailView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Held only so that onAttachedToWindow can mark the announcement as read; it stays null until
   * setData runs.
   */
  private var data: AnnounceBean? = null
  private val binding = MarketViewAnnounceDetailBinding.inflate(LayoutInflater.from(context), this)
  private val stockAdapter = AnnounceStockRvAdapter()
  private val fileAdapter = AnnounceFileRvAdapter()
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Reading is recorded only if setData ran before the view was attached; data set later is not
    // saved until the next attach. A null id skips both the save and the event.
    data?.let {
      it.id?.let { id ->
        ReadStatusDao.asyncSave(ReadStatusBean(id, true))
        EventBusUtil.post(NewsReadEvent(id))
      }
    }
  }

  init {
    binding.rvStock.adapter = stockAdapter
    binding.rvAnnounceFile.adapter = fileAdapter
    fileAdapter.setOnItemClickListener { _, s ->
      if (s.isNullOrBlank()) return@setOnItemClickListener
      // The match ignores case and can fall anywhere in the string, so report.PDF goes to the PDF
      // preview; everything else opens as a web link.
      val isPDF = s.contains(".pdf", true)
      if (isPDF) PageJumpUtil.startPDFPreviewActivity(s)
      else PageJumpUtil.startExternalLinkWeb(s)
    }
  }

  fun setData(data: AnnounceBean) {
    this.data = data
    binding.tvTitle.text = data.title
    binding.tvTitleTranslate.text = data.translateTitle
    // The translation line shows only when the bean asks for translations and the translated title
    // is non-empty; an empty translation hides it even with the flag on.
    binding.tvTitleTranslate.visibility =
      if (data.needShowTranslate && data.translateTitle.isNotEmpty()) VISIBLE else GONE
    binding.tvTime.text = TimeUtils.getStr(data.pubTime)
    binding.tvContent.text = data.content
    binding.tvContent.visibility = if (data.content.isNotEmpty()) VISIBLE else GONE
    binding.tvContentTranslate.text = data.translateContent
    binding.tvContentTranslate.visibility =
      if (data.needShowTranslate && data.translateContent.isNotEmpty()) VISIBLE else GONE
    stockAdapter.submitData(data.stockModelList)
    fileAdapter.submitData(data.contentUrlList, data.translateContentUrlList)
    // Whether the file header shows depends only on contentUrlList, so translated URLs alone do
    // not reveal it. Its text changes with whether reportPdfUrl is set.
    binding.tvAnnounceFile.visibility = if (data.contentUrlList.isNotEmpty()) {
      VISIBLE
    } else GONE
    if (!data.reportPdfUrl.isNullOrEmpty()) {
      binding.tvAnnounceFile.text = BLResUtils.getString(R.string.news_rating_tip)
    } else {
      binding.tvAnnounceFile.text = BLResUtils.getString(R.string.news_notice_tip)
    }
  }

  /**
   * Does not replace the stored bean, so the read marking in onAttachedToWindow still uses the
   * bean passed to setData.
   */
  fun updateTranslate(data: AnnounceBean) {
    binding.tvTitleTranslate.text = data.translateTitle
    binding.tvTitleTranslate.visibility =
      if (data.needShowTranslate && data.translateTitle.isNotEmpty()) VISIBLE else GONE
    binding.tvContentTranslate.text = data.translateContent
    binding.tvContentTranslate.visibility =
      if (data.needShowTranslate && data.translateContent.isNotEmpty()) VISIBLE else GONE
  }

  /**
   * 涨跌状态切换
   */
  fun notifyChangePrice() {
    stockAdapter.notifyDataSetChanged()
  }

}
