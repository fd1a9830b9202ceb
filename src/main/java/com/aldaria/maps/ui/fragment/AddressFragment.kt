/*
 * Runs an address search screen: text typed into the search bar asks the view model for
 * predictions, which replace the recent searches the list shows at first. Tapping a prediction
 * stores it as a recent search and requests its full address by place id. A result with both
 * latitude and longitude saves the session and navigates back with a Coordinate. Back press
 * instead returns null. A fragment-level state LiveData drives the searching indicator and the
 * empty-result message.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldaria.maps.R
import com.aldaria.maps.adapter.AddressAdapter
import com.aldaria.maps.configuration.CorporativeData
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.data.dto.AddressesDTO
import com.aldaria.maps.data.dto.PredictionDTO
import com.aldaria.maps.data.dto.PredictionsDTO
import com.aldaria.maps.databinding.FragmentAddressBinding
import com.aldaria.maps.models.Coordinate
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.viewmodel.AddressViewModel
import com.aldaria.maps.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AddressFragment : CoreNavFragment(R.layout.fragment_address) {

    private val binding by viewBinding(FragmentAddressBinding::bind)
    val viewModel: AddressViewModel by viewModel()
    /**
     * Starts at IDLE and lives on the fragment instance, while its observer is bound to the view
     * lifecycle; postValue updates reach onNewState asynchronously.
     */
    val state = MutableLiveData(AddressState.IDLE)

    /**
     * Created with the fragment, so rows from both recent searches and live predictions route taps
     * to onItemSelected.
     */
    private val addressAdapter = AddressAdapter { onItemSelected(it) }

    private val queryChangeListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Only search while typing once at least 4 characters are entered
            if (!newText.isNullOrEmpty() && newText.length >= 4) {
                state.postValue(AddressState.SEARCHING)
                viewModel.fetchAutoCompleteAddressList(newText)
            }
            return true
        }

        // Unlike onQueryTextChange, submit has no length minimum and does not post SEARCHING, so a
        // short submitted query searches without showing the indicator.
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (!query.isNullOrEmpty()) {
                viewModel.fetchAutoCompleteAddressList(query)
            }
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupRecyclerView()
        viewModel.getSession()

        binding.searchBar.requestFocus()
        binding.searchBar.setOnQueryTextListener(queryChangeListener)
    }

    private fun setupListeners() {
        // Enabled from the start and tied to the view lifecycle, this consumes every back press
        // while the view exists and leaves with a null address.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.setAddressAndGoBack(null)
                }
            })

        viewModel.loadedAddressFromGoogleAPI.observe(viewLifecycleOwner, ::onLoadAddress)
        viewModel.loadedPredictionsFromGoogleAPI.observe(
            viewLifecycleOwner,
            ::onLoadPredictions
        )
        state.observe(viewLifecycleOwner, ::onNewState)
        viewModel.session.observe(viewLifecycleOwner, ::onLoadedSession)
    }

    private fun onLoadedSession(session: Session) {
        // Shows the stored recent searches in reverse of their stored order.
        addressAdapter.submitList(session.recentSearches.reversed())
    }

    /**
     * SEARCHING shows only the spinner, EMPTY shows only the empty message, and IDLE hides both.
     */
    private fun onNewState(state: AddressState) {
        when (state) {
            AddressState.SEARCHING -> {
                binding.searching.visibility = View.VISIBLE
                binding.emptyAddress.visibility = View.GONE
            }
            AddressState.EMPTY -> {
                binding.searching.visibility = View.GONE
                binding.emptyAddress.visibility = View.VISIBLE
            }
            AddressState.IDLE -> {
                binding.searching.visibility = View.GONE
                binding.emptyAddress.visibility = View.GONE
            }
        }
    }

    private fun onLoadAddress(corporativeData: CorporativeData<AddressesDTO>) {
        when (corporativeData) {
            is CorporativeData.Success -> {
                // An empty result (a place id the API does not know) is logged like a failed call.
                val address = corporativeData.response.results.firstOrNull()
                    ?: return Timber.e("Address coordinate not found")
                val latitude = address.geometry?.location?.lat
                val longitude = address.geometry?.location?.lng
                // If either coordinate is null, nothing is logged and the screen stays open.
                if (latitude != null && longitude != null) {
                    var coordinate = Coordinate(latitude, longitude)
                    address.formattedAddress?.let { coordinate.address = it }
                    // The session is saved before leaving, so the recent search added in
                    // onItemSelected is kept.
                    viewModel.storeSession()
                    navigateBackWithResult(coordinate)
                }
            }
            else -> Timber.e("Address coordinate not found")
        }
    }

    /**
     * A failed prediction load ends the search indicator and tells the connection error.
     */
    private fun onLoadPredictions(corporativeData: CorporativeData<PredictionDTO>) {
        when (corporativeData) {
            is CorporativeData.Success -> {
                updateRecyclerWithPredictions(corporativeData.response.predictions)
            }
            is CorporativeData.Error -> {
                state.postValue(AddressState.IDLE)
                Toast.makeText(requireContext(), R.string.connection_error, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun setupRecyclerView() {
        binding.addressList.adapter = addressAdapter
        binding.addressList.layoutManager = LinearLayoutManager(binding.addressList.context)
    }

    private fun updateRecyclerWithPredictions(addresses: List<PredictionsDTO>?) {
        // For example, a null or zero-length prediction list posts EMPTY and clears the list,
        // while three predictions post IDLE and show those three.
        if (!addresses.isNullOrEmpty()) {
            state.postValue(AddressState.IDLE)
            addressAdapter.submitList(addresses)

        } else {
            state.postValue(AddressState.EMPTY)
            addressAdapter.submitList(emptyList())
        }
    }

    private fun onItemSelected(prediction: PredictionsDTO) {
        viewModel.storeRecentSearch(prediction)
        // A prediction without a place id still triggers a fetch, using an empty id.
        viewModel.fetchAddressFromAPI(prediction.placeId ?: "")
    }

    private fun navigateBackWithResult(coordinate: Coordinate) {
        // The result goes to navigation first; only then is call() invoked on both result
        // LiveData.
        navigation.setAddressAndGoBack(coordinate)
        viewModel.loadedAddressFromGoogleAPI.call()
        viewModel.loadedPredictionsFromGoogleAPI.call()
    }

    enum class AddressState {
        SEARCHING,
        EMPTY,
        IDLE
    }
}
