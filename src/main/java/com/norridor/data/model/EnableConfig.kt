package com.norridor.data.model

/** Remote flags (`config_enable_features` JSON) for the onboarding steps: language screen, onboarding pages. */
data class EnableConfig(
    val language: Boolean? = null,
    val onboarding: Boolean? = null
)
