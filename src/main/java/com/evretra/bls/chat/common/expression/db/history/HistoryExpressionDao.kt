/*
 * Keeps the recently used expressions for the current language through one lazily created DBUtils
 * builder for ExpressionItem. This table has no user column, so findAll and deleteById filter on
 * language only, and findAll also orders by the sort column. Failures are printed and swallowed,
 * and findAll then returns an empty list.
 */
package com.evretra.bls.chat.common.expression.db.history

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * desc: 历史表情数据
 */
object HistoryExpressionDao {

    const val tab_name = "tb_history_expression";
    const val ID = "id";
    const val language_id = "languageId";
    const val sortItem = "sort";

    private val build: DBUtils.Builder<ExpressionItem> by lazy {
        DBUtils.Builder(ExpressionItem::class.java)
    }

    fun save(bean: ExpressionItem) {
        try {
            build.build().update(bean);
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    fun deleteById(id: Int) {
        try {
            build.where(ID, "=", id)
                .and(language_id, "=", LanguageUtil.getCurrentLanguageType())
                .build().delete();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    fun findAll(): MutableList<ExpressionItem> {
        return try {
            val build = build.where(language_id, "=", LanguageUtil.getCurrentLanguageType())
                .orderBy(sortItem, true).build()
            // A null search result throws and falls into the empty-list branch.
            build.search()!!;

        } catch (e: Exception) {
            e.printStackTrace();
            ArrayList<ExpressionItem>()
        }
    }

}
