/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

class EmptyDataBean
