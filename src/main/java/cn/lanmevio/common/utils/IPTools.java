/*
 * Finds the phone's local IPv4 address by walking every network interface. It has no state and
 * returns "" instead of throwing.
 */
package cn.lanmevio.common.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 手机ip：第一个非回环的IPv4地址，取不到时为空串
 */
public class IPTools {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Interfaces and addresses are visited in the order the system lists them, and
                    // the first match wins. Loopback addresses and all IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no address matched, or after an exception from the interface listing.
        return "";
    }
}
