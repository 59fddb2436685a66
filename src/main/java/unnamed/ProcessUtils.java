/*
 * Finds the current process name by matching its own pid in ActivityManager's running process
 * list, falling back to reading /proc/<pid>/cmdline. The result is cached in a static field.
 * isMainProcess treats a name containing a colon as a secondary process and a name equal to the
 * package name as the main one.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 描述：进程工具类
 */
public class ProcessUtils {

    public static String cachedProcessName;

    /**
     * 从/proc/pid/cmdline读取进程名，读取失败时返回null
     */
    public static String readProcessCmdline() {
        String cmdline = null;
        BufferedReader br = null;
        try {
            // ISO-8859-1 maps each byte to one char.
            br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process
                    .myPid() + "/" + "cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processNameStringBuilder = new StringBuilder();
            // Stops at the first NUL or at end of file (-1); cmdline arguments are NUL-separated,
            // so only the process name is kept.
            while ((c = br.read()) > 0) {
                processNameStringBuilder.append((char) c);
            }
            cmdline = processNameStringBuilder.toString();
        } catch (Throwable t) {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    //Empty
                }
            }
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    //Empty
                }
            }
        }
        return cmdline;
    }

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        // A null or empty cache counts as a miss, so failed lookups are retried on the next call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        // 通过ActivityManager获取
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    cachedProcessName = appProcess.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null process list, falls through to the cmdline read.
            e.printStackTrace();
        }
        // 从/proc/pid/cmdline读取
        cachedProcessName = readProcessCmdline();
        return cachedProcessName;
    }

    /**
     * 当前是否主进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Example: "com.example.app:push" gives false, a name equal to the package gives true, and
        // null gives false.
        if (processName != null && processName.contains(":")) {
            return false;
        } else if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

}
