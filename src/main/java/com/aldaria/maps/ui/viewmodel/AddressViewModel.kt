/*
 * Looks up addresses and autocomplete predictions through GoogleInteractor, using a key read from
 * RemoteConfigFirebase, and posts each result to a SingleEvent. It also loads the stored Session
 * into LiveData, adds recent searches to it and writes it back. getSession must have delivered a
 * value first, since storeSession and storeRecentSearch act only on a non-null session.
 */
package com.aldaria.maps.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldaria.maps.configuration.CorporativeData
import com.aldaria.maps.data.SingleEvent
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.data.repository.SharedPreferencesRepository
import com.aldaria.maps.firebase.RemoteConfigFirebase
import com.aldaria.maps.iteractor.GoogleInteractor
import com.aldaria.maps.models.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class AddressViewModel(
    application: Application,
    private val preferences: SharedPreferencesRepository,
    private val geocodeAPI: GoogleInteractor,
    private val remoteConfig: RemoteConfigFirebase
) : AndroidViewModel(application) {

    val loadedAddressFromGoogleAPI: SingleEvent<CorporativeData<AddressesDTO>> = SingleEvent()
    val loadedPredictionsFromGoogleAPI: SingleEvent<CorporativeData<PredictionDTO>> = SingleEvent()

    private val _session = MutableLiveData<Session>()
    val session: LiveData<Session> = _session

    fun storeSession() {
        // Reads the current value, so a session that getSession has posted but the main thread has
        // not yet applied is not saved.
        _session.value?.let { preferences.setSession(it) }
    }

    fun fetchAddressFromAPI(query: String) {
        viewModelScope.launch {
            // The key is fetched again on every call rather than cached.
            val apiKey =
                remoteConfig.fetchValueByKey(
                    "GOOGLE_API_KEY"
                )
            geocodeAPI.fetchAddressesList(query, apiKey)
                .catch {
                    Timber.e("Failed to reach GoogleGeocodingAPI")
                }
                .collect {
                    loadedAddressFromGoogleAPI.postValue(it)
                }
        }
    }

    /**
     * Returns the Job so a caller can cancel a pending prediction request.
     */
    fun fetchAutoCompleteAddressList(query: String): Job = viewModelScope.launch {
        val apiKey =
            remoteConfig.fetchValueByKey(
                "GOOGLE_API_KEY"
            )
        geocodeAPI.fetchAutoCompleteAddressList(query, apiKey)
            .catch {
                Timber.e("Failed to reach GoogleGeocodingAPI")
            }
            .collect {
                loadedPredictionsFromGoogleAPI.postValue(it)
            }
    }

    // Loads the stored session into the observable session LiveData
    fun getSession(): Job = viewModelScope.launch {
        preferences.getSession()
            .catch {
                Timber.e(it)
            }.collect {
                _session.postValue(it)
            }
    }

    fun storeRecentSearch(prediction: PredictionsDTO) {
        _session.value?.let {
            // Changes the session object in place without reassigning the LiveData, so observers
            // are not notified and nothing is saved until storeSession runs.
            it.addCoordinateToRecentSearch(prediction)
        }
    }
}
