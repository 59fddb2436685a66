/*
 * Stand-in for the ad SDK's device activation result (com.obraren.sceneadsdk, not here): a code
 * (200 answered, -1 failed), the channel the device is attributed to, and whether it is a
 * natural-channel (not distributed) user.
 */
package com.obraren.sceneadsdk.deviceActivate;

public class DeviceActivateBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
}
