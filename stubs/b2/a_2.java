/* Stand-in for Room's migration type; this app supplies none. */
package b2;

public abstract class a_2 {
}
