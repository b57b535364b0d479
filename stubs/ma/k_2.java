/*
 * Stand-in for the Flutter engine's method channel (a host, not rebuilt). The Android side registers
 * a handler under the channel's name; the Dart side's invokeMethod reaches it and gets one reply.
 */
package ma;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    private static final Map<String, c_2> handlers = new ConcurrentHashMap<>();
    private final String name;

    public k_2(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(c_2 handler) {
        handlers.put(name, handler);
    }

    /** The Dart side's call. */
    public void invokeMethod(String method, Object arguments, d_2 result) {
        c_2 handler = handlers.get(name);
        if (handler == null) {
            throw new IllegalStateException("No handler on channel " + name);
        }
        handler.a(new j_2(method, arguments), result);
    }

    public interface c_2 {
        void a(j_2 call, d_2 result);
    }

    public interface d_2 {
        void a(Object result);
    }
}
