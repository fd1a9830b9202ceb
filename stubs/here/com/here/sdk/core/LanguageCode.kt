// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): the voice languages and units the app offers.
package com.here.sdk.core

enum class LanguageCode {
    EN_US, EN_GB, DE_DE, ES_ES, ES_MX, FR_FR, FR_CA, IT_IT, NL_NL, PL_PL, PT_BR, PT_PT
}

enum class UnitSystem { METRIC }
