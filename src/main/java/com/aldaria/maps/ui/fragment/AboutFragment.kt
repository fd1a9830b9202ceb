/*
 * Shows the about screen: it reads the Session from its navigation arguments, wires the license
 * row to one of two license screens depending on that session, shows the app's version name and
 * opens the privacy policy URI from resources in a viewer app. Back and license navigation go
 * through the inherited navigation helper.
 */
package com.aldaria.maps.ui.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentAboutBinding
import com.aldaria.maps.models.Session
import com.aldaria.maps.utils.viewBinding
import timber.log.Timber

class AboutFragment : CoreNavFragment(R.layout.fragment_about) {

    val binding: FragmentAboutBinding by viewBinding(FragmentAboutBinding::bind)

    private lateinit var session: Session
    private val args: AboutFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        // Must come before setupViewData, which reads the lateinit session and would otherwise
        // throw.
        session = args.session
        setupViewData()
        versionFromNav()
    }

    private fun setupViewData(){
        binding.apply {
            // Only an explicit false opens the Tomtom licenses; any other result opens the default
            // license screen.
            if (session.isHereRouterOption() == false){
                constraintLayout2.setOnClickListener {
                    openThirdPartyLicensesTomtom()
                }
            }else{
                constraintLayout2.setOnClickListener {
                    openThirdPartyLicenses()
                }
            }
        }
    }

    fun onBackPressed() = navigation.setAboutAndGoBack()

    private fun versionFromNav(){
        try {
            val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            binding.versionNav.text = pInfo.versionName
        }
        catch (e:PackageManager.NameNotFoundException){
            Timber.e("versionFromNav:can't catch version ",e)
        }
    }

    fun openPrivacyPolicy() =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.about_uri))))

    private fun openThirdPartyLicenses() = navigation.goFromAboutToThirdPartyLicense()
    private fun openThirdPartyLicensesTomtom() = navigation.goFromAboutToThirdPartyLicensesTomtom()
}
