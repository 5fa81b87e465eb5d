package com.evretra.bls.market.marketmocktrading.symbolinfo

/**
 * 品种信息列表里的分组标题
 */
class SymbolInfoCategory(val title: String)
