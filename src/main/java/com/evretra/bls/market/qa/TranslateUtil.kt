/*
 * Marks each question and reply in a loaded list with translateState 1 or 0, depending on whether
 * language identification says the text needs translating. It then tells the caller once every
 * check has answered. Each overload counts the texts to check and starts one check per text. Each
 * callback decrements a shared counter, and onCompleted fires when that counter reaches zero, or
 * at once when the list is empty. The beans' states should be read only after onCompleted.
 */
package com.evretra.bls.market.qa

import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyListBean
import com.evretra.bls.uilib.mlkit.LanguageIdentify
import com.evretra.bls.uilib.mlkit.OnTranslateListener

object TranslateUtil {
    @JvmStatic
    fun checkTranslate(bean: ExpertListBean, onCheckListener: OnCheckListener) {
        // With no pages no check is started, so no callback would ever complete the count; the
        // caller is told at once instead.
        if (bean.pageDatas.isEmpty()) {
            onCheckListener.onCompleted()
            return
        }
        // Counts one ask per page plus every reply in it; for example, two pages holding 3 and 0
        // replies give 1 + 3 + 1 + 0 = 5 checks to wait for.
        var totalTotal = 0
        for (expertAskReplyPageBean in bean.pageDatas) {
            totalTotal++
            if(expertAskReplyPageBean.replyList.isNotEmpty()) {
                totalTotal+=expertAskReplyPageBean.replyList.size
            }
        }
        // The full total is fixed before any check starts, so a callback that answers right away
        // cannot bring the counter to zero while other checks are still unsent.
        for (expertAskReplyPageBean in bean.pageDatas) {
            LanguageIdentify.isNeedTranslate(
                expertAskReplyPageBean.ask.content,
                object : OnTranslateListener {
                    override fun isTranslate(isNeed: Boolean) {
                        if (isNeed) {
                            expertAskReplyPageBean.ask.translateState = 1 //需要翻译
                        } else {
                            expertAskReplyPageBean.ask.translateState = 0 //不需要翻译
                        }
                        // The callback whose decrement reaches zero is the one that calls
                        // onCompleted, after every other text has already recorded its state.
                        totalTotal--
                        if (totalTotal == 0) {
                            onCheckListener.onCompleted()
                        }
                    }
                })
            if (expertAskReplyPageBean.replyList.isNotEmpty()) {
                for (expertAskReplyBean in expertAskReplyPageBean.replyList) {
                    LanguageIdentify.isNeedTranslate(
                        expertAskReplyBean.content,
                        object : OnTranslateListener {
                            override fun isTranslate(isNeed: Boolean) {
                                if (isNeed) {
                                    expertAskReplyBean.translateState = 1 //需要翻译
                                } else {
                                    expertAskReplyBean.translateState = 0 //不需要翻译
                                }
                                totalTotal--
                                if (totalTotal == 0) {
                                    onCheckListener.onCompleted()
                                }
                            }
                        })
                }
            }

        }
    }

    @JvmStatic
    fun checkTranslate(bean: ReplyListBean, onCheckListener: OnCheckListener) {
        // An empty reply list completes immediately, because no callback would ever fire to finish
        // the count.
        if (bean.replyList.isEmpty()) {
            onCheckListener.onCompleted()
            return
        }
        var totalTotal: Int = bean.replyList.size
        for (expertAskReplyBean in bean.replyList) {
            LanguageIdentify.isNeedTranslate(expertAskReplyBean.content, object : OnTranslateListener {
                override fun isTranslate(isNeed: Boolean) {
                    // Here the counter drops before the state is written, but the state is still
                    // set before the zero check, so all states are in place when onCompleted runs.
                    totalTotal--
                    if (isNeed) {
                        expertAskReplyBean.translateState = 1 //需要翻译
                    } else {
                        expertAskReplyBean.translateState = 0 //不需要翻译
                    }
                    if (totalTotal == 0) {
                        onCheckListener.onCompleted()
                    }
                }
            })
        }
    }
}
