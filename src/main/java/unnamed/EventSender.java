/*
 * Uploads queued event packs as a periodic sender task. sendEvents first logs and flushes any
 * play-session data, then turns the queue into JSON and extracts records from it. It applies the
 * downgrade throttle, merges the extracted records with packs still pending in the database, and
 * uploads each pack. Response codes move the throttle level up or down, and the level is persisted
 * in preferences. One database transaction then deletes finished or expired packs and increments
 * the fail count of the rest.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class EventSender extends EventTask {

    /**
     * A single retry delay of 10 seconds.
     */
    public static final long[] RETRY_INTERVALS = new long[]{1 * 10000L};

    public SendDowngradePolicy throttle;

    public EventSender(SenderContext context) {
        super(context);
        // Throttle state uses the "sender_" prefix for its stored downgrade time and level keys in
        // the network config preferences.
        throttle = new SendDowngradePolicy("sender_", context.networkConfig);
    }

    @Override
    public boolean sendEvents() {
        long now = System.currentTimeMillis();
        // 让session统计数据优先于普通event发送
        PlaySessionTracker tracker = context.sessionTracker;
        if (tracker != null) {
            // Session data is logged and flushed before the queue is read, so it goes out ahead of
            // ordinary events.
            Bundle sessionData = tracker.collect(now, 50000L);
            if (sessionData != null) {
                EventLogger.log("play_session", sessionData);
                EventLogger.flush();
            }
        }

        EventStore store = this.context.getStore();
        EventQueue packs = this.context.queue;
        // An empty queue or a failed JSON conversion returns false without uploading anything;
        // every other path returns true.
        if (packs.size() == 0) {
            return false;
        }
        JSONObject data = JsonConverter.convert(packs.read());
        if (data == null) {
            Logger2.log("U SHALL NOT PASS!", null);
            return false;
        }
        LogSink sink = EventLogger.getSink();
        if (sink != null) {
            sink.write(data);
        }
        ArrayList<EventRecord> records = store.extract(data);
        boolean available;
        // 降级策略下限制发送频率
        if (throttle.isActive()) {
            long time = System.currentTimeMillis();
            // Each LEVELS row is read as column 0 for the window length, 2 for the sends allowed
            // in it and 1 for the tolerated failures. With a row of {60000, f, 3}, the first send
            // opens a new window with attempts at 1, two more raise attempts to 3, and a fourth
            // within that minute is skipped.
            if (time - throttle.lastTime >= SendDowngradePolicy.LEVELS[throttle.level][0]) {
                throttle.attempts = 1;
                throttle.lastTime = time;
                available = true;
            } else if (throttle.attempts >= SendDowngradePolicy.LEVELS[throttle.level][2]) {
                available = false;
            } else {
                throttle.attempts++;
                available = true;
            }
        } else {
            available = true;
        }

        if (available) {
            boolean result;
            // 从数据库获取还未发送的事件
            NetworkConfig cfg = this.context.networkConfig;
            store = this.context.getStore();
            packs = this.context.queue;
            ArrayList<EventRecord> pending = store.getPending();
            // 当前要发送的事件一定要发送
            if (records != null) {
                // Packs from the current batch are appended so they are attempted even when the
                // database has older pending packs.
                pending.addAll(records);
            }
            // Nothing to upload still counts as handled and returns true.
            if (pending.size() <= 0) {
                return true;
            }
            ArrayList<EventRecord> successes = new ArrayList<>(pending.size());
            ArrayList<EventRecord> failures = new ArrayList<>(pending.size());
            // Headers are built once from the queue and reused for every pack in this pass.
            String[] headers = SignatureBuilder.build(this.context, packs.read(), false);

            for (EventRecord pack : pending) {

                // Packs with no payload are put in the success list so they are deleted without
                // being uploaded.
                if (pack.data == null || pack.data.length <= 0) {
                    successes.add(pack);
                    continue;
                }

                int response = HttpUploader.upload(headers, pack.data, cfg);
                if (!HttpUploader.isSuccess(response)) {
                    // A non-success response other than 200 marks the pack as failed, keeps it and
                    // records its code; a non-success 200 is instead treated as finished and may
                    // lower the throttle level.
                    if (response != 200) {
                        // 错误包只统计非200的错误码
                        pack.responseCode = response;
                        failures.add(pack);
                        continue;
                    } else if (throttle.isActive()) {
                        // If more than 30 minutes (1800000 ms) have passed since lastFailTime, or
                        // failures have reached the row's limit, the level drops by one, unless it
                        // is already 0.
                        boolean canceled = System.currentTimeMillis() - throttle.lastFailTime > 1800000L;
                        if (throttle.failures < SendDowngradePolicy.LEVELS[throttle.level][1] && !canceled) {
                            throttle.failures++;
                        } else if (throttle.level > 0) {
                            long time = System.currentTimeMillis();
                            throttle.level--;
                            throttle.attempts = 1;
                            throttle.failures = 1;
                            throttle.lastTime = time;
                            throttle.lastFailTime = time;
                            throttle.config.prefs.edit()
                                    .putLong(PrefKeyBuilder.build(new StringBuilder(), throttle.prefix, "downgrade_time"), time)
                                    .putInt(PrefKeyBuilder.build(new StringBuilder(), throttle.prefix, "downgrade_index"), throttle.level)
                                    .apply();
                        }
                    }
                    // Only packs from the current batch go through store.save before being listed
                    // as successes, which deletes their rows below.
                    if (records != null && records.contains(pack)) {
                        // 只对由我导出发送的数据进行额外的保存操作
                        store.save(pack, true, null, false);
                    }
                    successes.add(pack);
                } else if (throttle.isActive()) {
                    // A successful upload while throttled raises the level by one, up to the last
                    // LEVELS row, resets the counters and persists the time and level; at the top
                    // level only the failure count is reset.
                    if (throttle.level < SendDowngradePolicy.LEVELS.length - 1) {
                        long time = System.currentTimeMillis();
                        throttle.level++;
                        throttle.attempts = 1;
                        throttle.failures = 0;
                        throttle.lastTime = time;
                        throttle.lastFailTime = time;
                        throttle.config.prefs.edit()
                                .putLong(PrefKeyBuilder.build(new StringBuilder(), throttle.prefix, "downgrade_time"), time)
                                .putInt(PrefKeyBuilder.build(new StringBuilder(), throttle.prefix, "downgrade_index"), throttle.level)
                                .apply();
                    } else {
                        throttle.failures = 0;
                    }
                }
            }

            result = true;

            if (successes.size() > 0 || failures.size() > 0) {
                Logger2.log("setResult, " + successes + ", " + failures, null);

                // 网络异常和服务器异常的包，最后也只保留10天
                for (Iterator<EventRecord> iterator = failures.iterator(); iterator.hasNext(); ) {
                    EventRecord pack = iterator.next();
                    // Math.abs makes a timestamp more than 10 days (864000000 ms) away in either
                    // direction count as expired, so the pack is moved to the success list and
                    // deleted.
                    if (Math.abs(System.currentTimeMillis() - pack.timestamp) > 864000000L) {
                        // 10天前的，直接丢弃
                        successes.add(pack);
                        iterator.remove();
                    }
                }

                SQLiteDatabase database = null;
                try {
                    database = store.dbHelper.getWritableDatabase();
                    database.beginTransaction();

                    // Errors from the deletes are caught here, so the fail-count updates still run
                    // and the transaction can still be marked successful.
                    try {
                        for (EventRecord pack : successes) {
                            database.execSQL("DELETE FROM pack WHERE _id=?", new String[]{String.valueOf(pack.id)});
                        }
                    } catch (Throwable t) {
                        Logger2.log("U SHALL NOT PASS!", t);
                    }

                    for (EventRecord pack : failures) {
                        if (pack.extra != null) {
                            store.clearExtra(null);
                        }
                        long id = pack.id;
                        pack.failCount = pack.failCount + 1;
                        // The fail count is raised on the object and then written to the pack row
                        // by id.
                        database.execSQL("UPDATE pack SET _fail=" + pack.failCount + " WHERE _id=" + id);
                    }

                    database.setTransactionSuccessful();
                } catch (Throwable t) {
                    Logger2.log("U SHALL NOT PASS!", t);
                } finally {
                    try {
                        if (database != null) {
                            // endTransaction commits only if setTransactionSuccessful was reached;
                            // otherwise every delete and update in this pass is rolled back.
                            database.endTransaction();
                        }
                    } catch (Exception e) {
                        Logger2.log("U SHALL NOT PASS!", e);
                    }
                }
            }
            Logger2.log("sender " + successes.size() + " " + pending.size(), null);
            return result;
        } else {
            // A throttled pass returns true without uploading anything.
            return true;
        }
    }

    @Override
    public long[] getRetryIntervals() {
        return RETRY_INTERVALS;
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getBatchInterval() {
        // Batch interval comes from preferences, defaulting to 30 seconds.
        return this.context.networkConfig.prefs.getLong("batch_event_interval", 30000L);
    }
}
