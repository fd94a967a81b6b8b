package com.evnelia.drawing.animation

import android.app.Application
import android.content.Context
import app.di.Presets
import com.veltelix.notification.DailyWorker

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The application: keeps itself reachable, starts Koin with the app's modules and the daily notification. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        startKoin {
            androidContext(this@MainApplication)
            modules(Presets.primaryPreset, Presets.secondaryPreset)
        }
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
