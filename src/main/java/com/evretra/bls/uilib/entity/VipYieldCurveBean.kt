package com.evretra.bls.uilib.entity

/**
 * Description : 收益率曲线图表实体bean
 */
 data class  VipYieldCurveBean (
        /**
         * 基准收益率
         */
        val benchmark:Double,

        /**
         * 回撤
         */
        val drawdown:Double,

        /**
         * 发布时间
         */
        val publishTime:Long,
        /**
         * 策略收益率
         */
        val strategy:Double


)
