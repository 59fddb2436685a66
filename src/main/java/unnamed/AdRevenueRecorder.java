/*
 * Keeps a running count of ad shows and a running sum of eCPM values in an MMKV store, derives an
 * ARPU figure from that sum, and tells a callback when the figure changes. The constructor
 * restores the last JSON snapshot or starts from zero. recordAdRevenue passes the loader's
 * position and source fields to reportEcpm. reportEcpm asks RevenueCollector for an eCPM value,
 * and the receiver updates the totals under a write lock and then saves a new snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueRecorder implements RevenueListener {

    public static final String LOG_TAG = StringDecryptor.decrypt("");

    public static final String SNAPSHOT_KEY = StringDecryptor.decrypt("");

    /**
     * Only the write lock is used, and only inside the receiver, where it guards showCount and
     * both totals across the read, update and save; the constructor sets these fields without it.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final MMKV store;

    public int showCount;

    public BigDecimal accumulatedEcpm;

    public BigDecimal accumulatedArpu;

    public AdRevenueRecorder() {
        store = KvStoreProvider.create(StringDecryptor.decrypt(""));
        showCount = 0;
        // If nothing is stored, the string is empty or parsing yields null, both totals stay null
        // and are set to zero just below, so the receiver can always call add on them.
        String raw = store.decodeString(StringDecryptor.decrypt(""), null);
        if (!TextUtils.isEmpty(raw)) {
            AdRevenueSnapshot snapshot = JSON.parseObject(raw, AdRevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                accumulatedEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulatedArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    @Override
    public int getRevenueType() {
        return 10029;
    }

    @Override
    public void recordAdRevenue(final AdLoader adLoader, final Callback callback) {
        reportEcpm(
                adLoader.getPositionType(),
                adLoader.getSource().getSourceType(),
                adLoader.getPositionId(),
                adLoader.getEcpm(),
                callback
        );
    }

    /**
     * Intentionally empty: the callback arrives with each recordAdRevenue call instead of being
     * stored here.
     */
    @Override
    public void setCallback(Callback callback) {
    }

    private void reportEcpm(int positionType, String sourceType, final String posId, double ecpm, final Callback callback) {
        final IUserService iUserService = ServiceLocator.get(IUserService.class);
        if (iUserService != null) {
            // 注册时间
            long cTime = iUserService.getUserInfoCTime();
            // With a user service present, a creation time more than 24 hours old returns before
            // any eCPM is requested; without a service this check is skipped and every call
            // reports.
            if (System.currentTimeMillis() - cTime > TimeUnit.DAYS.toMillis(1)) {
                LogUtils.logd(LOG_TAG, StringDecryptor.decrypt(""));
                return;
            }
        }

        RevenueCollector.getInstance().reportEcpm(positionType, sourceType, posId, ecpm, new RevenueValueReceiver() {
            @Override
            public void receive(BigDecimal ecpm) {
                lock.writeLock().lock();
                try {
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + posId);
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + String.valueOf(ecpm));
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + showCount);
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + accumulatedEcpm.toString());
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + accumulatedArpu.toString());
                    showCount = showCount + 1;
                    accumulatedEcpm = accumulatedEcpm.add(ecpm);
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + showCount);
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + accumulatedEcpm.toString());
                    BigDecimal ratio = BigDecimal.valueOf(1000);
                    // ARPU is the eCPM sum times 100 divided by 1000, kept to 3 decimals and
                    // rounded up: a sum of 12.5 gives 1250 / 1000 = 1.250, and a sum of 0.00001
                    // gives 0.000001, which rounds up to 0.001.
                    BigDecimal arpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L)).divide(ratio, 3, RoundingMode.UP);
                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt("") + arpu.toString());

                    if (iUserService != null) {
                        // 注册时间
                        long cTime = iUserService.getUserInfoCTime();
                        // The 24-hour check is repeated when the value arrives; past that age the
                        // notification is skipped, but the totals are still updated and saved
                        // below.
                        if (System.currentTimeMillis() - cTime > TimeUnit.DAYS.toMillis(1)) {
                            LogUtils.logd(LOG_TAG, StringDecryptor.decrypt(""));
                        } else {
                            // compareTo ignores scale, so a stored 1.25 and a new 1.250 count as
                            // equal and send no notification.
                            if (arpu.compareTo(accumulatedArpu) != 0) {
                                // 不相等，发通知
                                LogUtils.logd(LOG_TAG, StringDecryptor.decrypt(""));
                                if (callback != null) {
                                    callback.onArpuChanged(arpu.toString());
                                }
                            }
                        }
                    }

                    LogUtils.logd(LOG_TAG, StringDecryptor.decrypt(""));
                    // The new ARPU is stored even when no notification was sent, so the next
                    // comparison is made against the latest value.
                    accumulatedArpu = arpu;
                    String data = AdRevenueSnapshot.serialize(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
                    store.encode(SNAPSHOT_KEY, data);
                } finally {
                    lock.writeLock().unlock();
                }
            }
        });
    }

    /**
     * The JSONField names set the keys in the persisted JSON; the constructor parses that JSON
     * back into this class, so renaming them would lose saved totals.
     */
    public static class AdRevenueSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String serialize(int showCnt, String ecpm, String arpu) {
            AdRevenueSnapshot data = new AdRevenueSnapshot();
            data.showCount = showCnt;
            data.accumulativeEcpm = ecpm;
            data.accumulativeArpu = arpu;
            return JSON.toJSONString(data);
        }

    }

}
