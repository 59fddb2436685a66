/*
 * One link in a chain of handlers. It checks whether the lock-screen module is present, enabled
 * and configured with a content id, and records the outcome as params and a result code. If the
 * module is absent, it calls skipToNext with its position key and returns without recording
 * anything. Otherwise it records a result of 100 when a content id is set, and -1 when the module
 * is disabled or no id is configured.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.function.FunctionLS;

public final class LockScreenAd extends ChainHandler {

    /**
     * 创建一个锁屏广告对象
     *
     * @param nextChain 下一个责任链
     */
    public LockScreenAd(ChainHandler nextChain) {
        super(nextChain);
    }

    @Override
    public void loadLockScreen(Context context) {
        // 如果没有添加锁屏模块，直接跳到下一个
        FunctionLS ls = ServiceLocator.getService(IModuleLSService.class);
        // EmptyService is what ServiceLocator hands back when the lock-screen module is not
        // integrated, so the chain moves straight on.
        if (ls instanceof IModuleLSService.EmptyService) {
            // 没有集成该项功能
            skipToNext(getPositionKey());
            return;
        }

        if (ls.isEnable()) {
            // 正常功能，根据是否配置则是否拉取广告，没有配置直接失败跳到下一步

            //是否配置了该项功能
            putParam(LockScreenConstants.get(""), LockScreenConstants.get(""));

            SceneAdParams params = SceneAdSdk.getParams();

            // contentId starts out empty, so a null SceneAdSdk.getParams() ends up on the same -1
            // path as an unset id. TextUtils.isEmpty also catches a null id.
            String contentId = "";
            if (params != null) {
                contentId = params.getLockScreenContentId();
            }

            if (TextUtils.isEmpty(contentId)) {
                putParam(LockScreenConstants.get(""), LockScreenConstants.get(""));
                putResult(LockScreenConstants.get(""), -1, LockScreenConstants.get(""));
            } else {
                putParam(LockScreenConstants.get(""), contentId);
                putResult(LockScreenConstants.get(""), 100, LockScreenConstants.get(""));
            }
        } else {
            putParam(LockScreenConstants.get(""), LockScreenConstants.get(""));
            putResult(LockScreenConstants.get(""), -1, LockScreenConstants.get(""));
        }
    }

    @Override
    public String getLogTag() {
        return LockScreenConstants.get("");
    }

    @Override
    public String getSourceKey() {
        return LockScreenConstants.get("");
    }

    @Override
    public String getPositionKey() {
        return LockScreenConstants.get("");
    }
}
