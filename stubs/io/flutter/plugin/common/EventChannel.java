/*
 * Stand-in for the Flutter engine's event channel (a host, not rebuilt). The Android side registers
 * a stream handler under the channel's name; the Dart side listens with a sink and cancels.
 */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventChannel {
    private static final Map<String, StreamHandler> handlers = new ConcurrentHashMap<>();
    private final String name;

    public EventChannel(String name) {
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        // A null handler throws NullPointerException in this map, whereas Flutter's
        // setStreamHandler(null) removes the handler.
        handlers.put(name, handler);
    }

    /** The Dart side starts listening. */
    public void listen(Object arguments, EventSink events) {
        handler().onListen(arguments, events);
    }

    /** The Dart side stops listening. */
    public void cancel(Object arguments) {
        handler().onCancel(arguments);
    }

    private StreamHandler handler() {
        StreamHandler handler = handlers.get(name);
        if (handler == null) {
            throw new IllegalStateException("No stream handler on channel " + name);
        }
        return handler;
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
