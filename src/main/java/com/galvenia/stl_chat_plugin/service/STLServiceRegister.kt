/*
 * Keeps one process-wide map from service class to service instance. The map is reached through
 * services, and the nested holder object creates it on first use.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.stl_chat_plugin.interfaces.STLService

class STLServiceRegister {
    companion object {
        val services = SingletonHolder.holder
    }

    private var serviceMap = HashMap<Class<out STLService>, STLService>()

    val keys: Set<Class<out STLService>>
        get() = serviceMap.keys

    operator fun <T: STLService> get(serviceClass: Class<out T>): T? {
        return serviceMap[serviceClass] as T?
    }

    /**
     * Setting a class that is already present replaces its earlier instance.
     */
    operator fun set(serviceClass: Class<out STLService>, stlService: STLService) {
        serviceMap[serviceClass] = stlService
    }

    private object SingletonHolder {
        val holder = STLServiceRegister()
    }
}
