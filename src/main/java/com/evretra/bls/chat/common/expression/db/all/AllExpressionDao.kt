/*
 * Stores and reads the full set of chat expression records, keyed by user id and the current
 * language, through one lazily created DBUtils builder for AllExpressionBean. Every method but
 * deleteAll also filters on LanguageUtil.getCurrentLanguageType(), so a language switch changes
 * which rows are seen. Each operation catches any exception, prints it and returns normally, and
 * findAll then returns an empty list.
 */
package com.evretra.bls.chat.common.expression.db.all

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * desc: 所有表情数据
 */
object AllExpressionDao {

    const val tab_name = "tb_all_expression";
    const val user_id = "userId";  //用户id 根据用户id来区分不同用户
    const val language_id = "languageId";
    const val id = "id";

    /**
     * Created on first use and shared by every method in this object.
     */
    private val build: DBUtils.Builder<AllExpressionBean> by lazy {
        DBUtils.Builder(AllExpressionBean::class.java)
    }

    fun save(bean: AllExpressionBean) {
        try {
            build.build().update(bean);
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    fun findAll(userId: Long): MutableList<AllExpressionBean> {
        return try {
            val search = build.where(user_id, "=", userId)
                .and(language_id, "=", LanguageUtil.getCurrentLanguageType())
                .build().search<AllExpressionBean>()
            // A null search result throws here and so ends in the empty list below.
            search!!;

        } catch (e: Exception) {
            e.printStackTrace();
            ArrayList<AllExpressionBean>()
        }
    }

    fun delete(userId: Long) {
        try {
            build.where(user_id, "=", userId)
                .and(language_id, "=", LanguageUtil.getCurrentLanguageType())
                .build().delete();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    fun deleteAll() {
        try {
            // Built without any condition, unlike the other deletes, so neither user nor language
            // is filtered.
            build.build().delete();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }
    fun deleteById(id:Int){
        try {
            build.where(AllExpressionDao.id, "=", id)
                    .and(language_id, "=", LanguageUtil.getCurrentLanguageType())
                .build().delete();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

}
