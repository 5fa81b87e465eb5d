/*
 * Decodes a response in two passes: the envelope first, with bodyMessage read as a JSON string,
 * then that string is parsed as bodyType.
 */
package com.galvenia.sim.base.repository

import com.google.gson.reflect.TypeToken
import com.galvenia.sim.base.utils.GsonUtil
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * ReturnModel<T>的反序列化类
 */
class ReturnModelResponseBodyConverter<T>(val bodyType: Type) : Converter<ResponseBody, ReturnModel<T>> {
    override fun convert(value: ResponseBody): ReturnModel<T> {
        // string() reads the whole body, which can be consumed only once.
        val json = value.string()
        val model = GsonUtil.instance.fromJson<ReturnModel<String>>(json, object : TypeToken<ReturnModel<String>>() {

        }.type)
        // Code, subCode and message are copied unchanged.
        return ReturnModel(model.code, model.subCode, model.message, GsonUtil.instance.fromJson(model.bodyMessage, bodyType))

    }
}
