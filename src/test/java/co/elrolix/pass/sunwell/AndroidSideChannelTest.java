/*
 * Starts the real app and MainActivity under Robolectric and answers the app's config fetch from a
 * local mock server. It then drives AndroidSideChannel by invoking its method channel and
 * listening on its event channel. Replies and events appear only after the main looper is idled,
 * so the helpers idle it after each call, and stateEvents drains the collected state events.
 * Static fields hold the server and its next response across tests. Each test starts from a
 * finished fetch and cancels its listener at the end.
 */
package co.elrolix.pass.sunwell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.calvelin.androidside.database.AppSettings;
import com.calvelin.androidside.database.KeyValuePair;
import com.calvelin.androidside.database.PrivateDatabase;
import com.calvelin.androidside.database.SSNode;
import com.calvelin.androidside.database.SSNodeHelper.ExpandedSSNode;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Flutter side's calls and events, through the app as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideChannelTest {
    /**
     * Served as the fetch body, and expected back unchanged in every successful config event.
     */
    private static final String CONFIG = "{\"servers\":[]}";
    /**
     * A sentinel, so that a null reply can be told apart from no reply at all.
     */
    private static final Object NO_REPLY = new Object();
    private static MockWebServer server;
    /**
     * Volatile because the dispatcher reads response and writes lastPath on the server's thread,
     * while the tests run on their own.
     */
    private static volatile MockResponse response;
    private static volatile String lastPath;

    private final List<Map<?, ?>> events = new ArrayList<>();
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastPath = request.getPath();
                return response;
            }
        });
        // Port 0 lets the system pick a free port. The property is set before any test builds the
        // activity, and the /fetch path asserted later shows that the start's request reaches this
        // server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("config.url", "http://127.0.0.1:" + server.getPort());
    }

    @Before
    public void start() {
        // Reset before each test, since several tests swap in failing or slow responses.
        response = new MockResponse().setBody(CONFIG);
        // setup takes the activity through create, start and resume, so onCreate has wired the
        // channels before any call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits out the fetch that the start began, so no test begins with one still running.
        awaitFetch();
    }

    @After
    public void stopListening() {
        // Detaches the listener, so this test's events list is no longer fed after it ends.
        new EventChannel(MainActivity.EVENT_CHANNEL).cancel(null);
    }

    private static void idle() {
        // Robolectric's main looper runs posted work only when idled, so replies and events appear
        // only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a running config fetch finish and hand its result on; returns the longest time in ms
     * that the main looper was busy meanwhile.
     */
    private static long awaitFetch() {
        long longest = 0;
        // Status 2 is the running state this loop waits out. It allows at most 500 rounds of 10
        // ms, about 5 seconds, before the assertion below fails.
        for (int i = 0; i < 500 && ConfigFetcher.INSTANCE.getFetchStatus() == 2; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long start = System.nanoTime();
            idle();
            // Integer division turns nanoseconds into whole ms, so an idle of 999_999 ns counts as
            // 0.
            longest = Math.max(longest, (System.nanoTime() - start) / 1_000_000);
        }
        assertTrue(ConfigFetcher.INSTANCE.getFetchStatus() != 2);
        return longest;
    }

    private void listen() {
        // Every event the tests expect is a map, so a non-map event fails here with
        // ClassCastException.
        new EventChannel(MainActivity.EVENT_CHANNEL).listen(null, event -> events.add((Map<?, ?>) event));
    }

    private static Object call(String method, Map<String, Object> arguments) {
        // A one-slot array, since the lambda cannot assign to a local variable.
        Object[] reply = {NO_REPLY};
        new MethodChannel(MainActivity.METHOD_CHANNEL).invokeMethod(method, arguments, result -> reply[0] = result);
        // Idling runs the queued work, so the reply is set before the check.
        idle();
        assertTrue("no reply to " + method, reply[0] != NO_REPLY);
        return reply[0];
    }

    private List<Object> stateEvents() {
        List<Object> states = new ArrayList<>();
        for (Map<?, ?> event : events) {
            // Each collected event must be a state event, method_code 1. The list is cleared, so
            // the next call sees only later events.
            assertEquals(1, event.get("method_code"));
            states.add(event.get("state"));
        }
        events.clear();
        return states;
    }

    @Test
    public void startInitialisesTheAppAndFetchesTheConfig() {
        assertEquals(RuntimeEnvironment.getApplication(), AndroidSideApp.AppAccessor.getApp());
        assertTrue(AndroidSideApp.AppAccessor.getStartTime() > 0);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("SS_service-vpn"));
        // The path carries the package name and the app version that getPlatformInfo also reports.
        assertEquals("/fetch?swelk=co.elrolix.pass.sunwell&sweli=&swelc=0&swelv=1.0.6", lastPath);
    }

    @Test
    public void eventsFollowTheServiceWhileListened() {
        listen();
        AndroidSideChannel channel = AndroidSideChannel.DeviceInfo.getChannel();
        // Listening at once sends the current state, as its ordinal, before anything changes.
        assertEquals(Arrays.asList(channel.getState().ordinal()), stateEvents());
        p9.c_2.a_5.p();
        assertEquals(Arrays.asList(3, 4), stateEvents());

        // After cancelling, the call below must add no event.
        new EventChannel(MainActivity.EVENT_CHANNEL).cancel(null);
        p9.c_2.a_5.o();
        assertTrue(events.isEmpty());

        channel.e(() -> {
            throw new RemoteException();
        });
        assertEquals(s9.d_2.Idle, channel.getState());
        // Binder death connects again, and the service hands its state back.
        channel.d();
        // Idles so that the work the call queued has run before the state is checked.
        idle();
        assertEquals(s9.d_2.Connecting, channel.getState());
    }

    @Test
    public void serviceCallsDriveTheStates() {
        // Stopping first and clearing after listen gives a known starting point, since listen
        // itself sends the current state.
        call("stopService", null);
        listen();
        events.clear();
        call("startService", null);
        call("finishConnecting", null);
        call("reloadService", null);
        call("stopService", null);
        // One entry per state event, in the order the four calls caused them.
        assertEquals(Arrays.asList(1, 2, 1, 2, 3, 4), stateEvents());
    }

    @Test
    public void connectTimeIsAdded() {
        // getRemainTime replies with a Long, and the later comparison boxes before + 1500 to a
        // Long as well.
        long before = (Long) call("getRemainTime", null);
        call("addConnectTime", Map.of("time", "1500"));
        // A call without a time must leave the total unchanged, so the sum grows by 1500 only.
        call("addConnectTime", Map.of());
        assertEquals(before + 1500, call("getRemainTime", null));
    }

    @Test
    public void nodeListIsStoredAndKeepsAListedSelection() {
        String nodes = "[{\"nodeClientId\":\"a1\",\"host\":\"node1.example\",\"remotePort\":8388},"
                + "{\"nodeClientId\":\"a2\",\"host\":\"node2.example\",\"remotePort\":8389}]";
        // A selection that the coming list lacks is replaced by the list's first node, a1.
        call("updateSelectedNode", Map.of("nodeId", "gone"));
        call("updateNodeList", Map.of("nodeList", nodes));
        assertEquals("a1", AppSettings.INSTANCE.getNodeId());
        SSNode stored = PrivateDatabase.nodeDao().findByNodeClientId("a2");
        assertEquals("node2.example", stored.getHost());
        assertEquals(8389, stored.getRemotePort());

        // A selection the list contains survives a reload, and an empty list keeps it as well.
        call("updateSelectedNode", Map.of("nodeId", "a2"));
        call("updateNodeList", Map.of("nodeList", nodes));
        assertEquals("a2", AppSettings.INSTANCE.getNodeId());
        call("updateNodeList", Map.of("nodeList", "[]"));
        assertEquals("a2", AppSettings.INSTANCE.getNodeId());
    }

    @Test
    public void selectedNodeGoesToDirectBootStorageWhenAware() throws Exception {
        // Makes DeviceInfo report direct boot support, so only the SS_directBootAware setting
        // decides below.
        shadowOf(activity.getSystemService(DevicePolicyManager.class))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);
        SSNode fallback = new SSNode();
        fallback.setNodeClientId("d2");
        SSNode main = new SSNode();
        main.setNodeClientId("d1");
        // The fallback is stored first, so its returned id can be written into the main node.
        main.setUdpFallback(PrivateDatabase.nodeDao().insertAll(List.of(fallback)).get(0));
        PrivateDatabase.nodeDao().insertAll(List.of(main));
        File file = new File(activity.createDeviceProtectedStorageContext().getNoBackupFilesDir(), "directBootProfile");

        KeyValuePair.KeyValuePairDao settings = PrivateDatabase.Companion.getKeyValuePairDao();
        settings.insert(new KeyValuePair("SS_directBootAware").putBoolean(false));
        call("updateSelectedNode", Map.of("nodeId", "d1"));
        assertEquals("d1", AppSettings.INSTANCE.getNodeId());
        // With the setting off, the selection still changes, but no file is written.
        assertFalse(file.exists());

        settings.insert(new KeyValuePair("SS_directBootAware").putBoolean(true));
        call("updateSelectedNode", Map.of("nodeId", "d1"));
        // The file holds one ExpandedSSNode carrying both the main node and its fallback.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            ExpandedSSNode stored = (ExpandedSSNode) in.readObject();
            assertEquals("d1", stored.getMain().getNodeClientId());
            assertEquals("d2", stored.getUdpFallback().getNodeClientId());
        }
    }

    @Test
    public void platformInfoDescribesTheDevice() {
        Map<?, ?> info = (Map<?, ?>) call("getPlatformInfo", null);
        // With no Android ID and no SIM operator, did is empty and mcc is 0.
        assertEquals("", info.get("did"));
        assertEquals(0, info.get("mcc"));
        assertEquals(35, info.get("an_version"));
        assertEquals("1.0.6", info.get("app_version"));
        assertEquals(AndroidSideApp.AppAccessor.getStartTime(), info.get("launch_time"));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a");
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("310260");
        info = (Map<?, ?>) call("getPlatformInfo", null);
        assertEquals("5f2a", info.get("did"));
        // The mcc is the first three digits of the operator string, so 310260 gives 310.
        assertEquals(310, info.get("mcc"));
    }

    @Test
    public void configFetchResultsReachTheListener() {
        // The start's fetch ended while nothing listened: its result waits for fetchApiConfig.
        assertEquals(1, ConfigFetcher.INSTANCE.getFetchStatus());
        // Counted so the checks below can tell whether a call reached the server.
        int requests = server.getRequestCount();
        listen();
        events.clear();
        // Hands over the waiting result without a new request, and the status drops to 0 once it
        // is delivered.
        call("fetchApiConfig", null);
        assertEquals(List.of(Map.of("method_code", 5, "result", 1, "config", CONFIG)), events);
        assertEquals(0, ConfigFetcher.INSTANCE.getFetchStatus());
        assertEquals(requests, server.getRequestCount());

        events.clear();
        call("fetchApiConfig", null);
        // A second call while the first fetch runs starts no second request, giving one request
        // and one event in all.
        call("fetchApiConfig", null);
        awaitFetch();
        assertEquals(List.of(Map.of("method_code", 5, "result", 1, "config", CONFIG)), events);
        assertEquals(requests + 1, server.getRequestCount());

        events.clear();
        // The connection drops after the request, so no body arrives; the failure event carries
        // result -1 and an empty config.
        response = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        call("fetchApiConfig", null);
        awaitFetch();
        assertEquals(List.of(Map.of("method_code", 5, "result", -1, "config", "")), events);
        assertEquals(0, ConfigFetcher.INSTANCE.getFetchStatus());

        // A body that breaks off is a failed fetch too, and the next call fetches again.
        events.clear();
        response = new MockResponse().setBody(CONFIG)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        call("fetchApiConfig", null);
        awaitFetch();
        assertEquals(List.of(Map.of("method_code", 5, "result", -1, "config", "")), events);
        assertEquals(0, ConfigFetcher.INSTANCE.getFetchStatus());

        // A slow body is read off the main thread, which stays free meanwhile.
        events.clear();
        response = new MockResponse().setBody(CONFIG).setBodyDelay(2, TimeUnit.SECONDS);
        call("fetchApiConfig", null);
        // The 2-second body delay would show up here if the body were read on the main looper;
        // under 1000 ms of busy time shows it was not.
        long busy = awaitFetch();
        assertTrue("main thread busy for " + busy + " ms", busy < 1000);
        assertEquals(List.of(Map.of("method_code", 5, "result", 1, "config", CONFIG)), events);
    }

    @Test
    public void checkPermissionAsksForNotificationsOnlyWhenNotGranted() {
        // With the grant given, checkPermission must not ask.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call("checkPermission", null);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call("checkPermission", null);
        // After a denial, the request names only POST_NOTIFICATIONS.
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void connectNotificationIsPostedOnlyWithTheGrant() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        call("showConnectNotify", null);
        // Without the grant nothing is posted, yet the call still replies.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call("showConnectNotify", null);
        // The notification posted under id 2 must use the SS_service-vpn channel created at start
        // and open MainActivity when tapped.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("SS_service-vpn", notification.getChannelId());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertEquals(activity.getString(R.string.keep_stay), notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void unknownMethodRepliesNull() {
        // The reply is null rather than NO_REPLY, so the channel does answer unknown methods.
        assertNull(call("noSuchMethod", null));
    }

    @Test
    public void channelSendsItsOwnEvents() {
        AndroidSideChannel channel = AndroidSideChannel.DeviceInfo.getChannel();
        listen();
        events.clear();
        channel.sendStateChange(true, false);
        channel.sendPreRequest(true);
        // Two calls give one event: the size check below expects only three.
        channel.reportSpendTime();
        channel.reportSpendTime();
        assertEquals(Map.of("method_code", 2, "state", true, "restart", false), events.get(0));
        assertEquals(Map.of("method_code", 3, "preRequest", true), events.get(1));
        // This method_code arrives as a Long, unlike the Integer codes of the other events.
        assertEquals(4L, events.get(2).get("method_code"));
        assertEquals(3, events.size());

        new EventChannel(MainActivity.EVENT_CHANNEL).cancel(null);
        // With no listener attached, sending the config result reports false.
        assertFalse(channel.sendConfigResult(1, CONFIG));
    }

    @Test
    public void bootStartsTheServiceOnlyWithAutoConnect() {
        KeyValuePair.KeyValuePairDao settings = PrivateDatabase.Companion.getKeyValuePairDao();
        call("stopService", null);
        settings.insert(new KeyValuePair("SS_isAutoConnect").putBoolean(false));
        // The broadcast reaches BootReceiver, whose check leaves a stopped service stopped while
        // auto connect is off.
        activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(s9.d_2.Stopped, AndroidSideChannel.DeviceInfo.getChannel().getState());

        settings.insert(new KeyValuePair("SS_isAutoConnect").putBoolean(true));
        activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the setting on, the same broadcast moves the state to Connecting.
        idle();
        assertEquals(s9.d_2.Connecting, AndroidSideChannel.DeviceInfo.getChannel().getState());
    }
}
