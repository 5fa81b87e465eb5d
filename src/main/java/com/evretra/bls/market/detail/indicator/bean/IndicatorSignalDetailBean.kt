package com.evretra.bls.market.detail.indicator.bean

/**
 * 技术指标信号统计
 */
data class IndicatorSignalDetailBean(
        /**
         * 移动平均线指标总结果
         */
        var movingAverage: MovingAverageBean? = MovingAverageBean(),

        /**
         * 移动平均线根据时间周期的详情结果
         */
        var movingAverageInfo: List<OscillatorInfoBean>? = emptyList(),

        /**
         * 技术指标总结果
         */
        var oscillator: OscillatorBean? = OscillatorBean(),


        /**
         * 技术指标根据时间周期的详情结果
         */
        var oscillatorInfo: List<OscillatorInfoBean>? = emptyList(),

        /**
         * 技术指标描述
         */
        var summarize: SummarizeBean? = SummarizeBean()


)
