/*
 * Reports whether the device's active network is connected, read from the platform
 * ConnectivityManager.
 */
package welvofen.deven.minnu.com.prajaleakstv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnectivity {
    public boolean checkNow(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This is false both when no network is active, so info is null, and when the active
        // network is not connected.
        return info != null && info.isConnected();
    }
}
