/*
 * Request body for posting a text message to a channel, serialized by Gson under the keys channel
 * and text.
 */
package com.veltelix.feedback.api

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class SlackMessageBody(
    @Exposed @JsonField("channel")
    val channelId: String,
    @Exposed @JsonField("text")
    val message: String,
)
