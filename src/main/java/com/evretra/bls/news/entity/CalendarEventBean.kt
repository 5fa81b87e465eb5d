/*
 * Holds one economic calendar event. Most properties have private setters, so only this class can
 * assign them. speaker, showStatus and timeLabel stay publicly writable. isImportant is not stored
 * but computed from star on each read, so it follows star.
 */
package com.evretra.bls.news.entity

/**
 * 经济日历事件
 */
class CalendarEventBean {

    // 获取 calendarId
    var calendarId: String? = null
        private set

    /**
     * Defaults to false and, like most properties here, cannot be assigned outside this class.
     */
    var isDetermine=false
        private set

    // 事件ID
    var eventId: String? = null
        private set

    // 基础ID
    var baseId: String? = null
        private set

    // 星级（重要性）
    var star: Int = 0
        private set

    // 是否为重要事件（星级≥3）
    val isImportant: Boolean
        get() = star >= 3

    // 国旗图片URL
    var countryImg: String? = null
        private set

    // 演讲者头像/人名
    var peopleImg: String? = null
        private set

    // 事件内容
    var eventContent: String? = null
        private set

    /**
     * Publicly writable, unlike the private-set properties around it.
     */
    var speaker:String?=null

    /**
     * Publicly writable and defaults to 0.
     */
    var showStatus: Int = 0


    // 语言ID
    var langId: Int = 0
        private set

    // 添加时间（Unix时间戳）
    var addTime: Long = 0
        private set

    // 备注
    var note: String? = null
        private set

    // 摘要路径
    var path: String? = null
        private set

    // 发布日期（Unix时间戳）
    var releasedDate: Long = 0
        private set

    // 国家
    var country: String? = null
        private set

    // 城市
    var city: String? = null
        private set

    // 网站来源
    var website: Int = 0
        private set


    // 时间显示
    var timeLabel: String? = null

}
