/*
 * Holds one shared map from calendar id to chosen symbol, reached only through instance.
 */
package com.evretra.commonlib.helper

class VarietiesHelper private constructor(){

    private val hashMap = HashMap<String, String>(16)

    fun getCurVarieties(calendarId:String):String?{
        if(hashMap.containsKey(calendarId)){
            return hashMap[calendarId]
        }
        // Unknown ids get DEFAULT_SYMBOL stored, so later reads return it until updateVarieties
        // overwrites the entry.
        hashMap[calendarId]= DEFAULT_SYMBOL
        return DEFAULT_SYMBOL
    }

    fun updateVarieties(calendarId:String,symbol:String){
        hashMap[calendarId] = symbol
    }
    companion object{
        val instance = Singleton.helper
        const val DEFAULT_SYMBOL = "XAUUSD"
    }
    private object Singleton{
        val helper = VarietiesHelper()
    }
}
