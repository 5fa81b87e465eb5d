package com.evretra.bls.uilib.chart.pie

data class PieInfo(val value: Double,//值
                   val color: Int,//颜色
                   val t: Any? = null, //附加信息
                   //以下参数绘制的时候有值
                   var valueStr: String = "", //值
                   var startAngle: Float = 0F, //开始角度
                   var sweepAngle: Float = 0F //经过的角度
    )
