/*
 * Returns one device identifier per process, kept in a text file on external storage so it can be
 * read back later. The first call takes a class lock, scans the file for a line beginning with the
 * key, and falls back to the Android id, appending it to the file. The result is held in a static
 * volatile field, so each later call returns it without touching the file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 设备唯一标示的存储和获取，
 */
public class DeviceIdStore {

    public static final String separator = StringDecryptor.decrypt("");
    public static final String storeFile = Environment.getExternalStorageDirectory().toString()
            + StringDecryptor.decrypt("") +
            StringDecryptor.decrypt("") +
            StringDecryptor.decrypt("");
    public static volatile String cachedId;

    /**
     * 获取缓存的id，如果没有将使用android id，失败了就用Android id。
     */
    public static String getOrCreateValue(Context context, String key) {
        // Double-checked locking: the outer volatile read skips the lock once a value is set, and
        // the inner check stops two threads from both reading and appending. The cached value is
        // shared across keys, so a later call with a different key still gets the first result.
        if (cachedId == null) {
            synchronized (DeviceIdStore.class) {
                if (cachedId == null) {
                    File file = new File(storeFile);
                    if (!file.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        file.getParentFile().mkdirs();
                        try {
                            //noinspection ResultOfMethodCallIgnored
                            file.createNewFile();
                        } catch (IOException ignore) {
                        }
                    }

                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                        // Every line is scanned and a later match overwrites an earlier one, so
                        // lines for the key holding abc then def give def; startsWith makes this a
                        // prefix match.
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith(key)) {
                                String[] split = line.split(separator);
                                if (split.length >= 2) {
                                    cachedId = split[1];
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    if (TextUtils.isEmpty(cachedId)) {
                        cachedId = Machine.getDeviceAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                            // The newline goes first so the entry starts on its own line even when
                            // the file does not end in one.
                            writer.newLine();
                            writer.write(key + separator + cachedId);
                            writer.flush();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        return cachedId;
    }
}
