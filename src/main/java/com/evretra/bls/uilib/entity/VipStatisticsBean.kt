package com.evretra.bls.uilib.entity

/**
 * Description : vip会员统计数据实体bean
 */
 data class  VipStatisticsBean (
        /**
         * 基准数参与笔数
         */
        val benchmarkCount:Long ,
        /**
         * 索引
         */
        val  index:Int,
        /**
         * 范围
         */
        val range:String,
        /**
         * 策略交易次数
         */
        val strategyCount:Long
)
