/*
 * Posts one configured notification per run and chains the next run through WorkManager. start
 * stores the config and enqueues one delayed run for the next configured time. Each run re-reads
 * the stored config, finds its entry by the noti_id input, logs analytics and posts the
 * notification. It then enqueues the following run with the same small icon id. A run with no
 * usable config or no matching entry enqueues nothing, which ends the chain.
 */
package com.veltelix.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.ListenableWorker.Result
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.evnelia.drawing.animation.R
import com.google.gson.Gson
import androidx.core.os.bundleOf
import kotlinx.coroutines.delay
import com.google.firebase.analytics.FirebaseAnalytics
import notifications.NotificationConfigHolder as PrefsHolder
import prefs.SharedPrefs
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DailyWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {
    /**
     * The config is read from these preferences on every run rather than carried in the input
     * data, so a run uses the copy stored most recently.
     */
    val prefs = PrefsHolder(applicationContext)
    override suspend fun doWork(): Result {
        val value = prefs.preferences.value
        val strConfig = value.getString("KEY_NOTIFICATION_CONFIG", null)
        // A missing, blank or unparseable config ends the run with success and schedules nothing,
        // so the chain stops.
        val notificationConfig = (if (!strConfig.isNullOrBlank()) {
            try {
                Gson().fromJson(strConfig, NotificationConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null) ?: return Result.success()

        val calendar = Calendar.getInstance()
        // The hour at which the run actually happens, not the entry's hourOfDay; it goes to
        // analytics and to the intent as text.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val idNoti = inputData.getString("noti_id")
        // workDataOf stores the id as an Int; an absent or non-Int value gives -1, which later
        // selects the default drawable.
        val smallIconId = inputData.keyValueMap.get("small_icon_id") as? Int ?: -1
        val notification =
            notificationConfig.notifications.find { it.id == idNoti } ?: return Result.success()
        // Both events are logged before the permission check, so they are sent even when nothing
        // ends up posted.
        FirebaseAnalytics.getInstance(applicationContext).logEvent(
            "on_notification_showed",
            bundleOf("notification_time" to hour.toString())
        )
        FirebaseAnalytics.getInstance(applicationContext).logEvent("noti_send", bundleOf("id" to notification.id))
        val thumbUrl = notification.extra?.get("thumb_url")
        // Glide's submit().get() waits for the image on the worker's thread; any load error leaves
        // the launcher-image fallback below.
        val largeIcon = when {
            thumbUrl.isNullOrBlank() -> null
            else -> {
                try {
                    val drawable = Glide.with(applicationContext)
                        .asDrawable()
                        .load(thumbUrl)
                        .submit()
                        .get()
                    drawable.toBitmap()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        val pm = applicationContext.packageManager
        val intent = pm.getLaunchIntentForPackage(applicationContext.packageName)
            ?: return Result.success().also { scheduleNextRun(applicationContext, notificationConfig, smallIconId) }

        // Configure intent behavior
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // Every extra, thumb_url included, becomes a string extra; the fixed keys set after this
        // overwrite extras with the same name.
        notification.extra?.let { extras ->
            for (key in extras.keys) {
                intent.putExtra(key, extras[key])
            }
        }

        intent.putExtra("notification_time", hour.toString())
        intent.putExtra("id", notification.id)
        intent.putExtra("tracking", notificationConfig.enableTracking)

        val tag = "common"
        val title = notification.title
        val content = notification.message
        // The PendingIntent request code: a numeric id as it is, any other id by its hash, so a
        // later post with the same id replaces the earlier intent's extras (FLAG_UPDATE_CURRENT).
        val id = notification.id.toIntOrNull() ?: notification.id.hashCode()
        val showThumbnail = notification.showThumbnail
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.O) {
            val notificationService =
                ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
            // From Android O a channel must exist before posting; one is created only when
            // the "common" channel is not there yet.
            val channel = notificationService?.getNotificationChannel(tag)
            if (channel == null) {
                val newChannel = NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_HIGH)
                notificationService?.createNotificationChannel(newChannel)
            }
        }
        // Apps targeting Android S or later must give a mutability flag; FLAG_IMMUTABLE keeps the
        // sender from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        // With showThumbnail off there is no picture; otherwise the fetched thumbnail is used,
        // else the launcher foreground mipmap, each on white, else null.
        val bitmap = if (!showThumbnail) null
        else {
            largeIcon?.whiteCopy()
                ?: run {
                    val resId =
                        applicationContext.resources.getIdentifier(
                            "ic_launcher_foreground",
                            "mipmap",
                            applicationContext.packageName
                        )
                    if (resId > 0) {
                        val bmp = BitmapFactory.decodeResource(applicationContext.resources, resId)
                        bmp.whiteCopy()
                    } else {
                        null
                    }
                }
        }
        // -1 means no icon id was passed in, as when the chain comes from start.
        val drawable =
            if (smallIconId == -1) R.drawable.ic_new_notification else smallIconId
        // BigPictureStyle shows the bitmap expanded and, from S on, collapsed too;
        // bigLargeIcon(null) hides the large icon in the expanded view.
        val builder = if (bitmap != null) {
            NotificationCompat.BigPictureStyle()
                .also {
                    if (sdkVersion >= Build.VERSION_CODES.S) {
                        it.showBigPictureWhenCollapsed(true)
                    }
                }
                .bigPicture(bitmap)
                .bigLargeIcon(null as Bitmap?)
        } else {
            NotificationCompat.BigTextStyle()
        }
        val notiBuilder =
            NotificationCompat.Builder(applicationContext, tag).setSmallIcon(drawable)
                .setStyle(builder)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        if (bitmap != null)
            notiBuilder.setLargeIcon(
                NotificationCompat.reduceLargeIconSize(
                    applicationContext,
                    bitmap
                )
            )
        // Without POST_NOTIFICATIONS granted the post is skipped silently, yet the next run is
        // scheduled as usual.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The id comes from the clock, so successive posts get different ids and do not
            // replace each other.
            NotificationManagerCompat.from(applicationContext)
                .notify(System.currentTimeMillis().toInt(), notiBuilder.build())
        }
        delay(2000)
        scheduleNextRun(
            applicationContext,
            notificationConfig,
            smallIconId
        )
        // Every return is success, so WorkManager does not retry; continuation depends only on
        // scheduleNextRun.
        return Result.success()
    }

    companion object {
        /** Stores the remote notification config (remote key "notification_config") when there
         * is one, then starts the chain again from the stored config: one pending run at a time. */
        fun start(context: Context) {
            val preferences = PrefsHolder(context).preferences.value
            val remote = SharedPrefs(16).getString("notification_config")
            // A blank remote value leaves the stored config untouched.
            if (remote.isNotBlank()) preferences.edit().putString("KEY_NOTIFICATION_CONFIG", remote).apply()
            val stored = preferences.getString("KEY_NOTIFICATION_CONFIG", null)
            // Gson gives null for a null stored string, so with no usable config nothing is
            // cancelled or enqueued.
            val config = try { Gson().fromJson(stored, NotificationConfig::class.java) } catch (e: Exception) { null } ?: return
            WorkManager.getInstance(context).cancelAllWorkByTag("TAG_OUTPUT")
            scheduleNextRun(context, config, -1)
        }

    /**
     * Enqueues one delayed DailyWorker for the first entry later than now today, or the earliest
     * entry tomorrow.
     */
    fun scheduleNextRun(
        context: Context,
        notificationConfig: NotificationConfig,
        smallIconId: Int
    ) {
        val now = Calendar.getInstance()
        val nextRunTime = Calendar.getInstance()
        // Sorted by hour, then minute with null as 0, so find returns the earliest time still
        // ahead today.
        val sortedNotifications = notificationConfig.notifications.sortedWith(
            compareBy<Notification> { it.hourOfDay }
                .thenBy { it.minOfHour ?: 0 }
        )
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        // Strictly later: with entries at 09:00, 12:30 and 20:00, a run at 12:30 skips its own
        // entry and picks 20:00; at 21:15 nothing is later, so 09:00 is taken. An empty list
        // schedules nothing.
        val nextNotification = sortedNotifications.find {
            (it.hourOfDay == currentHour && (it.minOfHour ?: 0) > now.get(Calendar.MINUTE))
                    || it.hourOfDay > currentHour
        } ?: sortedNotifications.firstOrNull() ?: return

        nextRunTime.set(Calendar.HOUR_OF_DAY, nextNotification.hourOfDay)
        nextRunTime.set(Calendar.MINUTE, nextNotification.minOfHour ?: 0)
        nextRunTime.set(Calendar.SECOND, 0)
        // 09:00 set on today's date at 21:15 lies in the past, so a day is added, giving about 11
        // h 45 min of delay.
        if (nextRunTime.before(now)) {
            nextRunTime.add(Calendar.HOUR_OF_DAY, 24)
        }
        val difference = (nextRunTime.timeInMillis - now.timeInMillis)
        Log.d("TAG::", "scheduleWork: ${(difference / 1000 / 60)} minute")
        val data = workDataOf(
            "noti_id" to nextNotification.id,
            "small_icon_id" to smallIconId
        )
        // Tagged TAG_OUTPUT so start can cancel it; noti_id and the small icon id travel to the
        // next run.
        val workRequest =
            OneTimeWorkRequestBuilder<DailyWorker>().setInitialDelay(difference, TimeUnit.MILLISECONDS)
                .setInputData(data).addTag("TAG_OUTPUT").build()
        WorkManager.getInstance(context).enqueue(listOf(workRequest))
    }
    }

    /**
     * Returns a new bitmap of the same size and config with transparent areas turned white; the
     * receiver is left unchanged.
     */
    private fun Bitmap.whiteCopy(): Bitmap {
        // 1) Tạo bitmap đích cùng kích thước, giữ config
        val dst = Bitmap.createBitmap(width, height, config)
        // 2) Vẽ nền trắng
        val c = Canvas(dst)
        c.drawColor(Color.WHITE)
        // 3) Vẽ ảnh gốc (tôn trọng alpha nếu có)
        c.drawBitmap(this, 0f, 0f, null)
        return dst
    }
}
