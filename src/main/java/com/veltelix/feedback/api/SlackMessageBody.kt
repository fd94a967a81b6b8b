package com.veltelix.feedback.api

import androidx.annotation.Keep
import pg.Exposed
import pg.JsonField

/**
 * Request body for posting a message: "channel" holds the channel id, "text" the message.
 */
@Keep
data class SlackMessageBody(
    @Exposed @JsonField("channel")
    val channelId: String,
    @Exposed @JsonField("text")
    val message: String,
)
