/*
 * Pairs a string id with a NewsTranslationBean in two read-only fields.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.helper.NewsTranslationBean

/**
 * As a plain class, not a data class, instances compare by identity.
 */
class TranslationEvent(
    val id: String,
    val translate: NewsTranslationBean
)
