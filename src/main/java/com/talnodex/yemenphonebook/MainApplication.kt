/*
 * Runs once at app start to set up process-wide state: it stores itself in the companion's
 * instance, gets the clipboard service and calls Startup.init, then calls AppHelper.initialize.
 * Both stages catch their own exceptions and pass them to AppHelper.logException, so a failure is
 * logged and the app keeps starting.
 */
package com.talnodex.yemenphonebook

import common.AppHelper

import startup.Startup

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager


import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MainApplication : Application() {

    lateinit var clipboardManager: ClipboardManager

    override fun onCreate() {

        super.onCreate()

        // instance is assigned before anything else here, so it stays set even if a later step
        // throws. Any exception in this block goes to AppHelper.logException and onCreate carries on.
        try {

            instance = this

            val context: Context = AppHelper.application().applicationContext

            val getSinglETonInstance: ExecutorService = Executors.newSingleThreadExecutor()

            val crawlExecutor: ExecutorService = Executors.newFixedThreadPool(3)

            val mainThreadHandler: Handler = Handler(Looper.getMainLooper())


            val prefs: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(applicationContext)

            clipboardManager =
                AppHelper.application()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            Startup.init()


        } catch (ex: Exception) {
            AppHelper.logException(ex)
        }


        // Kept in its own try so AppHelper.initialize still runs when Startup.init or an earlier
        // step failed; when both succeed it runs after Startup.init.
        try {
            AppHelper.initialize()
        } catch (ex: Exception) {
            AppHelper.logException(ex)
        }
    }

    companion object {
        /**
         * Only assigned in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
    }
}
