package com.veltelix.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J19: the notification config from remote config is stored at start; the worker posts the configured entry and schedules the next run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyNotificationTest {
    @Test
    fun storedConfigPostsTheNotificationAndSchedulesTheNextRun() {
        val file = File.createTempFile("remote_config", ".json")
        file.writeText(
            """{"notification_config": {"enable_tracking": true, "notifications": [
                {"id": "7", "hour_of_day": 9, "min_of_hour": 30, "title": "Time to draw",
                 "message": "Your animation is waiting", "show_thumbnail": false}]}}"""
        )
        System.setProperty("remote.config.file", file.path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // As MainApplication.onCreate does: store the remote config and start the chain.
        DailyWorker.start(app)
        val workManager = WorkManager.getInstance(app)
        assertEquals(1, workManager.getWorkInfosByTag("TAG_OUTPUT").get().count { it.state == WorkInfo.State.ENQUEUED })

        val worker = TestListenableWorkerBuilder<DailyWorker>(app)
            .setInputData(workDataOf("noti_id" to "7", "small_icon_id" to -1))
            .build()
        val result = runBlocking { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Time to draw", posted[0].extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Your animation is waiting", posted[0].extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        assertEquals(2, workManager.getWorkInfosByTag("TAG_OUTPUT").get().count { it.state == WorkInfo.State.ENQUEUED })
    }
}
