/*
 * On its one intent, it reads the stored session, two remote config values and a single
 * high-accuracy location, in that order, inside viewModelScope. Then it hands all four to the
 * screen together as one effect. The state is a single object with no data, so everything the
 * screen learns comes through the effect channel. Any failure along the way is logged and nothing
 * is emitted, while cancellation is passed on.
 */
package com.aldaria.maps.ui.viewmodel

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.extensions.BaseMviViewModel
import com.aldaria.maps.firebase.RemoteConfigFirebase
import com.aldaria.maps.models.Session
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Gathers what the map provider needs before the map opens: the stored session (its router
 * option), the HERE keys from remote config and the current location.
 */
class ProviderViewModel(
    private val sharedPreferencesService: SharedPreferencesRepository,
    private val firebase: RemoteConfigFirebase,
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : BaseMviViewModel<ProviderViewModel.ViewIntent, ProviderViewModel.ViewState, ProviderViewModel.ViewEffect>() {

    companion object {
        private val PROVIDER_VIEW_MODEL_TAG = ProviderViewModel::class.simpleName
        private const val HERE_ACCESS_KEY_ID = "HERE_ACCESS_KEY_ID"
        private const val HERE_ACCESS_KEY_SECRET = "HERE_ACCESS_KEY_SECRET"
    }

    override fun intent(intent: ViewIntent) {
        when (intent) {
            // Each FetchLocation intent launches a new, independent fetch; nothing stops two from
            // running at once.
            ViewIntent.FetchLocation -> fetchSDKInformation()
        }
    }

    /**
     * Emits FetchSDKInformation once the location is known; without a location nothing is sent.
     * Location permission is granted on Home before this screen opens.
     */
    @SuppressLint("MissingPermission")
    private fun fetchSDKInformation() {
        viewModelScope.launch {
            try {
                // Only the first stored session is taken, so a later change to it does not restart
                // this fetch.
                val session = sharedPreferencesService.getSession().first()
                // Each call runs fetchAndActivate again before reading its key, so the two keys
                // cost two separate fetches.
                val accessKey = firebase.fetchValueByKey(HERE_ACCESS_KEY_ID)
                val secretKey = firebase.fetchValueByKey(HERE_ACCESS_KEY_SECRET)
                // A fresh token source is created and never cancelled, so this wait ends only when
                // the location client answers or fails.
                val location = fusedLocationProviderClient.getCurrentLocation(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                ).await()
                location?.let {
                    setEffect { ViewEffect.FetchSDKInformation(accessKey, secretKey, it, session) }
                }
            } catch (exception: Exception) {
                // Rethrown so a cancelled viewModelScope stops the coroutine instead of logging
                // the cancellation as a failure.
                if (exception is CancellationException) throw exception
                Timber.e(exception, "$PROVIDER_VIEW_MODEL_TAG: FailToFetchSDKInformation")
            }
        }
    }

    /**
     * The single data-less state never changes, so setState is not needed here.
     */
    override fun initialState(): ViewState = ViewState

    data object ViewState : BaseViewState

    sealed class ViewIntent : BaseViewIntent {
        data object FetchLocation : ViewIntent()
    }

    sealed class ViewEffect : BaseViewEffect {
        data class FetchSDKInformation(
            val accessKey: String,
            val secretKey: String,
            val location: Location,
            val session: Session
        ) : ViewEffect() {
            /**
             * isHereRouterOption on the session can give null; comparing with true turns that null
             * into false.
             */
            fun isHereRouterOption(): Boolean = session.isHereRouterOption() == true
        }
    }
}
