package com.aldaria.maps.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentThirdPartyLicensesBinding
import com.aldaria.maps.utils.viewBinding

class ThirdPartyLicensesFragment :
    CoreNavFragment(R.layout.fragment_third_party_licenses) {

    private val binding: FragmentThirdPartyLicensesBinding by viewBinding(FragmentThirdPartyLicensesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing the fragment to the binding lets click handlers declared in the layout reach
        // onBackPressed and openBrowserCopyRight.
        binding.setFragment(this)
    }

    fun onBackPressed() {
        navigation.setThirdPartyLicenseAndGoBack()
    }

    fun openBrowserCopyRight() {
        val url = "https://developer.here.com/documentation/android-premium/release_notes/topics/copyright.html"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        // Sends an implicit VIEW intent, so the device picks whichever app handles the URL.
        startActivity(i)
    }
}
