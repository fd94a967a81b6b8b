/*
 * Checks two effects of the notification config served before the application starts:
 * MainApplication enqueues one work request tagged TAG_OUTPUT, and DailyWorker, run directly
 * through TestListenableWorkerBuilder, posts the notification for entry 7 and enqueues a second
 * tagged request. The config is served once in @BeforeClass because Robolectric creates the
 * application before each test method runs, ahead of anything the test body could set.
 */
package com.veltelix.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainApplication stores the remote notification config at start and schedules the chain; the worker posts the configured entry and schedules the next run. */
@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {
    companion object {
        // Before MainApplication starts: it reads the remote config in onCreate.
        @BeforeClass @JvmStatic
        fun serveConfig() = remoteConfig(
            """"notification_config": {"enable_tracking": true, "notifications": [
                {"id": "7", "hour_of_day": 9, "min_of_hour": 30, "title": "Time to draw",
                 "message": "Your animation is waiting", "show_thumbnail": true}]}"""
        )
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storedConfigPostsTheNotificationAndSchedulesTheNextRun() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // POST_NOTIFICATIONS is a runtime permission from API 33, so it is granted before the
        // worker tries to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val workManager = WorkManager.getInstance(app)
        // Exactly one ENQUEUED request with the tag before the worker runs: the one the
        // application scheduled at start.
        assertEquals(1, workManager.getWorkInfosByTag("TAG_OUTPUT").get().count { it.state == WorkInfo.State.ENQUEUED })

        val worker = TestListenableWorkerBuilder<DailyWorker>(app)
            .setInputData(workDataOf("noti_id" to "7", "small_icon_id" to -1))
            .build()
        // doWork is a suspend function, so runBlocking waits for it on the test thread; the
        // builder runs the worker at once, whatever hour_of_day and min_of_hour say.
        val result = runBlocking { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // Title and text come straight from the config entry's title and message.
        assertEquals("Time to draw", posted[0].extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Your animation is waiting", posted[0].extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        // No thumb_url: the picture is the launcher foreground mipmap.
        assertNotNull(posted[0].getLargeIcon())
        // Two ENQUEUED now: the application's request plus the next run the worker queued.
        assertEquals(2, workManager.getWorkInfosByTag("TAG_OUTPUT").get().count { it.state == WorkInfo.State.ENQUEUED })
    }
}
