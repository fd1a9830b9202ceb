// Stand-in for the HERE SDK written for this project (see stubs/here/README.md).
package com.here.sdk.core.errors

enum class InstantiationErrorCode { MISSING_SHARED_INSTANCE }

class InstantiationErrorException(val error: InstantiationErrorCode) : Exception(error.name)
