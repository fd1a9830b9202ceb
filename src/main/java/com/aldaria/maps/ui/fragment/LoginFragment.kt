/*
 * Login screen that checks the tenant, username and password fields before sending a login intent,
 * and keeps the language spinner, the fields and the app locale in step with the stored session.
 * After the view is created, state and effect collectors run while the view is at least STARTED.
 * State changes show or hide the progress bar and connection error, and fill the fields from the
 * session. The effect opens home once the view model reports the user as logged in. Each locale
 * change sets the new locale on the activity and then recreates it.
 */
package com.aldaria.maps.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentLoginBinding
import com.aldaria.maps.models.Session
import com.aldaria.maps.ui.viewmodel.LoginViewModel
import com.aldaria.maps.utils.LocaleUtils
import com.aldaria.maps.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class LoginFragment: CoreNavFragment(R.layout.fragment_login) {

    private val binding by viewBinding(FragmentLoginBinding::bind)

    val viewModel: LoginViewModel by viewModel()

    private val onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // With no session the current locale counts as English. The typed username and tenant
            // go with the locale, so the stored values keep what was entered. For example,
            // position 2 stores pt-BR.
            val currentLocale = viewModel.currentState.session?.locale ?: Locale.ENGLISH
            val locale = LOCALES_AVAILABLE[position]
            viewModel.intent(LoginViewModel.ViewIntent.StoreAndUpdateLocale(locale, binding.username.text.toString().trim { it <= ' ' }, binding.providerTenant.text.toString().trim { it <= ' ' }.replace("www.", "")))
            // The activity is recreated only when the picked locale differs from both the session
            // locale and the default. Reselecting the saved language therefore does not restart
            // the activity again.
            if (locale != currentLocale && Locale.getDefault() != locale) {
                LocaleUtils.setLocale(locale, requireActivity())
                requireActivity().recreate()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the layout's binding variable.
        binding.fragment = this
        collectState()
        collectEffect()
    }

    /**
     * repeatOnLifecycle cancels collection below STARTED and starts it again on return. The
     * returned Job is not kept.
     */
    private fun collectEffect(): Job = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewEffect.collect {
                when (it) {
                    is LoginViewModel.ViewEffect.NotifyIsLogged -> if (it.isLogged) navigation.goFromLoginToHome()
                }
            }
        }
    }

    private fun collectState(): Job = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each mapped flow gets its own child coroutine, because collect suspends and a second
            // collect in the same coroutine would never start.
            viewModel.state.apply {
                launch {
                    map { it.loginViewResource }.collect {
                        handleLoginViewResource(it)
                    }
                }
                launch {
                    map { it.session }.collect {
                        handleWithSession(it)
                    }
                }
            }

        }
    }

    /**
     * A null session changes nothing. A logged-in session fixes the locale and navigates home, but
     * the fields below are still filled. The listener is attached only after the saved language
     * has been selected.
     */
    fun handleWithSession(session: Session?) {
        if (session != null) {
            if (viewModel.currentState.isLogged) {
                if (Locale.getDefault() != session.locale) {
                    LocaleUtils.setLocale(session.locale, requireActivity())
                    requireActivity().recreate()
                }
                navigation.goFromLoginToHome()
            }
            binding.apply {
                languageOptions.setSelection(getPositionByLanguage(session.locale))
                languageOptions.setOnItemSelectedListener(onItemSelectedListener)

                username.setText(session.username)

                providerTenant.setText(session.tenant)

                if (Locale.getDefault() != session.locale) {
                    LocaleUtils.setLocale(session.locale, requireActivity())
                    requireActivity().recreate()
                }
            }
        }
    }

    private fun getPositionByLanguage(language: Locale): Int {
        // indexOf gives -1 for a locale not in the list: the first language is taken instead.
        return LOCALES_AVAILABLE.indexOf(language).coerceAtLeast(0)
    }

    /**
     * Any other resource value leaves the progress bar as it is. The error text stays on the
     * password field until something else clears it.
     */
    fun handleLoginViewResource(loginViewResource: LoginViewModel.LoginViewResource) {
        if (loginViewResource == LoginViewModel.LoginViewResource.Default) {
            binding.progressBar.visibility = View.GONE
        } else if (loginViewResource == LoginViewModel.LoginViewResource.Error) {
            binding.progressBar.visibility = View.GONE
            binding.password.error = getString(R.string.connection_error)
        } else if (loginViewResource == LoginViewModel.LoginViewResource.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Set only by startLogin, right before it is sent.
     */
    private lateinit var passwordString: String

    /**
     * Fields are checked in the order tenant, username, password, and only the first empty one
     * gets an error. Emptiness is tested before trimming, so a tenant of "  " passes the check and
     * is sent as "".
     */
    fun startLogin() {
        binding.apply {
            if (providerTenant.text == null || providerTenant.text?.isEmpty() == true) {
                providerTenant.error = resources
                    .getString(R.string.empty_provider)
            } else {
                if (username.text == null || username.text?.isEmpty() == true) {
                    username.error = resources
                        .getString(R.string.empty_username)
                } else {
                    if (password.text == null || password.text?.isEmpty() == true) {
                        password.error = resources
                            .getString(R.string.empty_password)
                    } else {
                        // Tenant is used without a leading "www."; credentials are URI-encoded
                        val tenant = providerTenant.text.toString().trim { it <= ' ' }.replace("www.", "")
                        // The interactor is set up with the tenant before the login intent that
                        // uses it.
                        viewModel.initIteractor(tenant)
                        passwordString = Uri.encode(password.text.toString().trim { it <= ' ' })
                        viewModel.intent(LoginViewModel.ViewIntent.StartLogin(Uri.encode(username.text.toString().trim { it <= ' ' }), passwordString, tenant))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A locale's index here is its spinner position, both when reading a selection and when
         * restoring one.
         */
        val LOCALES_AVAILABLE = listOf(Locale("en", "US"), Locale("es", "ES"), Locale("pt", "BR"), Locale("ja", "JP"), Locale("ru", "RU"), Locale("fr", "FR"))
    }
}
