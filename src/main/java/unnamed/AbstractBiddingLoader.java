/*
 * Base loader for ad sources that take part in server-to-server bidding. When property is 5 and
 * bidStrategy is 1, loadAfterInit requests a bid from BidRequestManager. storeBidResult then keeps
 * the first price (in yuan) and its tracking URLs, and calls the subclass's startRequest to load
 * the real ad. compareGroupAdLoaderEcpm checks the stored price against a peer loader.
 * biddingECPMWin and biddingECPMLoss turn the peer's eCPM plus a configured offset into a price in
 * cents. Losses and failed bids are reported through the impression tracking URL. Any other
 * property or strategy skips bidding and goes straight to startRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONObject;

/**
 * 竞价广告 loader 基类
 */
public abstract class AbstractBiddingLoader extends AdLoader {

    /**
     * Macro tokens swapped inside the tracking URLs: PLACEHOLDER_INDEX takes the price point or
     * trigger action, PLACEHOLDER_NAME the compared source's ads type, PLACEHOLDER_COUNT the loss
     * reason.
     */
    public static final String PLACEHOLDER_INDEX = StringDecryptor.decrypt("");
    public static final String PLACEHOLDER_NAME = StringDecryptor.decrypt("");
    public static final String PLACEHOLDER_COUNT = StringDecryptor.decrypt("");

    /** 竞价结果 */
    public String bidPriceText;
    /**
     * Bid price in yuan, or null until a bid with a parseable price is stored;
     * compareGroupAdLoaderEcpm does nothing while it is null.
     */
    public Double ecpmPrice;
    /**
     * Filled from the bid response; sendClickTrack returns at once while this is null.
     */
    public String clickTrackUrl;
    /**
     * Filled from the bid response; sendImpressionTrack overwrites it with the macro-substituted
     * URL before sending.
     */
    public String impressionTrackUrl;

    /** 两个竞价loader对比 */
    public AdLoader comparedLoader;
    /**
     * Resolved once in the constructor; isSupportCache reports caching as possible only when this
     * is non-null.
     */
    public Activity activity;
    /** 竞价策略 */
    public final int bidStrategy = BaseEngineConfigHolder.get().getBidStrategy();
    /**
     * Set only by biddingECPMWin: the peer's eCPM plus the win offset, in cents and rounded down.
     */
    public int winPriceCents;
    /**
     * Set to true in biddingECPMWin for bidding sources; nothing in this class sets it back to
     * false.
     */
    public boolean isBiddingWon;

    /**
     * The context may not be an Activity (for example an application context), so the current top
     * activity is used as a fallback.
     */
    public AbstractBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, position, adListener, adWorkerParams, sceneAdId);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * Non-bidding path: clears any earlier bid price, then starts the subclass's ad request
     * directly.
     */
    private void resetBidState() {
        bidPriceText = null;
        ecpmPrice = null;
        startRequest();
    }

    @Override
    public void biddingECPMLoss(AdLoader compareLoader) {
        super.biddingECPMLoss(compareLoader);
        // Only property 5 marks a bidding source; for any other property only the superclass
        // handling runs.
        if (this.property == 5) {
            // 竞价失败
            int compareEcpm = lossPriceToCents(compareLoader.getEcpmByProperty());
            LogUtils.logd(
                    AD_LOG_TAG,
                    StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + compareEcpm
            );
            // The loss price goes to the subclass hook and to the impression track with loss
            // reason 1. Example: peer eCPM 12.345 and loss offset 0.01 give 12.355 × 100 = 1235.5,
            // rounded down to 1235 cents.
            onBidFailed(AutoAdSourceTypeMapper.getAdsType(compareLoader.getSource().getSourceType()), compareEcpm);
            sendImpressionTrack(
                    AutoAdSourceTypeMapper.getAdsType(compareLoader.getSource().getSourceType()),
                    compareEcpm,
                    1
            );
        }
    }

    @Override
    public void biddingECPMWin(AdLoader compareLoader) {
        super.biddingECPMWin(compareLoader);
        if (this.property == 5) {
            // 竞价胜利
            isBiddingWon = true;
            // With no competitor the win price is just the offset; for example an offset of 0.01
            // gives 1 cent.
            if (compareLoader == null) {
                // 如果是没有竞争对手，并且我是竞价广告源，直接竞价胜利，并且比价offset是0
                winPriceCents = winPriceToCents(0);
            } else {
                winPriceCents = winPriceToCents(compareLoader.getEcpmByProperty());
            }
            LogUtils.logd(
                    AD_LOG_TAG,
                    StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + winPriceCents
            );
        }
    }

    @Override
    public void compareGroupAdLoaderEcpm(AdLoader compareAdLoader) {
        // A loader compared with itself is ignored.
        if (this == compareAdLoader) {
            return;
        }
        // Comparison needs a bidding source on strategy 1 with a parsed bid price. comparedLoader
        // is recorded only once a price exists, so storeBidResult's re-compare runs only after an
        // earlier comparison.
        if (!(this.property == 5
                && bidStrategy == 1
                && this.ecpmPrice != null)) {
            return;
        }

        this.comparedLoader = compareAdLoader;

        // A tie counts as a loss: a peer eCPM equal to ours goes down this branch.
        if (comparedLoader.getEcpmByProperty() >= this.ecpmPrice) {
            // 自己比对方输，直接走bidding loss
            LogUtils.logd(
                    AD_LOG_TAG,
                    StringDecryptor.decrypt("")
                            + getSource().getSourceType()
                            + StringDecryptor.decrypt("")
                            + positionId
                            + StringDecryptor.decrypt("")
                            + compareAdLoader.getEcpmByProperty()
                            + StringDecryptor.decrypt("")
                            + compareAdLoader.getSource().getSourceType()
                            + StringDecryptor.decrypt("")
                            + compareAdLoader.getPositionId()
                            + StringDecryptor.decrypt("")
            );
            // The order matters. First the loss is reported. Then loadNext hands over to the next
            // source and the failure is recorded. Finally biddingS2SFailed is set, so a later
            // storeBidResult will not start the ad request.
            biddingECPMLoss(compareAdLoader);
            // 自己被pass掉了，不能走bidding win逻辑
            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
            biddingS2SFailed = true;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is decided by AdSourceTypeResolver from this loader's state.
        return AdSourceTypeResolver.resolve(this);
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an Activity was found at construction.
        return activity != null;
    }

    @Override
    public void loadAfterInit() {
        // Non-bidding sources skip the bid request and load the ad at once.
        if (property != 5) {
            this.resetBidState();
            return;
        }

        if (bidStrategy == 1) {
            // The buyer id comes from the GDT SDK and is sent with the app id and positionId in
            // the bid request.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId();

            BidRequestManager.getInstance().requestBid(getGdtAppId(), positionId, buyerId, new BidCallback<BidResponse>() {
                @Override
                public void onSuccess(BidResponse response) {
                    // The response is handled on the main thread. isTimeOut is checked there, so a
                    // reply that arrives after the loader timed out is dropped.
                    MainThreadHelper.runMainThread(() -> {
                        if (isTimeOut) {
                            // 加载慢，已经超时
                            return;
                        }

                        String bidId = response.bidId;
                        String priceText = null;
                        Double ecpm = null;
                        String clickTrackUrl = null;
                        String impressionTrackUrl = null;
                        List<BidResponse.BidGroup> groups = response.groups;
                        // Only the first price of the first group is used. Example: priceText
                        // "1250" parses to 1250 and is divided by 100 to give 12.5 yuan. If
                        // parsing fails, ecpm stays null, yet storeBidResult still runs and
                        // startRequest still goes ahead.
                        if (groups != null && !groups.isEmpty()) {
                            List<BidResponse.BidGroup.BidPrice> prices = groups.get(0).prices;
                            if (prices != null && !prices.isEmpty()) {
                                BidResponse.BidGroup.BidPrice price = prices.get(0);
                                priceText = price.priceText;
                                // A null priceText, or missing groups or prices, falls through to
                                // reportFail with the server's failCode.
                                if (priceText != null) {
                                    try {
                                        ecpm = Double.parseDouble(priceText);
                                        // 单位为分，换成元
                                        ecpm = ecpm / 100;
                                    } catch (Exception ignored) {
                                    }
                                    clickTrackUrl = price.clickTrackUrl;
                                    impressionTrackUrl = price.impressionTrackUrl;
                                    storeBidResult(
                                            bidId,
                                            ecpm,
                                            clickTrackUrl,
                                            impressionTrackUrl
                                    );
                                    return;
                                }
                            }
                        }

                        // fail code 以服务端返回的结果为准
                        reportFail(response.failCode, StringDecryptor.decrypt(""));
                    });
                }

                @Override
                public void onFail(String msg) {
                    // Transport-level failures are reported with code 504.
                    reportFail(String.valueOf(504), msg);
                }

                private void reportFail(String failCode, String failMsg) {
                    MainThreadHelper.runMainThread(() -> {
                        if (isTimeOut) {
                            // 超时了，出来也不处理
                            return;
                        }

                        // Moves on to the next source, records the failure, then sends an
                        // impression track with an empty source, point 0 and reason 4. That send
                        // returns at once while impressionTrackUrl is still null.
                        loadNext();
                        loadFailStat(failCode + StringDecryptor.decrypt("") + failMsg);
                        sendImpressionTrack("", 0, 4);
                    });
                }
            });
        } else {
            // Bidding sources on any other strategy skip the bid request and load directly.
            resetBidState();
        }
    }

    @Override
    public void setAdvertisersEvent() {
        // Builds a new JSON object from the subclass's advertiser information, including two
        // fields read from a nested JSON string. The finally block then copies its fields into
        // mStatisticsAdBean. Any exception, such as a ClassCastException when the information is
        // not a JSONObject, is logged. In that case advertiserInfo still holds whatever fields
        // were put before the failure, and finally copies those.
        JSONObject advertiserInfo = null;
        try {
            JSONObject jsonObject = ((JSONObject) getAdvertisersInformation());
            if (jsonObject != null) {
                advertiserInfo = new JSONObject();

                advertiserInfo.put(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt(""), null));
                advertiserInfo.put(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt(""), null));
                advertiserInfo.put(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt(""), null));
                // The nested field holds JSON as a string and is parsed separately; the default is
                // used when the field is absent.
                JSONObject filter = new JSONObject(jsonObject.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                advertiserInfo.put(StringDecryptor.decrypt(""), filter.optString(StringDecryptor.decrypt(""), null));
                advertiserInfo.put(StringDecryptor.decrypt(""), filter.optString(StringDecryptor.decrypt(""), null));
            }

            // Returning here still runs finally, which skips the copy because advertiserInfo is
            // null.
            if (advertiserInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, StringDecryptor.decrypt(""));
        } finally {
            if (advertiserInfo != null) {
                mStatisticsAdBean.setAdAppName(advertiserInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertiserInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(advertiserInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(advertiserInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(advertiserInfo.optString(StringDecryptor.decrypt(""), null));
            }
        }
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        // Render callbacks go through a proxy wrapper around the render the caller supplies.
        return new ProxyNativeRender(render);
    }

    @Override
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new ProxyInteractionRender(render);
    }

    /**
     * Subclass hook for a lost bid: the winner's ads type and the loss price in cents.
     */
    public abstract void onBidFailed(String comparedAdSource, int compareEcpm);

    /**
     * Subclass hook that performs the actual ad load. It is called after a bid is stored (unless
     * the bid was already lost) or directly on the non-bidding path.
     */
    public abstract void startRequest();

    /**
     * 竞价广告计费
     * @param priceCents 单位分，-1 表示没有价格
     * @param priceText 非竞价时使用的价格，单位元
     */
    public void applyEcpmPrice(int priceCents, String priceText) {
        // Bidding with strategy 1 uses the stored bid price and ignores both arguments. Other
        // bidding strategies convert cents, e.g. 1234 becomes 12.34. Non-bidding sources parse
        // priceText; a null or unparseable value leaves the current price unchanged.
        if (property == 5) {
            if (bidStrategy == 1) {
                if (ecpmPrice != null) {
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
            } else if (priceCents != -1) {
                setCurADSourceEcpmPrice(priceCents / 100.0);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(priceText));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 应用竞胜的最小价格，单位：分
     */
    private int winPriceToCents(double compareLoserCents) {
        // BigDecimal avoids binary rounding error in the sum. The argument is the peer's eCPM in
        // yuan. Example: 10.2 plus offset 0.05 gives 10.25, × 100 = 1025 cents.
        BigDecimal offset = BaseEngineConfigHolder.get().getWinOffset();
        return BigDecimal.valueOf(compareLoserCents)
                .add(offset)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();
    }

    /**
     * 应用竞败的最小价格，单位：分
     */
    private int lossPriceToCents(double compareWinnerCents) {
        // Same arithmetic as winPriceToCents but with the loss offset; the fraction of a cent is
        // dropped by rounding down.
        BigDecimal offset = BaseEngineConfigHolder.get().getLossOffset();
        return BigDecimal.valueOf(compareWinnerCents)
                .add(offset)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN) // 向下取整
                .intValue();
    }

    public String getGdtAppId() {
        // Assumes the source is a GDTSource; any other source type throws ClassCastException here.
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * bidPriceText receives whatever the caller passes first; the bid callback passes
     * response.bidId. The current source price is set even when ecpm is null.
     */
    private void storeBidResult(String priceText, Double ecpm, String clickTrackUrl, String impressionTrackUrl) {
        this.bidPriceText = priceText;
        this.ecpmPrice = ecpm;
        this.clickTrackUrl = clickTrackUrl;
        this.impressionTrackUrl = impressionTrackUrl;
        setCurADSourceEcpmPrice(this.ecpmPrice);

        // A comparison made before this price arrived is replayed now that there is a price to
        // compare.
        if (this.comparedLoader != null) {
            // 已有对比的 loader，重新比价
            compareGroupAdLoaderEcpm(comparedLoader);
        }

        // 比价已判负时不再发起请求
        if (!this.biddingS2SFailed) {
            // startRequest is skipped once the re-compare has marked this loader as beaten.
            startRequest();
        }
    }

    public void sendClickTrack(int triggerAction) {
        // Click tracking fires only for bidding sources on strategy 1 that received a click URL.
        if (clickTrackUrl == null) {
            return;
        }

        if (property != 5) {
            return;
        }

        if (bidStrategy != 1) {
            return;
        }

        // A trigger action of 0 removes the macro and any other value is inserted as text, e.g. 2
        // becomes "2". The request is fire-and-forget: both outcomes are only logged.
        String url = clickTrackUrl.replace(PLACEHOLDER_INDEX, triggerAction == 0 ? "" : String.valueOf(triggerAction));
        LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt("") + url);

        ((HttpRequest2) HttpRequest2.newRequest(SceneAdSdk.getApplication())
                .setUrl(url)
                .setResponseListener(response -> {

                    LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt(""));
                })
                .setErrorListener(error -> {
                    LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt(""));
                })
                .build())
                .execute();
    }

    public void sendImpressionTrack(String comparedSourceId, int point, int lossReason) {
        // Same guards as sendClickTrack. All three macros are substituted, and the result is
        // stored back into impressionTrackUrl before it is sent.
        if (impressionTrackUrl == null) {
            return;
        }

        if (property != 5) {
            return;
        }

        if (bidStrategy != 1) {
            return;
        }

        // 处理、替换所有宏
        impressionTrackUrl = impressionTrackUrl.replace(PLACEHOLDER_INDEX, point == 0 ? "" : String.valueOf(point))
                .replace(PLACEHOLDER_NAME, comparedSourceId)
                .replace(PLACEHOLDER_COUNT, String.valueOf(lossReason));

        LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt("") + impressionTrackUrl);

        ((HttpRequest2) HttpRequest2.newRequest(SceneAdSdk.getApplication())
                .setUrl(impressionTrackUrl)
                .setResponseListener(response -> {

                    LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt(""));
                })
                .setErrorListener(error -> {
                    LogUtils.logd(StringDecryptor.decrypt("") + sceneAdId, StringDecryptor.decrypt(""));
                })
                .build())
                .execute();
    }

    public interface BidKind {
        int KIND_NONE = -1;
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_THREE = 3;
        int KIND_FOUR = 4;
        int KIND_FIVE = 5;
    }

    /**
     * A non-empty adm selects the constructor that takes it, together with a true flag. Both paths
     * attach server-side verification with the reward user id and custom data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener adListener, String adm) {
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(adm)) {
            rewardVideoAD = new RewardVideoAD(context, appId, adListener);
        } else {
            rewardVideoAD = new RewardVideoAD(context, appId, adListener, true, adm);
        }
        rewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(makeRewardCallbackUserid())
                        .setCustomData(makeRewardCallbackExtraData())
                        .build()
        );
        return rewardVideoAD;
    }

    /**
     * Same server-side verification setup as createRewardVideoAd, for the express variant.
     */
    public ExpressRewardVideoAD createExpressRewardVideoAd(Context context, String appId, ExpressRewardVideoAdListener adListener) {
        ExpressRewardVideoAD expressRewardVideoAD = new ExpressRewardVideoAD(
                context,
                appId,
                adListener);
        expressRewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(makeRewardCallbackUserid())
                        .setCustomData(makeRewardCallbackExtraData())
                        .build()
        );
        return expressRewardVideoAD;
    }
}
