/*
 * Classifies the device's active connection as none, Wi-Fi, or any other connected type (reported
 * as LTE), and finds a local IPv4 address for it. getIPAddress calls getNetWorkState first, so
 * both methods work from the same view of connectivity. On Wi-Fi it reads the address from
 * WifiManager. Otherwise, or when that address is 0, it scans the network interfaces for the first
 * non-loopback IPv4 address.
 */
package com.pelvania.baselibrary.net.NetworkMonitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络状态工具：当前网络类型与本机 IP
 */
public class NetStateUtils {

    /**
     * 当前网络状态：无网络、WIFI 或移动网络
     */
    public static NetWorkState getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetWorkState.NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that exists but is not connected is reported as NONE, the same as
        // having no network at all.
        if (info == null || !info.isConnected()) {
            return NetWorkState.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetWorkState.WIFI;
        }
        // Every connected type other than TYPE_WIFI ends here, so Ethernet or Bluetooth
        // connections are also reported as LTE.
        return NetWorkState.LTE;
    }

    /**
     * 本机 IPv4 地址；WIFI 下取 WIFI 分配的地址，移动网络下取网卡地址，无网络时为空串
     */
    public static String getIPAddress(Context context) {
        NetWorkState state = getNetWorkState(context);
        if (state == NetWorkState.WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A zero address is never converted to a string. Control falls through to the NONE
                // check and then to the interface scan below.
                if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                    return intIP2StringIP(wifiInfo.getIpAddress());
                }
            }
        }
        // Reached for LTE, or for Wi-Fi whose WifiManager address could not be read.
        if (state == NetWorkState.NONE) {
            return "";
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The first matching address wins, in enumeration order. With several interfaces up,
            // the result may come from an interface other than the active network.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the enumeration is logged, and the method then returns an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * WifiInfo 中的整型地址（低字节在前）转为点分形式
     */
    private static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
}
