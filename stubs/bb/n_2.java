/* Stand-in for Kotlin's array helpers; hands on to kotlin-stdlib. */
package bb;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class n_2 {
    private n_2() {
    }

    /** The non-null items of the array, in order. */
    public static <T> List<T> o(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
