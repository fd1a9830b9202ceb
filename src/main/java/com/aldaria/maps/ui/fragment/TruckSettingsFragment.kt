/*
 * Shows a form for truck routing settings (truck type, dimensions, weights, trailer count and
 * units) and keeps it in step with TruckSettingsViewModel through intents. onViewCreated hooks up
 * back handling, starts collecting effects and state, asks for the initial data with GetViewInfo,
 * and then wires up the inputs. Each state emission refills the form through setupViewData. Text
 * watchers, the two type buttons and the two spinners send setter intents back to the view model.
 * A Finish effect passes its configuration to navigation.setTruckSettingsAndGoBack. When the
 * blockSettings argument is true, an alert is shown and every input is disabled, but the bottom
 * button can still finish.
 */
package com.aldaria.maps.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.data.props.TruckSettingsViewProps
import com.aldaria.maps.databinding.FragmentTruckSettingsBinding
import com.aldaria.maps.models.RouteConfiguration
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel.ViewEffect
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel.ViewIntent
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel.ViewIntent.SetDistanceUnit
import com.aldaria.maps.ui.viewmodel.TruckSettingsViewModel.ViewIntent.SetWeightUnit
import com.aldaria.maps.utils.viewBinding
import com.here.sdk.transport.TruckType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements View.OnClickListener so that the fragment itself can be the click handler for the
 * tractor and truck buttons.
 */
class TruckSettingsFragment :
    CoreNavFragment(R.layout.fragment_truck_settings),
    View.OnClickListener {

    private val binding: FragmentTruckSettingsBinding by viewBinding(FragmentTruckSettingsBinding::bind)
    private val args: TruckSettingsFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily and passes args.settings as its parameter, so the first
     * access has to happen once the fragment's arguments are set.
     */
    val viewModel: TruckSettingsViewModel by viewModel { parametersOf(args.settings) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout through its binding variable.
        binding.fragment = this
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Back goes through FinishAndGoBack rather than popping directly, so leaving always passes
        // through the Finish effect that carries the configuration.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.intent(ViewIntent.FinishAndGoBack)
                }
            },
        )

        // The collectors are launched before GetViewInfo is sent, but repeatOnLifecycle only
        // starts collecting once the view lifecycle reaches STARTED.
        collectEffect()
        collectState()

        viewModel.intent(ViewIntent.GetViewInfo)

        val block = args.blockSettings

        // Only the direct children of scrollContext have their clickable flag changed; nested
        // views are left as they are.
        with(binding) {
            alertContent.isVisible = block
            scrollContext.children.forEach { view ->
                view.isClickable = block
            }
        }

        setupTextChange()
        setupViewListeners()
        setClickableOptions(args.blockSettings)
    }

    /**
     * Each state emission hands its props to handleWithTruckProps. Collection is cancelled below
     * STARTED and relaunched when the view returns to STARTED.
     */
    private fun collectState() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state
                .collect {
                    handleWithTruckProps(it.props)
                }
        }
    }

    /**
     * Finish is the only effect handled; it passes the view model's configuration on to
     * navigation.
     */
    private fun collectEffect() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewEffect
                .collect {
                    when (it) {
                        is ViewEffect.Finish -> navigation.setTruckSettingsAndGoBack(it.configuration)
                    }
                }
        }
    }

    /**
     * Internal wrapper that lets other code in the module push props into the form.
     */
    internal fun handleWithTruckProps(props: TruckSettingsViewProps?) = setupViewData(props)

    /**
     * Null props are ignored, so the fields keep their current contents. Each numeric field is
     * written with two decimals using the default locale: a width of 2.5 becomes "2.50", or "2,50"
     * in a comma locale, which the watchers turn back into "2.50". Once the watchers are
     * registered, each setText here fires afterTextChanged and sends the matching Set intent back.
     */
    private fun setupViewData(props: TruckSettingsViewProps?) {
        if (null == props) return
        with(binding) {
            // Any type other than STRAIGHT highlights the tractor button. Only enableButton runs
            // here, so the other button's colours are not reset.
            when (props.truckType) {
                TruckType.STRAIGHT -> enableButton(truckBtn)
                else -> enableButton(tractorBtn)
            }
            if (null != props.width) {
                width.setText(String.format("%.2f", props.width))
            }
            if (null != props.height) {
                height.setText(String.format("%.2f", props.height))
            }
            if (null != props.limitedWeight) {
                limitedWeight.setText(String.format("%.2f", props.limitedWeight))
            }
            if (null != props.weightPerAxle) {
                weightPerAxle.setText(String.format("%.2f", props.weightPerAxle))
            }
            // The trailer count is written with toString and no decimal formatting.
            if (null != props.trailersCount) {
                trailersCount.setText(props.trailersCount.toString())
            }
            // New adapters are built on every state emission. The unit's value is used as the
            // spinner position, so it must match the positions the listeners map: 0 for METERS/KG
            // and 1 for FEET/POUNDS.
            val distanceUnitSpinnerAdapter = ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.distance_units,
                android.R.layout.simple_spinner_item,
            )

            distanceUnitSpinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            distanceUnitSpinner.adapter = distanceUnitSpinnerAdapter
            distanceUnitSpinner.setSelection(props.distanceUnit.value)

            val weightUnitSpinnerAdapter = ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.weight_units,
                android.R.layout.simple_spinner_item,
            )

            weightUnitSpinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            weightUnitSpinner.adapter = weightUnitSpinnerAdapter
            weightUnitSpinner.setSelection(props.weightUnit.value)
        }
    }

    // Empty or "0" input is sent as null; decimal commas become dots.
    private fun setupTextChange() {
        with(binding) {
            width.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    // Worked cases: "3,5" sends "3.5", while "" and "0" send null. "0.0" and "00"
                    // pass through unchanged, because only the exact text "0" is caught. Parsing
                    // the string is left to the view model.
                    override fun afterTextChanged(s: Editable?) {
                        val result = s.toString().let {
                            if (it.isNotEmpty() && it != "0") {
                                it.replace(',', '.')
                            } else {
                                null
                            }
                        }
                        viewModel.intent(ViewIntent.SetWidth(result))
                    }
                },
            )

            height.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val result = s.toString().let {
                            if (it.isNotEmpty() && it != "0") {
                                it.replace(',', '.')
                            } else {
                                null
                            }
                        }
                        viewModel.intent(ViewIntent.SetHeight(result))
                    }
                },
            )

            limitedWeight.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val result = s.toString().let {
                            if (it.isNotEmpty() && it != "0") {
                                it.replace(',', '.')
                            } else {
                                null
                            }
                        }
                        // The limitedWeight field feeds SetGrossWeight.
                        viewModel.intent(ViewIntent.SetGrossWeight(result))
                    }
                },
            )

            weightPerAxle.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val result = s.toString().let {
                            if (it.isNotEmpty() && it != "0") {
                                it.replace(',', '.')
                            } else {
                                null
                            }
                        }
                        viewModel.intent(ViewIntent.SetWeightPerAxle(result))
                    }
                },
            )

            trailersCount.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val result = s.toString().let {
                            // Trailer count has no comma replacement; only empty text and the
                            // exact text "0" become null.
                            if (it.isNotEmpty() && it != "0") {
                                it
                            } else {
                                null
                            }
                        }
                        viewModel.intent(ViewIntent.SetTrailersCount(result))
                    }
                },
            )
        }
    }

    /**
     * The two type buttons go to onClick. The spinner listener properties are set when the
     * fragment is constructed, so they already exist at this point.
     */
    private fun setupViewListeners() {
        with(binding) {
            tractorBtn.setOnClickListener(this@TruckSettingsFragment)
            truckBtn.setOnClickListener(this@TruckSettingsFragment)
            weightUnitSpinner.onItemSelectedListener = weightUnitSpinnerItemListener
            distanceUnitSpinner.onItemSelectedListener = distanceUnitSpinnerItemListener
        }
    }

    /**
     * Only the colours change; the button stays enabled. This marks the unselected truck type.
     */
    private fun disableButton(button: MaterialButton) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white,
            ),
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.neutral_900,
            ),
        )
    }

    /**
     * Colours that mark the selected truck type; isEnabled is not touched.
     */
    private fun enableButton(button: MaterialButton) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.primary_color_opacity,
            ),
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.primary_color_600,
            ),
        )
    }

    /**
     * Any view other than tractor_btn is treated as the truck button, which holds because only
     * these two buttons are registered here. The highlight is updated at once, before the view
     * model is told.
     */
    override fun onClick(v: View) {
        val type: TruckType
        if (v.id == R.id.tractor_btn) {
            disableButton(binding.truckBtn)
            enableButton(binding.tractorBtn)
            type = TruckType.TRACTOR
        } else {
            disableButton(binding.tractorBtn)
            enableButton(binding.truckBtn)
            type = TruckType.STRAIGHT
        }
        viewModel.intent(ViewIntent.SetTruckType(type))
    }

    private val distanceUnitSpinnerItemListener =
        object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Positions other than 0 and 1 send nothing. onNothingSelected is empty, so the
                // last unit chosen stays.
                when (position) {
                    0 -> viewModel.intent(SetDistanceUnit(RouteConfiguration.DistanceUnit.METERS))
                    1 -> viewModel.intent(SetDistanceUnit(RouteConfiguration.DistanceUnit.FEET))
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    private val weightUnitSpinnerItemListener =
        object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Same position mapping as the distance spinner: 0 is KG and 1 is POUNDS.
                when (position) {
                    0 -> viewModel.intent(SetWeightUnit(RouteConfiguration.WeightUnit.KG))
                    1 -> viewModel.intent(SetWeightUnit(RouteConfiguration.WeightUnit.POUNDS))
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    /**
     * When block is true, all editable inputs, both spinners and both type buttons are disabled
     * and the alert is shown. The bottom button's listener is set either way, so the user can
     * always leave through FinishAndGoBack.
     */
    private fun setClickableOptions(block: Boolean) {
        with(binding) {
            button.setOnClickListener { viewModel.intent(ViewIntent.FinishAndGoBack) }
            alertContent.isVisible = block
            width.isEnabled = !block
            height.isEnabled = !block
            weightUnitSpinner.isEnabled = !block
            distanceUnitSpinner.isEnabled = !block
            limitedWeight.isEnabled = !block
            weightPerAxle.isEnabled = !block
            tractorBtn.isEnabled = !block
            truckBtn.isEnabled = !block
            trailersCount.isEnabled = !block
        }
    }
}
