/* Stand-in for Kotlin's constructor marker: only the type of the Companion(marker) argument. */
package pb;

public final class g_2 {
    private g_2() {
    }
}
