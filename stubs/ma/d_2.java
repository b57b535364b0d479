/*
 * Stand-in for the Flutter engine's event channel (a host, not rebuilt). The Android side registers
 * a stream handler under the channel's name; the Dart side listens with a sink and cancels.
 */
package ma;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {
    private static final Map<String, d_3> handlers = new ConcurrentHashMap<>();
    private final String name;

    public d_2(String name) {
        this.name = name;
    }

    public void setStreamHandler(d_3 handler) {
        handlers.put(name, handler);
    }

    /** The Dart side starts listening. */
    public void listen(Object arguments, b_2 events) {
        handler().f(arguments, events);
    }

    /** The Dart side stops listening. */
    public void cancel(Object arguments) {
        handler().g(arguments);
    }

    private d_3 handler() {
        d_3 handler = handlers.get(name);
        if (handler == null) {
            throw new IllegalStateException("No stream handler on channel " + name);
        }
        return handler;
    }

    public interface d_3 {
        void f(Object arguments, b_2 events);

        void g(Object arguments);
    }

    public interface b_2 {
        void a(Object event);
    }
}
