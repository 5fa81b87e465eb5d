/*
 * Describes one history tab: its title, width, text size and text colour.
 */
package com.evretra.bls.news.calendardividend.model

data class HistoryTabInfo(val title:String,val width:Int,val textSize:Float,val textColor:Int)
