/*
 * Bridges a Flutter method channel and event channel to the native connection logic through one
 * lazily created instance. Dart calls arrive in onMethodCall and are routed to service control,
 * node storage, config fetching or notifications. Native events flow back through the event sink
 * as maps tagged with a method_code: 1 state, 2 state change, 3 pre-request, 4 spend time, 5
 * config result. The last state and message are kept so a listener that subscribes later is
 * brought up to date at once.
 */
package co.elrolix.pass.sunwell

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvelin.androidside.database.AppSettings
import com.calvelin.androidside.database.PrivateDatabase
import com.calvelin.androidside.database.SSNode
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AndroidSideChannel private constructor()
    : r9.c_2.a_2, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /**
     * Built on first access of the singleton and registers this instance with the application
     * context, so AndroidSideApp.app must already be set by then.
     */
    private val connectionManager = r9.c_2(true).also {
        it.c(AndroidSideApp.app, this)
    }

    private var mainActivity: MainActivity? = null
    private var eventSink: EventChannel.EventSink? = null
    /**
     * Guards reportSpendTime so the launch duration goes out at most once per process.
     */
    private var spendTimeReported = false

    var state: s9.d_2 = s9.d_2.Idle
        private set
    private var statusMessage: String? = null

    /**
     * Replays the current state and message right away, so a Dart listener attaching after a
     * change still sees it; a null sink is stored and nothing is sent.
     */
    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        this.eventSink = eventSink
        eventSink?.success(mapOf(
            "method_code" to 1,
            "state" to state.ordinal,
            "msg" to statusMessage,
        ))
    }

    override fun onCancel(arguments: Any?) {
        this.eventSink = null
    }

    /**
     * Calls that reply with data return early, since a Flutter result may be answered only once;
     * the rest, including unknown method names, fall through to the single null reply at the end.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startService" -> {
                startService()
            }

            "stopService" -> {
                stopService()
            }

            "finishConnecting" -> {
                connectionManager.e()
            }

            "addConnectTime" -> {
                // The time arrives as a string; a missing argument becomes 0.
                val time = call.argument<String>("time")?.toLong() ?: 0L
                connectionManager.b(time)
            }

            "updateSelectedNode" -> {
                val nodeId = call.argument<String>("nodeId") ?: ""
                updateSelectedNode(nodeId)
            }

            "updateNodeList" -> {
                val nodeList = call.argument<String>("nodeList") ?: ""
                updateNodeList(nodeList)
            }

            "getPlatformInfo" -> {
                result.success(mapOf(
                    "did" to androidId,
                    "mcc" to mccCode,
                    "an_version" to Build.VERSION.SDK_INT,
                    "app_version" to "1.0.6",
                    "launch_time" to AndroidSideApp.startTime,
                ))
                return
            }

            "reloadService" -> {
                reloadService()
            }

            "fetchApiConfig" -> {
                handleConfigFetch()
            }

            "getRemainTime" -> {
                result.success(connectionManager.f())
                return
            }

            "checkPermission" -> {
                notifyMainActivity()
            }

            "showConnectNotify" -> {
                showConnectNotification()
            }
        }

        result.success(null)
    }

    /**
     * Maps the index returned by the service onto the state enum by position, falling back to Idle
     * when the remote call fails.
     */
    override fun e(service: r9.a_2) {
        val state = try {
            s9.d_2.entries[service.H0()]
        } catch (e: RemoteException) {
            s9.d_2.Idle
        }

        updateState(state)
    }

    override fun c(state: s9.d_2, profileName: String?, msg: String?) {
        updateState(state, msg)
    }

    /**
     * Calls d on the manager, then repeats the registration made at construction.
     */
    override fun d() {
        connectionManager.d(AndroidSideApp.app)
        connectionManager.c(AndroidSideApp.app, this)
    }

    fun setMainActivity(mainActivity: MainActivity?) {
        this.mainActivity = mainActivity
    }

    // A stored result that is not yet delivered is handed over once, then the status is reset.
    private fun handleConfigFetch() {
        // Status 2 means a request is in flight whose callback will deliver the result, so no
        // second request is started.
        if (ConfigFetcher.fetchStatus == 2) {
            return
        } else if (ConfigFetcher.fetchStatus != 0) {
            sendConfigResult(ConfigFetcher.fetchStatus, ConfigFetcher.configJson)
            ConfigFetcher.fetchStatus = 0
        } else {
            // With status 0 a new request starts, and its callback reports back through
            // sendConfigResult.
            ConfigFetcher.fetchConfig()
        }
    }

    fun sendPreRequest(preRequest: Boolean) {
        eventSink?.success(mapOf(
            "method_code" to 3,
            "preRequest" to preRequest,
        ))
    }

    /**
     * Returns false when no Dart listener is attached, which ConfigFetcher uses to keep the result
     * pending for a later fetchApiConfig call.
     */
    fun sendConfigResult(resultCode: Int, config: String): Boolean {
        return when (val sink = eventSink) {
            null -> false

            else -> {
                sink.success(mapOf(
                    "method_code" to 5,
                    "result" to resultCode,
                    "config" to config
                ))
                true
            }
        }
    }

    /**
     * Sends the milliseconds elapsed since Application.onCreate; the flag is set even with no
     * listener, so a call before onListen uses up the single report.
     */
    fun reportSpendTime() {
        if (spendTimeReported) return
        spendTimeReported = true
        eventSink?.success(mapOf(
            "method_code" to 4L,
            "spend_time" to System.currentTimeMillis() - AndroidSideApp.startTime,
        ))
    }

    private fun startService() {
        p9.c_2.a_5.o()
    }

    private fun stopService() {
        p9.c_2.a_5.p()
    }

    private fun reloadService() {
        p9.c_2.a_5.k()
    }

    private fun notifyMainActivity() {
        mainActivity?.requestNotificationPermission()
    }

    fun sendStateChange(state: Boolean, restart: Boolean) {
        eventSink?.success(mapOf(
            "method_code" to 2,
            "state" to state,
            "restart" to restart,
        ))
    }

    private fun showConnectNotification() {
        val context = AndroidSideApp.app
        // Brings an existing MainActivity to the front instead of starting a new one;
        // FLAG_IMMUTABLE is needed for pending intents on recent Android versions.
        val intent = PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val text = context.getString(R.string.keep_stay)
        val notification = NotificationCompat.Builder(context, "SS_service-vpn").setSmallIcon(R.drawable.ic_notification)
                .setTicker(text).setContentText(text).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_STATUS).setAutoCancel(true).setContentIntent(intent)
        val notificationManager = NotificationManagerCompat.from(context)
        // The notification is posted only when POST_NOTIFICATIONS is granted, otherwise nothing
        // happens; reusing id 2 replaces any earlier one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(2, notification.build())
        }
    }

    private fun updateNodeList(nodeListJson: String) {
        val listType = object: TypeToken<List<SSNode>>(){}.type
        val nodeList = Gson().fromJson<List<SSNode>>(nodeListJson, listType)
        val dao = PrivateDatabase.nodeDao()
        dao.insertAll(nodeList)
        val currentNode = AppSettings.INSTANCE.nodeId
        // If the saved node is missing from the new list, the first entry becomes selected, e.g.
        // saved "a" with list [b, c] selects b; an empty list leaves the selection as is.
        if (nodeList.isNotEmpty() && !nodeList.any { it.nodeClientId == currentNode }) {
            AppSettings.INSTANCE.nodeId = nodeList[0].nodeClientId
        }
    }

    private fun updateSelectedNode(nodeId: String) {
        AppSettings.INSTANCE.nodeId = nodeId
    }

    /**
     * Stores the state and message for onListen to replay; omitting msg clears any earlier
     * message.
     */
    private fun updateState(
        state: s9.d_2,
        msg: String? = null,
    ) {
        this.state = state
        this.statusMessage = msg

        eventSink?.success(
            mapOf(
                "method_code" to 1,
                "state" to state.ordinal,
                "msg" to msg,
            )
        )
    }

    companion object DeviceInfo {
        @get:SuppressLint("HardwareIds")
        val androidId: String
            get() = Settings.Secure.getString(AndroidSideApp.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        /**
         * Lazy, so the channel and its connection manager are created on first use of channel
         * rather than at class load.
         */
        private val instance = lazy {
            AndroidSideChannel()
        }

        val channel: AndroidSideChannel
            get() = instance.value

        val mccCode: Int
            get() {
                val tm = AndroidSideApp.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                val opt = tm.getSimOperator()

                // The first three digits of the SIM operator string are the mobile country code,
                // e.g. "310260" gives 310; a string of three characters or fewer gives 0.
                return if (opt.length > 3) {
                    opt.substring(0, 3).toInt()
                } else {
                    0
                }
            }
    }
}
