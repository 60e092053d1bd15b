/*
 * Reacts to connectivity broadcasts by setting the shared Settings.enabled flag: false with a
 * toast when there is no active network, true otherwise.
 */
package com.elviren.bean.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	private Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is connected or connecting, and that
		// is the only case treated as offline.
		if(info == null){
			Settings.enabled = false;
			Toast.makeText(context, "当前无网络", Toast.LENGTH_SHORT).show();
		}else{
			Settings.enabled = true;
			// A device without mobile radio (or without Wi-Fi) has no info for that type.
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A missing network type is treated as DISCONNECTED, so the state comparisons below
			// never dereference null.
			NetworkInfo.State gprs = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
			NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
			// States are compared by their enum names, separating a connected mobile link without
			// Wi-Fi from a connected Wi-Fi link.
			if(gprs.toString().equals("CONNECTED")&&!wifi.toString().equals("CONNECTED")){
			}else if(wifi.toString().equals("CONNECTED")){
			}
		}
	}

}
