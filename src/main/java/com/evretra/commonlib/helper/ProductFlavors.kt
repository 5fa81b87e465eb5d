/*
 * Product variants, each carrying its flavor name and separate product, push and API ids.
 */
package com.evretra.commonlib.helper

/**
 * 产品id
 */
enum class ProductFlavors(val flavors: String, val productId: Int, val pushProductId: Int, val apiFrontProductId: Int) {
    FASTBULL("fastbull", 26, 9, 16),
    FBCJ("fbcj", 37, 25, 30),
    ;
}
