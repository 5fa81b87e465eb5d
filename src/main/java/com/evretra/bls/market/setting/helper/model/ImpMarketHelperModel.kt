/*
 * Turns stored indicator explanations into flat lists of help items for a help screen. Each p2m
 * getter fetches one HelpExplainBean by its explanation id and passes it to createList. createList
 * emits three sections, and each section is a title item followed by that section's text, split
 * into line items by getListByContent. The class keeps no state, so the getters can be called in
 * any order and every call builds a new list.
 */
package com.evretra.bls.market.setting.helper.model

import com.evretra.bls.market.setting.helper.entity.HelpBean
import com.evretra.bls.market.setting.helper.entity.HelpExplainBean
import com.evretra.bls.market.setting.helper.interfaces.MarketHelperMVP
import java.util.regex.Pattern

class ImpMarketHelperModel : MarketHelperMVP.IModel {

    override fun p2mGetBollHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_BOLL))
    }

    override fun p2mGetMaHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_MA))
    }

    override fun p2mGetSarHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_SAR))
    }

    override fun p2mGetEmaHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_EMA))
    }
    
    override fun p2mGetMacdHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_MACD))
    }

    override fun p2mGetKdjHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_KDJ))
    }

    override fun p2mGetRsiHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_RSI))
    }

    override fun p2mGetArbrHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_ARBR))
    }

    override fun p2mGetCrHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_CR))
    }

    override fun p2mGetDmaHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_DMA))
    }

    override fun p2mGetDmiHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_DMI))
    }
    
    override fun p2mGetATRHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_ATR))
    }

    override fun p2mGetSuperTrendHelp(): List<HelpBean> {
        return createList(HelpExplainBean.getExplainById(HelpExplainBean.EXPLAIN_ID_SuperTrend))
    }

    // Item type 1 is a section title, 2 is a content line
    private fun createList(explain: HelpExplainBean): List<HelpBean> {
        // The order is fixed: title, summary, application rule, then calculation method, with each
        // heading item placed before its own text lines. getListByContent always returns at least
        // one item, so the result holds at least six items even when every text is empty.
        val result = mutableListOf<HelpBean>()
        result.add(HelpBean(1, explain.title))
        result.addAll(getListByContent(explain.summary))
        result.add(HelpBean(1, explain.applicationRuleTitle))
        result.addAll(getListByContent(explain.applicationRule))
        result.add(HelpBean(1, explain.calculationMethodTitle))
        result.addAll(getListByContent(explain.calculationMethod))
        return result
    }


    // Splits the text at line breaks into content items
    private fun getListByContent(content: String): MutableList<HelpBean> {
        // The pattern matches only a bare line feed, so for "a\r\nb" the first item keeps its
        // trailing carriage return.
        val matcher = Pattern.compile("\n").matcher(content)
        var startPosition = 0
        val result = mutableListOf<HelpBean>()
        while (matcher.find()) {
            // This takes the text between the previous break and the current one. Consecutive
            // breaks, as in "a\n\nb", give an empty item between "a" and "b".
            val text = content.substring(startPosition, matcher.start())
            result.add(HelpBean(2, text))
            startPosition = matcher.end()
        }
        // The text after the last break is always added. So "a\nb" gives "a" and "b", a text
        // ending in a break gives a trailing empty item, and an empty text gives a single empty
        // item.
        val lastText = content.substring(startPosition, content.length)
        result.add(HelpBean(2, lastText))
        return result
    }
}
