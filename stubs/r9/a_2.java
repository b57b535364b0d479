/* Stand-in for the VPN core's service interface (a host, not rebuilt): H0 gives the state's ordinal. */
package r9;

import android.os.RemoteException;

public interface a_2 {
    int H0() throws RemoteException;
}
