/* Stand-in for Kotlin's charsets; hands on to kotlin-stdlib. */
package wb;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class c_2 {
    public static final Charset b = Charsets.UTF_8;

    private c_2() {
    }
}
