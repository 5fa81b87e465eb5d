/*
 * Event carrying a chosen text size level as a plain integer.
 */
package com.evretra.bls.market.news.common

class TextSizeChangeEvent(val level: Int)
