/*
 * Mutable record of one variety's lots, total and percent within a start and end time, defaulting
 * to zeros.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

data class PositionDistribution(
   var endTime:Long=0L,
   var lots:Float=0f,
   var other:Boolean=false,
   var percent:Float=0f,
   var startTime:Long=0,
   var total:Float=0f,
   var variety:String="")
