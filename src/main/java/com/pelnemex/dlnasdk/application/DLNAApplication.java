package com.pelnemex.dlnasdk.application;

import android.app.Application;
import android.content.Context;

import com.pelnemex.dlnasdk.dmp.DeviceItem;

import java.net.InetAddress;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * desc Application全局数据
 */
public class DLNAApplication {
	private final String TAG = "DLNAApplication";
	private Application mApplication;
	public AndroidUpnpService upnpService;
	public DeviceItem dmrDeviceItem;
    public boolean isLocalDmr = true;
	public DeviceItem deviceItem;
	private Context mContext;
	private String hostAddress;
	private String hostName;
	private InetAddress inetAddress;

	private DLNAApplication() {

	}

	public static class Instance {
		public static final DLNAApplication INSTANCE = new DLNAApplication();

		private Instance() {
		}
	}

	public static DLNAApplication getInstance() {
		return Instance.INSTANCE;
	}

	public void applicationOnCreate(Application application) {
		mApplication = application;
		mContext = mApplication.getApplicationContext();
	}

	public Context getContext() {
		return mContext;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public String getHostName() {
		return hostName;
	}

	public InetAddress getLocalIpAddress() {
		return inetAddress;
	}

	public void initMainInfo(String hostName, String hostAddress,
			InetAddress inetAddress) {
		this.hostName = hostName;
		this.hostAddress = hostAddress;
		this.inetAddress = inetAddress;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setLocalIpAddress(InetAddress inetAddress) {
		this.inetAddress = inetAddress;
	}
}
