/*
 * Stores the app instance and launch time for global use, then runs setup, plus further init calls
 * and the first config fetch in the main process only.
 */
package co.elrolix.pass.sunwell

import android.app.Application
import android.os.Build
import p9.c_2
import z8.q_2

class AndroidSideApp : Application() {

    companion object AppAccessor {
        lateinit var app: AndroidSideApp

        var startTime: Long = 0L
            private set
    }

    override fun onCreate() {
        // Assigned first because code run below, such as the config request that reads the device
        // id through this instance, needs it.
        app = this
        startTime = System.currentTimeMillis()

        super.onCreate()
        c_2.a_5.j(this, MainActivity::class)
        if (currentProcessName == packageName) {
            q_2.a().c(this, "YOUR_APP_KEY")
            q_2.a().b(this, "YOUR_APP_KEY", null)
            ConfigFetcher.fetchConfig()
        }
    }

    private val currentProcessName: String
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return getProcessName()
            }

            // Before Android P the name comes from a reflective call; any failure yields an empty
            // string, which skips the main-process block.
            return try {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName")
                    .invoke(null) as String
            } catch (e: Exception) {
                ""
            }
        }
}
