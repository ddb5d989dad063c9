package com.selrirel.ukrainkeyboard.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonParseException

class RemoteDataConfig {

    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Passed as seconds, so 3600 allows at most one fetch per hour.
     */
    private val fetchIntervalSeconds = 3600L
    /**
     * Remote Config key whose string value holds the whole RemoteAdSettings JSON.
     */
    private val remoteTopic = "ukrainian_keyboard_app"

    // connection and initialization
    private fun getInstance(): FirebaseRemoteConfig? {
        // Settings and defaults are applied once per RemoteDataConfig instance; later calls reuse
        // them.
        if (remoteConfig != null) return remoteConfig
        // Get Remote Config instance.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Minimum interval between fetches, in seconds
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
            .build()
        remoteConfig?.setConfigSettingsAsync(configSettings)
        // Default settings, serialized as JSON under the topic key
        val defaultValue = Gson().toJson(RemoteAdSettings())
        val data = HashMap<String, String>()
        data[remoteTopic] = defaultValue
        remoteConfig?.setDefaultsAsync(data)
        return remoteConfig
    }

    // get remote data; an empty or malformed value keeps the settings held so far
    private fun getRemoteConfig(): RemoteAdSettings {
        val gson = Gson()
        val data = getInstance()?.getString(remoteTopic)
        return try {
            gson.fromJson(data, RemoteAdSettings::class.java) ?: remoteAdSettings
        } catch (e: JsonParseException) {
            remoteAdSettings
        }
    }

    // fetch remote data
    fun getSplashRemoteConfig(
        listener: (RemoteAdSettings) -> Unit,
        failureListener: () -> Unit,
    ) {
        // On failure, or with an empty or malformed value, the shared remoteAdSettings keeps its
        // previous value; on success it is replaced before the listener runs.
        getInstance()?.fetchAndActivate()?.addOnCompleteListener {
            if (it.isSuccessful) {
                remoteAdSettings = getRemoteConfig()
                listener(remoteAdSettings)
            } else failureListener()
        }
    }

    companion object {
        /**
         * Shared across instances and holds the defaults until a fetch succeeds.
         */
        var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()
    }
}
