/* Stand-in for the VPN core's service state (a host, not rebuilt). */
package s9;

public enum d_2 {
    Idle, Connecting, Connected, Stopping, Stopped
}
