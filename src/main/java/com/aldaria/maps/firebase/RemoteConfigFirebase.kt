package com.aldaria.maps.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

/**
 * Reads keys (API keys of the outside services) from Firebase Remote Config.
 */
class RemoteConfigFirebase {

    /**
     * Fetches and activates the remote values first, so the newest value is returned; a key that
     * has no value gives an empty string.
     */
    suspend fun fetchValueByKey(key: String): String {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Each call fetches again. await throws if the fetch task fails, so the caller sees the
        // error rather than a stale value.
        remoteConfig.fetchAndActivate().await()
        return remoteConfig.getString(key)
    }
}
