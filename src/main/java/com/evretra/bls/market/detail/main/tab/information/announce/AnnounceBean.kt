/*
 * Holds one announcement as parsed from the server: its original and translated title, body, link
 * lists and PDF address, plus state the UI changes later. Favourite status, the read flag and
 * whether to show the translation can change after parsing. The related stock ids are filled from
 * stockModelList only when initStockIds is called.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.entity.StockModelBean

open class AnnounceBean(
    /**
     * 公告id
     */
    val id: String,
    /**
     * 标题
     */
    val title: String,
    /**
     * 公告类型
     */
    val type: String,
    /**
     *  语言类型
     */
    val langId: Int,
    /**
     * 公告路径
     */
    val path: String,
    /**
     * 公告日期
     */
    val pubTime: Long,
    /**
     * 公告收藏状态
     * 1:收藏
     */
    var favourStatus: Int?,
    /**
     * 内容链接集合
     */
    var contentUrlList: List<String>,
    /**
     * 翻译后的内容链接集合
     */
    var translateContentUrlList: List<String>,
    /**
     * 关联代码
     */
    val stockModelList: List<StockModelBean>,

    /**
     * 翻译后的标题
     */
    var translateTitle: String,
    /**
     * 文件正文
     */
    val content: String,
    /**
     * 翻译后的正文
     */
    var translateContent: String,
    /**
     * PDF地址
     */
    val reportPdfUrl: String?,
    /**
     * 翻译后的PDF
     */
    val translateReportPdfUrl: String?,
    /**
     * 当前公告是否已阅读
     */
    var isRead: Boolean

) {
    /**
     * Only a favourStatus of exactly 1 counts as favourite; null or any other value gives false.
     */
    val isFavorites: Boolean get() {
        return favourStatus == 1
    }


    /**
     * Stays an empty list until initStockIds runs; stockIds only exposes this cache and never
     * recomputes it.
     */
    private var _stockIds = listOf<String>()
    val stockIds: List<String>
        get() = _stockIds

    /**
     * 初始化股票集合id
     */
    fun initStockIds(): List<String> {
        _stockIds = stockModelList.map { it.stockId }
        return _stockIds
    }

    /**
     * 是否有翻译，判断翻译字段有没有值
     */
    fun hasTranslate(): Boolean {
        // True when either translated field is non-empty, e.g. an empty translated title with
        // translated body "x" gives true.
        return translateTitle.isNotEmpty() || translateContent.isNotEmpty()
    }

    /**
     * 该字段用于是否需要显示翻译内容，默认为true
     */
    var needShowTranslate = true
}
