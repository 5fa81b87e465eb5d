/*
 * Holds one translated news item: its id, title, brief and body text.
 */
package com.evretra.bls.uilib.helper

data class NewsTranslationBean(val id: String, val title: String, val brief: String, val content: String)
