package com.evretra.bls.uilib.entity

import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * Description :请求翻译的实体bean
 *
 */
 open class TranslateReqBean(
           /**
            * 待翻译内容
            */
           val text: String?,
           /**
            * 翻译语言 id
            */
           val langId:Int = LanguageUtil.getServerLanguageId()
)
