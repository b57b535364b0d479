/* Stand-in for the Flutter engine's method call (a host, not rebuilt): the method name and its arguments. */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are no map or lack it. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Non-map arguments give null here; Flutter also reads a JSONObject and throws
        // ClassCastException for anything else.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
