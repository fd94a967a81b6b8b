/*
 * Parsed notification config: the entries to schedule, and a flag passed to each launch intent as
 * the tracking extra.
 */
package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class NotificationConfig(
    @Exposed
    @JsonField("notifications")
    val notifications: List<Notification>,
    @Exposed
    @JsonField("enable_tracking")
    val enableTracking: Boolean = false
)
