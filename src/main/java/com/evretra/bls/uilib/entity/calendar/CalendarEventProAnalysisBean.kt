package com.evretra.bls.uilib.entity.calendar

/**
 * Description : 大事件日历专有的分析
 */
 data class  CalendarEventProAnalysisBean  (
        /**
         * id
         */
        var baseId:String?
) {
        /**
         * 下跌次数
         */
        var downNum:Int=0
        /**
         * 下跌比率
         */
        var downPro:Double=0.0
        /**
         * 事件内容
         */
        var eventContent:String?=null
        /**
         * 大事件id
         */
        var eventId:String?=null
        /**
         * 出现次数
         */
        var occurNum:Int?=null
        /**
         * 通常影响
         */
        var usualEffect:String?=null
        /**
         * 均值
         */
        var  avgPoint:Double?=null
        /**
         * 描述
         */
        var  description:String?=null
        /**
         * 股票代码
         */
        var symbol:String?=null
        /**
         * symbolList
         */
        var symbolList:List<String>?=null
        /**
         * 上涨次数
         */
        var upNum:Int=0
        /**
         * 上涨比率
         */
        var upPro:Double=0.0
        /**
         * 日历item数据
         */
       var calendarEventStatisticModelList:List<CalendarEventStatisticModel>?=null
}
