/*
 * Stand-in for the Flutter engine's method channel (a host, not rebuilt). The Android side registers
 * a handler under the channel's name; the Dart side's invokeMethod reaches it and gets one reply.
 */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MethodChannel {
    private static final Map<String, MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // A null handler throws NullPointerException in this map, whereas Flutter's
        // setMethodCallHandler(null) removes the handler.
        handlers.put(name, handler);
    }

    /** The Dart side's call. */
    public void invokeMethod(String method, Object arguments, Result result) {
        MethodCallHandler handler = handlers.get(name);
        if (handler == null) {
            throw new IllegalStateException("No handler on channel " + name);
        }
        handler.onMethodCall(new MethodCall(method, arguments), result);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);
    }
}
