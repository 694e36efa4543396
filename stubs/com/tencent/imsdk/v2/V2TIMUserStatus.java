/*
 * Stands in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: a local in-memory IM
 * with the members the app calls.
 */
package com.tencent.imsdk.v2;

/** A user's online status, as handed to V2TIMSDKListener.onUserStatusChanged. */
public class V2TIMUserStatus {
}
