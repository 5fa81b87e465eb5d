package com.evretra.bls.uilib.module.niu.entity

/**
 * @param coin 牛币数
 * @param productId 产品id
 * @param productName 商品名称
 * @param productPrice 商品价格
 * @param currency 货币符号
 */
data class ProductBean(
    val coin: Int,
    val productId: String,
    val productName: String,
    val productPrice: Double,
    val currency: String,
)
