package com.veltelix.notification

import androidx.annotation.Keep
import pg.Exposed
import pg.JsonField

/**
 * Parsed from the KEY_NOTIFICATION_CONFIG preference; an empty list schedules nothing.
 */
@Keep
data class NotificationConfig(
    @Exposed
    @JsonField("notifications")
    val notifications: List<Notification>,
    @Exposed
    @JsonField("enable_tracking")
    val enableTracking: Boolean = false
)
