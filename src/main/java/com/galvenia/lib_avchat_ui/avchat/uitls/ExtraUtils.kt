/*
 * Turns a JSON object string into a HashMap of its top-level keys and values, or an empty map if
 * parsing throws.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import org.json.JSONObject

object ExtraUtils {
    fun getMap(jsonString: String?): HashMap<String, Any>? {
        try {
            val jsonObject = JSONObject(jsonString)
            val keyIter: Iterator<String> = jsonObject.keys()
            var key: String
            var value: Any
            val valueMap = HashMap<String, Any>()
            while (keyIter.hasNext()) {
                key = keyIter.next()
                // Nested objects and arrays stay as JSONObject and JSONArray values; they are not
                // converted.
                value = jsonObject[key]
                valueMap[key] = value
            }
            return valueMap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return HashMap()
    }
}
