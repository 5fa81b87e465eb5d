package com.evretra.bls.news.calendarreport.view

//日历预测和发布切换事件
class PublishForecastChangeEvent {
}
