/*
 * Callback that receives the DeviceActivateBean carrying a device activation response.
 */
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

/**
 * 类描述：激活响应
 */
public interface DeviceActivateListener {
    void onDeviceActivated(DeviceActivateBean activateBean);
}
