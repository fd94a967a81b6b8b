/*
 * Sets up process-wide state at start: stores itself and its application context in companion
 * fields, starts Koin, then schedules the daily notification worker. Until onCreate runs,
 * instance, appContext and getInstance() all give null.
 */
package com.evnelia.drawing.animation

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.datastore.CaseLambda
import com.veltelix.notification.DailyWorker

import org.koin.core.context.startKoin

/**
 * The application: keeps itself reachable, starts Koin with the app's modules and the daily notification.
 * WorkManager sets itself up on demand from [workManagerConfiguration], wherever the app is started.
 */
class MainApplication : Application(), Configuration.Provider {

    /**
     * Builds a fresh default Configuration on every read; no worker factory or other settings are
     * added.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        // CaseLambda 6 installs the logger, the Android context and the app's modules.
        startKoin { CaseLambda(this@MainApplication, 6).invoke(this) }
        DailyWorker.start(this)
    }

    companion object {
        @JvmField
        var instance: MainApplication? = null

        @JvmField
        var appContext: Context? = null

        fun getInstance(): MainApplication? = instance
    }
}
