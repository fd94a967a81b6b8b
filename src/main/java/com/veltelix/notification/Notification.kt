/*
 * One scheduled entry of the notification config, read by Gson under the annotated keys; hourOfDay
 * and minOfHour set when it fires, the rest fills the notification.
 */
package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class Notification(
    @Exposed
    @JsonField("id")
    val id: String,
    @Exposed
    @JsonField("hour_of_day")
    val hourOfDay: Int, // 0..23
    @Exposed
    @JsonField("min_of_hour")
    val minOfHour: Int? = 0, // 0..59 default 0
    @Exposed
    @JsonField("message")
    val message: String = "",
    @Exposed
    @JsonField("title")
    val title: String = "",
    @Exposed
    @JsonField("show_thumbnail")
    val showThumbnail: Boolean = true,
    @Exposed
    @JsonField("extra")
    val extra: Map<String, String>? = null
)
