/*
 * Contract for accepting a WxCallback and returning the current WxUserInfo.
 */
package unnamed;

import com.obraren.sceneadsdk.base.wx.WxUserInfo;

/**
 * 微信授权回调
 */

public interface WxAuthHandler {

    void setCallback(WxCallback callback);

    WxUserInfo getWxUserInfo();
}
