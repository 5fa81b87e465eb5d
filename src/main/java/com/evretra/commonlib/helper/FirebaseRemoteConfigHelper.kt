/*
 * Reads the front service host from Firebase Remote Config and passes it to FrontServiceManager.
 * init registers a real-time update listener and then starts an initial fetch and activate. Both
 * paths end in setFrontServerHost, which reads the value that is currently active, so a failed
 * fetch still pushes the value already in effect.
 */
package com.evretra.commonlib.helper

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.galvenia.common.frontservice.FrontServiceManager
import com.galvenia.common.remotelog.RLog

object FirebaseRemoteConfigHelper {
    private const val TAG = "FirebaseRemoteConfig"
    private const val KEY_FRONT_SERVICE_HOST = "front_service_host"

    /**
     * Created on first access, which is when the fetch interval settings are applied to the shared
     * Remote Config instance.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.also {
            it.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply { initSettings(this) }.build())
        }
    }

    private fun initSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        // One hour, or 60 * 60 = 3600 seconds; a fetch within that time of the last one is served
        // from the cache.
        settings.minimumFetchIntervalInSeconds = 60 * 60L
    }

    fun init() {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                RLog.d(TAG, "onUpdate: ${configUpdate.updatedKeys}")
                // Only an update to the host key triggers activate; other updated keys are fetched
                // but stay inactive until a later activate.
                if (configUpdate.updatedKeys.contains(KEY_FRONT_SERVICE_HOST)) {
                    remoteConfig.activate().addOnCompleteListener {
                        setFrontServerHost()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                RLog.e(TAG, "onError: ${error.code}", error)
            }
        })
        fetchAndActivate()
    }

    fun fetchAndActivate() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                RLog.i(TAG, "fetchAndActivate: ${task.isSuccessful}")
                setFrontServerHost()
            }
    }

    fun setFrontServerHost() {
        val value = remoteConfig[KEY_FRONT_SERVICE_HOST].asString()
        RLog.i(TAG, "setFrontServerHost: $value")
        FrontServiceManager.getInstance().setFrontServerHost(value)
    }
}
