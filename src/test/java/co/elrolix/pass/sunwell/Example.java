/*
 * Plays the Flutter side against the app's Android side on Robolectric. A loopback MockWebServer
 * is published in the config.url property first. The test then builds MainActivity, listens on its
 * event channel and invokes channel methods in turn. It prints each reply and event, plus what the
 * database, settings and shadow services show between calls, and asserts nothing. The channel
 * stubs throw IllegalStateException until a handler is registered under the name, so the activity
 * is set up before any listen or call.
 */
package co.elrolix.pass.sunwell;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.calvelin.androidside.database.AppSettings;
import com.calvelin.androidside.database.PrivateDatabase;
import com.calvelin.androidside.database.SSNode;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.net.InetAddress;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android starts the app and its activity, and this example does the Flutter side's part,
 * listening for events and calling the channel's methods, printing each reply and event. Run it with
 * `mvn -B test -Dtest=Example`. The config server is a local one.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @BeforeClass
    public static void configServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, whatever its path or method, gets the same welcome notice.
                return new MockResponse().setBody("{\"notice\":\"welcome\"}");
            }
        });
        // Port 0 lets the system pick a free port, and getPort is read only after start, once that
        // port is known.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("config.url", "http://127.0.0.1:" + server.getPort());
    }

    private static void call(String method, Map<String, Object> arguments) {
        System.out.println("call  " + method + (arguments == null ? "" : " " + arguments));
        new MethodChannel(MainActivity.METHOD_CHANNEL).invokeMethod(method, arguments,
                result -> System.out.println("reply " + method + ": " + result));
        // Runs the tasks queued on the paused main looper, so replies and events posted there
        // print before the next call starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new EventChannel(MainActivity.EVENT_CHANNEL).listen(null, event -> System.out.println("event " + event));

        // The node list travels as one JSON string under nodeList, holding two nodes with distinct
        // client ids, ports and ciphers.
        call("updateNodeList", Map.of("nodeList", "["
                + "{\"nodeClientId\":\"tokyo-1\",\"name\":\"Tokyo\",\"host\":\"tokyo.node.example\",\"remotePort\":8388,"
                + "\"password\":\"secret\",\"method\":\"chacha20-ietf-poly1305\",\"countryCode\":\"JP\"},"
                + "{\"nodeClientId\":\"paris-1\",\"name\":\"Paris\",\"host\":\"paris.node.example\",\"remotePort\":8389,"
                + "\"password\":\"secret\",\"method\":\"aes-256-gcm\",\"countryCode\":\"FR\"}]"));
        for (String clientId : new String[]{"tokyo-1", "paris-1"}) {
            // Reads each node back by client id to show what the call stored; if the lookup gives
            // null, getId() throws NullPointerException.
            SSNode node = PrivateDatabase.nodeDao().findByNodeClientId(clientId);
            System.out.println("  stored node " + node.getId() + ": " + node.getNodeClientId() + " "
                    + node.getName() + " " + node.getHost() + ":" + node.getRemotePort());
        }
        // Printed before and after updateSelectedNode so the effect of selecting paris-1 shows.
        System.out.println("  selected node: " + AppSettings.INSTANCE.getNodeId());
        call("updateSelectedNode", Map.of("nodeId", "paris-1"));
        System.out.println("  selected node: " + AppSettings.INSTANCE.getNodeId());
        call("getPlatformInfo", null);
        call("startService", null);
        call("finishConnecting", null);
        // 3600000 ms is one hour, sent as a string rather than a number.
        call("addConnectTime", Map.of("time", "3600000"));
        call("getRemainTime", null);
        call("checkPermission", null);
        // Robolectric records the activity's last requestPermissions call; this would be null if
        // checkPermission requested nothing, and reading requestedPermissions would then throw.
        System.out.println("  permission asked for: "
                + String.join(",", shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The user grants it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call("showConnectNotify", null);
        System.out.println("  notifications posted: "
                + shadowOf(activity.getSystemService(android.app.NotificationManager.class)).size());
        call("stopService", null);
    }
}
