/*
 * Hosts the screen the Flutter side draws in. One AndroidSideChannel object serves both the method
 * channel and the event channel, and once both are wired, onCreate hands that object this
 * activity.
 */
package co.elrolix.pass.sunwell

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

/**
 * The screen the Flutter side draws in. Creating it registers the channel with the engine's method
 * and event channels.
 */
class MainActivity : Activity() {

    companion object {
        /**
         * Both names must equal the ones the Flutter side opens, or calls and events never meet.
         */
        const val METHOD_CHANNEL = "co.elrolix.pass.sunwell/method"
        const val EVENT_CHANNEL = "co.elrolix.pass.sunwell/event"
        private const val NOTIFICATION_PERMISSION_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MethodChannel(METHOD_CHANNEL).setMethodCallHandler(AndroidSideChannel.channel)
        EventChannel(EVENT_CHANNEL).setStreamHandler(AndroidSideChannel.channel)
        AndroidSideChannel.channel.setMainActivity(this)
    }

    /**
     * Asks for the notification grant that showConnectNotify needs, when it is not given yet.
     */
    fun requestNotificationPermission() {
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later; this call returns before the user decides.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST)
        }
    }
}
