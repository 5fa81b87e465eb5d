/*
 * Defines a source-only annotation whose companion holds three Int codes for how registration
 * receives a verification code: by phone, by email, or not at all.
 */
package com.evretra.bls.uilib.module.mine.entity

/**
 * @Description:国家代码查询接收识别码注解类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CountryCodeAcceptWay {
    /**
     * The codes run 0 to 2, and the annotation is dropped after compilation.
     */
    companion object {
        /**
         * 接收识别码验证的注册方式:手机号
         */
        const val CODE_TYPE_PHONE = 0

        /**
         * 接收识别码验证的注册方式:邮箱
         */
        const val CODE_TYPE_EMAIL = 1

        /**
         * 不需要接收识别码验证的注册方式
         */
        const val CODE_NOT_SEND = 2
    }
}
