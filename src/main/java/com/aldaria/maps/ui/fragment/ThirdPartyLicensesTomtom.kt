/*
 * Displays a licenses screen built from its layout resource through the shared navigation fragment
 * base, holding a view binding for that layout.
 */
package com.aldaria.maps.ui.fragment

import com.aldaria.maps.R
import com.aldaria.maps.core.fragment.CoreNavFragment
import com.aldaria.maps.databinding.FragmentThirdPartyLicensesTomtomBinding
import com.aldaria.maps.utils.viewBinding

class ThirdPartyLicensesTomtom : CoreNavFragment(R.layout.fragment_third_party_licenses_tomtom) {
    private val binding: FragmentThirdPartyLicensesTomtomBinding by viewBinding(
        FragmentThirdPartyLicensesTomtomBinding::bind
    )
}
