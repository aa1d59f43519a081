package in.jalveria.funtoosh.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	/**
	 * TYPE_MOBILE is 0 and the other types are positive, so -1 can't be taken for a real network.
	 */
	public static final int TYPE_NOT_CONNECTED = -1;

	/**
	 * Returns the ConnectivityManager type (wifi, mobile ...) of the connected active network, or
	 * TYPE_NOT_CONNECTED when there is none.
	 */
	public static int getConnectivityStatus(Context context)
	{
		ConnectivityManager objConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo objNetwork = objConnMgr.getActiveNetworkInfo();
		// A network that exists but is still connecting counts as not connected.
		if (objNetwork != null && objNetwork.isConnected())
			return objNetwork.getType();

		return TYPE_NOT_CONNECTED;
	}
}
