/*
 * Reply to a message post: an ok flag plus an optional error string.
 */
package com.veltelix.feedback.api

import androidx.annotation.Keep

@Keep
data class SlackMessageResponse(
    val ok: Boolean,
    val error: String? = null
)
