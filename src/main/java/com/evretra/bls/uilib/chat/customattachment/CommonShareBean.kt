package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * Every field has a default, so an empty instance can be built; shareLanguage is read from
 * LanguageUtil each time it is omitted, not once. shareLink is the only mutable field. equals and
 * copy also compare shareValuesDetail, which is typed Any.
 */
data class CommonShareBean(
    /**标题*/
    val shareTitle: String = "",
    /**文本*/
    val shareContent: String = "",
    /**图片*/
    val shareImg: String = "",
    /**分享的内容类型*/
    val shareType: Int = 0,
    /**链接*/
    var shareLink: String = "",

    /**分享的语言类型*/
    val shareLanguage: Int = LanguageUtil.getCurrentLanguageName(),
    /**分享选项的类型*/
    val shareValues: String = "",
    /**经济日历id*/
    val calendarId: String = "",
    /**经济日历类型*/
    val calendarType: Int = 0,
    /**智能点评id*/
    val unscrambleId: String = "",
    /**发布时间*/
    val releasedDate: Long = 0L,
    /**股票id*/
    val stockId: String = "",
    /**股票代码*/
    val symbol: String = "",
    /**主类型*/
    val mainType: String = "",
    /**市场类型*/
    val marketType: String = "",
    /**平台*/
    val dataPlatform: String = "",
    /**快讯id*/
    val newsId: String = "",
    /**视频id*/
    val videoId: String = "",
    /**银行id*/
    val bankId: String = "",
    /**国家id*/
    val countryId: String = "",
    /**指标id*/
    val metricsId: String = "",
    /**栏目id*/
    val columnId: String = "",
    /**权限*/
    val authorType: String = "",
    /**信号id*/
    val signalId: String = "",

    /**跳转路径*/
    val methodPath: String = "",
    /**跳转类型*/
    val methodType: Int = 0,

    /**
     * 社群信息
     * */
    val groupName: String = "",

    val shareValuesDetail: Any = "",
)
