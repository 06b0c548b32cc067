/*
 * Singleton that reports whether a Wi-Fi or mobile network is connected, asking the system
 * connectivity service afresh on every check.
 */
package com.Norrovia.hasanrivandi.connections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private Context context;
    private static NetworkUtil ourInstance;

    private NetworkUtil(Context context) {
        this.context = context;
    }

    /**
     * Created lazily on the first call, which fixes the context; contexts passed on later calls
     * are ignored.
     */
    public static NetworkUtil getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new NetworkUtil(context);
        return ourInstance;
    }

    /**
     * Returns true if any listed network typed WIFI or MOBILE (case-insensitive) is connected;
     * other types are not counted, and an empty list gives false.
     */
    public boolean haveNetworkConnection() {
        boolean haveWifi = false;
        boolean haveMobilePhone = false;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = manager.getAllNetworkInfo();

        for (NetworkInfo info : infos) {
            if (info.getTypeName().equalsIgnoreCase("WIFI"))
                if (info.isConnected())
                    haveWifi = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE"))
                if (info.isConnected())
                    haveMobilePhone = true;
        }
        return haveWifi || haveMobilePhone;
    }
}
