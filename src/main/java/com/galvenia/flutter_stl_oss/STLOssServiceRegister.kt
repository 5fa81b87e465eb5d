/*
 * Keeps one shared registry from each service class to its single instance; registering again
 * replaces that class's entry.
 */
package com.galvenia.flutter_stl_oss

import com.galvenia.flutter_stl_oss.interfaces.STLService
import com.galvenia.flutter_stl_oss.service.STLOssService

class STLOssServiceRegister {
    companion object {
        var serviceMap: HashMap<Class<out STLService>, STLService> = HashMap()
        fun registerService() {
            serviceMap[STLOssService::class.java] = STLOssService()
        }
    }
}
