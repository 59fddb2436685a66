package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告操作器
 */
public class FullScreenVideoAdWorker extends BaseAdWorker {

	public TTFullScreenVideoAd fullScreenVideoAd;

	public FullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdPath) {
		super(context, adSource, positionConfig, adListener, params, sceneAdPath);
	}

	@Override
	public void destroy() {
		super.destroy();
		if (fullScreenVideoAd != null) {
			fullScreenVideoAd = null;
		}
	}

	@Override
	public void doShow(Activity activity) {
		if (fullScreenVideoAd != null && activity != null) {
			fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
		}
	}

	@Override
	public boolean isVideo() {
		return false;
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.INTERACTION;
	}

	@Override
	public void loadAfterInit() {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(positionId) //广告位id
				.setExpressViewAcceptedSize(500,500)
				.setSupportDeepLink(true)
				.setOrientation(TTAdConstant.VERTICAL)   //期望视频的播放方向：竖屏
				.build();

		getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String msg) {
				LogUtils.loge(AD_LOG_TAG, toString() + StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
				loadNext();
				loadFailStat(code + StringDecryptor.decrypt("") + msg);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
				LogUtils.logi(AD_LOG_TAG, toString() + StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("") + positionId);
				fullScreenVideoAd = ttFullScreenVideoAd;
				setMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());

				fullScreenVideoAd.setDownloadListener(new AppInstallListener(FullScreenVideoAdWorker.this));
				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
						LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt("") + sceneAdId + StringDecryptor.decrypt("") + positionId);
						if (adListener != null) {
							adListener.onAdShowed();
						}
						VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
					}

					@Override
					public void onAdVideoBarClick() {
						LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					@Override
					public void onAdClose() {
						LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
						if (adListener != null) {
							adListener.onRewardFinish();
							adListener.onAdClosed();
						}
					}

					@Override
					public void onVideoComplete() {
						LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
						if (adListener != null) {
							adListener.onVideoFinish();
						}
						VideoAdFloatController.getIns(application).hideTip();
					}

					@Override
					public void onSkippedVideo() {
						LogUtils.logi(AD_LOG_TAG, StringDecryptor.decrypt(""));
						if (adListener != null) {
							adListener.onSkippedVideo();
						}
					}
				});

				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onFullScreenVideoCached() {
				LogUtils.logi(AD_LOG_TAG, toString() + StringDecryptor.decrypt(""));
			}

			@Override
			public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

			}
		});
	}

	@Override
	public JSONObject getAdvertisersInformation() throws Throwable {
		Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
		field.setAccessible(true);
		Object o = field.get(fullScreenVideoAd);
		Method method = o.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
		return (JSONObject) method.invoke(o);
	}
}
