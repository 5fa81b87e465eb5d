/*
 * Serializable agreement record: type code and name, title, name, content and link, all nullable.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class AgreementBean(
    val agreementType: Int? = null,
    val content: String? = null,
    val link: String? = null,
    val name: String? = null,
    val title: String? = null,
    val typeName: String? = null
) : Serializable
