/* Stand-in for the Flutter engine's method call (a host, not rebuilt): the method name and its arguments. */
package ma;

import java.util.Map;

public final class j_2 {
    public final String a;
    public final Object arguments;

    public j_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are no map or lack it. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
