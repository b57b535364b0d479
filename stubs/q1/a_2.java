/* Stand-in for the preference data store type that a settings listener is handed. */
package q1;

public abstract class a_2 {
}
