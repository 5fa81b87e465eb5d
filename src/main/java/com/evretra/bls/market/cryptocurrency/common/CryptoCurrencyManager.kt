/*
 * Keeps a process-wide, in-memory copy of the crypto symbol list and the board exchange lists. The
 * suspend sync calls fill it from CryptoCurrencyRepository, and the synchronous getters read it.
 * Each sync sets LiveData.value directly, so it must run on the main thread. Until the matching
 * sync has finished, the getters return empty lists, null or precision 2.
 */
package com.evretra.bls.market.cryptocurrency.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evretra.bls.market.cryptocurrency.bean.CurrencyExchangeBean
import com.evretra.bls.market.cryptocurrency.bean.ModuleExchangeBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean

object CryptoCurrencyManager {
    private val repository = CryptoCurrencyRepository()

    /** 数字货币币种列表  */
    private val _cryptoSymbolLiveData: MutableLiveData<List<CryptoSymbolBean>?> = MutableLiveData()

    /** 数字货币首个币种数据更新  */
    private val _firstSymbolLiveData = MutableLiveData(CryptoSymbolBean())

    val firstSymbolLiveData: LiveData<CryptoSymbolBean> = _firstSymbolLiveData

    /** 数字货币板块交易所列表  */
    private val _exchangeLiveData = MutableLiveData(emptyList<ModuleExchangeBean>())

    suspend fun syncCryptoSymbol() {
        val result = repository.getCryptoSymbol()
        if (result.isNotEmpty()) {
            // Only a non-empty result replaces the first symbol, so an empty fetch keeps the
            // previous or default CryptoSymbolBean.
            _firstSymbolLiveData.value = result.first()
        }
        _cryptoSymbolLiveData.value = result
    }

    fun getCurrencyList(): List<CryptoSymbolBean> {
        return _cryptoSymbolLiveData.value ?: ArrayList()
    }

    suspend fun syncExchange() {
        val result = repository.getCryptoModuleExchange()
        _exchangeLiveData.value = result
    }

    /**
     * 获取板块信息
     */
    fun getExchange(type: Int): ModuleExchangeBean? {
        // The first board with a matching type wins, so later duplicates are never returned, and a
        // board with a null type never matches.
        return _exchangeLiveData.value?.firstOrNull {
            it.type == type
        }
    }

    /**
     * 获取板块交易所信息
     */
    fun getExchangeNames(type: Int): List<CurrencyExchangeBean> {
        return _exchangeLiveData.value?.firstOrNull {
            it.type == type
        }?.nameList ?: ArrayList()
    }

    /**
     * Falls back to 2 when the list is not loaded yet or no entry has this symbol, for example
     * before syncCryptoSymbol has run.
     */
    fun getPrecisionBySymbol(symbol: String): Int =
        _cryptoSymbolLiveData.value?.firstOrNull {
            it.symbol == symbol
        }?.precision ?: 2
}
