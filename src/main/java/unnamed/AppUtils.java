/*
 * Static helpers around the Android package manager, activity manager and intents. They start
 * activities and turn failures into a false result, look up installed packages, labels, icons and
 * versions, and check which process, task or service is running. Many methods catch exceptions and
 * return a neutral value (false, 0, "" or null) instead of throwing, so callers branch on the
 * result rather than on exceptions. Two pieces of static state are shared: cachedInstallTime,
 * which getFirstInstallTime fills, and activityLauncher, which openFileWithFallback asks first
 * before it tries ContentUriInstaller or startActivitySafely. Intent actions, system service names
 * and URI prefixes all come from StringDecryptor.decrypt at the moment of each call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no instance state; every field and method is static.
 */
public class AppUtils {
    /**
     * Zero means not read yet. getFirstInstallTime stores the install time here on its first
     * successful lookup and returns it on later calls without asking the package manager again.
     */
    public static long cachedInstallTime = 0;
    /**
     * Shared launcher that openFileWithFallback uses whenever its isAvailable reports true.
     */
    public static ActivityLauncher activityLauncher = new ActivityLauncher();

    /**
     * @param intent
     * @return 是否成功
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Starts as false and turns true only when startActivity returns without throwing. A
        // failure, such as no activity matching the intent, is printed and reported as false.
        boolean success = false;
        try {
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static String getExternalStoragePath() {
        // 获取外置SD卡路径
        String sdDir = null;
        String sdCardState = Environment.getExternalStorageState();
        final String expectedState = StringDecryptor.decrypt("");
        // equalsIgnoreCase lets the storage state match the expected state string regardless of
        // case. On any other state the method returns null, not an empty path, so callers must
        // check for null.
        boolean sdCardExist = sdCardState.equalsIgnoreCase(expectedState);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();   //获取跟目录
        }
        return sdDir;
    }


    /**
     * Retrieves the package name of the current running process.
     * This is not the same as context.getPackageName()
     *
     * @param context applicationContext of any kind
     * @return String of the current process name or null
     */
    public static String getProcessName(Context context) {
        // Pie can give this to us easy!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists from API 28 on, so older releases go straight to
            // the fallbacks. An empty name also falls through to them.
            String name = Application.getProcessName();

            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }

        // Try to grab this for free
        try {
            // Second source is the first line of a per-pid file whose path is built around myPid.
            // A missing file or a null first line ends in the catch, and the third source is tried
            // next.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new
                    File(StringDecryptor.decrypt("")
                    + android.os.Process.myPid()
                    + StringDecryptor.decrypt(""))));

            // trim strips leading and trailing characters up to the space code, so padding around
            // the name does not reach the caller.
            String name = cmdlineReader.readLine().trim();

            cmdlineReader.close();

            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Manually go through the list of running processes and try to identify us
        int myPid = android.os.Process.myPid();

        // Third source scans the running app processes for this pid. When the list exists but
        // holds no match the result is null. The reflection route is used only when the list
        // itself is null.
        List<ActivityManager.RunningAppProcessInfo> processInfoList =
                ((ActivityManager) context.getSystemService(StringDecryptor.decrypt(""))).getRunningAppProcesses();

        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == myPid) {
                    return processInfo.processName;
                }
            }

            return null;
        } else {
            // Lets try to find the process name via reflection
            return getProcessNameViaReflection();
        }
    }

    /**
     * Returns 0 when the package is missing or the lookup throws, so a caller cannot tell that
     * case apart from a real version code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        int code = 0;

        try {
            code = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * Falls back to "" on failure, but an installed package whose versionName is null passes null
     * through.
     */
    public static String getVersionName(Context context, String packageName) {
        String name = "";

        try {
            name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * 打开Uri
     */
    public static boolean openUri(Context context, String uri) {
        // A null string returns false before any parsing. The intent pairs the decrypted action
        // with the parsed Uri, and NEW_TASK lets a non-activity context start it.
        if (uri == null) return false;

        Uri websiteUri = Uri.parse(uri);
        if (websiteUri == null) return false;

        Intent intent = new Intent(StringDecryptor.decrypt(""), websiteUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean success = false;
        try {
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    public static void openDeepLink(Context context, String activityRelPath) {
        // Tries the first prefix joined with activityRelPath. Only when no activity resolves that
        // does it try the second prefix. When neither resolves, nothing starts and the caller is
        // not told.
        Uri uri = Uri.parse(StringDecryptor.decrypt("") + activityRelPath);
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) { //在手机上找到能够打开此host的app之后
            AppUtils.startActivitySafely(context, intent);
        } else {
            // 第一个地址无法打开时尝试备用地址
            intent.setData(Uri.parse(StringDecryptor.decrypt("") + activityRelPath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) { //在手机上找到能够打开此host的app之后
                AppUtils.startActivitySafely(context, intent);
            }
        }
    }

    /**
     * 判断栈顶activity的类名是否与给定的类名相同
     *
     * @return
     */
    public static boolean isTopActivity(Context context, String cmdName) {
        // Compares the full class name of the top activity in the first task that
        // getRunningTasks(1) returns. Any failure, for example an empty list making get(0) throw,
        // leaves the result false. From API 21 on, getRunningTasks covers only the caller's own
        // tasks.
        boolean result = false;

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo cinfo = runningTasks.get(0);//应用程序位于堆栈的顶层
            if (cinfo.topActivity.getClassName().equals(cmdName)) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }


    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        } else {
            // Any exception from getPackageInfo, including NameNotFoundException, leaves
            // packageInfo null. The answer is therefore just whether the lookup succeeded.
            PackageInfo packageInfo = null;
            PackageManager manager = context.getPackageManager();
            try {
                packageInfo = manager.getPackageInfo(packageName, 0);
            } catch (Exception e) {

            }

            return packageInfo != null;
        }
    }

    public static boolean isPackageHandlingLink(Context context, String packageName) {
        if (packageName != null && !TextUtils.isEmpty(packageName)) {
            // Lists the activities that can handle a fixed intent. MATCH_DEFAULT_ONLY keeps only
            // those in the default category. Returns true at the first one whose package equals
            // packageName, and logs that package.
            Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(StringDecryptor.decrypt("")));

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo info : resInfo) {
                if (info.activityInfo != null && packageName.equals(info.activityInfo.packageName)) {
                    LogUtils.logd(StringDecryptor.decrypt(""), info.activityInfo.packageName);
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean hasLinkHandler(Context context) {
        boolean canResolve = false;
        // True when at least one activity resolves the fixed URI intent built from the decrypted
        // strings; nothing is started.
        Uri uri = Uri.parse(StringDecryptor.decrypt(""));
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            canResolve = true;
        }

        return canResolve;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasUsageAccess(Context context) {
        // Asks for yearly usage stats over the year ending now. A non-empty list is taken as proof
        // that usage access is granted; null (the query threw) or an empty list means it is not.
        Calendar c = Calendar.getInstance();
        long endTime = c.getTimeInMillis();
        c.add(Calendar.YEAR, -1);
        long startTime = c.getTimeInMillis();
        List<UsageStats> usageStatsList = queryUsageStats(context, UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);
        return usageStatsList != null && usageStatsList.size() > 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<UsageStats> queryUsageStats(Context context, int timeUnit, long start, long end) {
        // Null on any exception, so callers must check for null as well as for an empty list.
        List<UsageStats> usageStatsList = null;
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecryptor.decrypt(""));
            usageStatsList = usageStatsManager.queryUsageStats(timeUnit, start, end);
        } catch (Exception e) {
        }
        return usageStatsList;
    }

    public static boolean isPackageHandlingUri(Context context, String packageName) {
        if (packageName != null && !TextUtils.isEmpty(packageName)) {
            // Same loop as isPackageHandlingLink, but with its own intent action and URI strings.
            Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(StringDecryptor.decrypt("")));

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo info : resInfo) {
                if (info.activityInfo != null && packageName.equals(info.activityInfo.packageName)) {
                    LogUtils.logd(StringDecryptor.decrypt(""), info.activityInfo.packageName);
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean launchPackage(Context context, String packageName) {
        boolean success = false;
        try {
            // getLaunchIntentForPackage returns null for a package without a launcher activity.
            // startActivity then throws, and the catch turns that into false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        boolean success = false;
        try {
            // Same pattern as startActivitySafely. The result later comes back to the activity's
            // onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * @param packageName
     * @param applicationContext
     * @return
     */
    public static boolean isPackageResolvable(String packageName, Context applicationContext) {
        boolean result = false;

        if (packageName != null && applicationContext != null) {
            // The intent carries only a category and an action. All activities matching it are
            // scanned without flags, and the scan stops at the first one in packageName. Null
            // arguments or a null result list give false.
            Intent browserIntent = new Intent();
            browserIntent.addCategory(StringDecryptor.decrypt(""));
            browserIntent.setAction(StringDecryptor.decrypt(""));

            PackageManager pm = applicationContext.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(browserIntent, 0);
            if (resInfo != null) {
                for (ResolveInfo info : resInfo) {
                    if (info.activityInfo != null && info.activityInfo.packageName != null && info.activityInfo.packageName.equals(packageName)) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    public static void startSystemIntentWithContext(Context context) {
        // One action string with NEW_TASK. startActivitySafely swallows any failure, so the caller
        // gets no result.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * 判断的是 top task, 即栈顶的activity是否是包参数里的
     *
     * @param packageName The package name to be tested
     * @return true if top activity of the task which in foreground 判断过程是同步的.
     */
    public static boolean isTopAppPackage(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }

        try {
            ActivityManager tasks = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            List<ActivityManager.RunningTaskInfo> taskList = tasks.getRunningTasks(1);
            if (!taskList.isEmpty()) {
                ComponentName topActivity = taskList.get(0).topActivity;
                if (topActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static String getProcessNameViaReflection() {
        String processName = null;

        try {
            Class targetClass = Class.forName(StringDecryptor.decrypt(""), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {

        }
        return processName;
    }

    public static long getFirstInstallTime(Context context) {

        // 用cache减少查询次数
        if (cachedInstallTime != 0) return cachedInstallTime;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            long updateTime = info.lastUpdateTime;

            LogUtils.logd(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + firstInstallTime + StringDecryptor.decrypt("") + updateTime);
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedInstallTime;
    }

    public static void startSystemIntent(Context context) {
        // Same shape as startSystemIntentWithContext, with its own action string. A failure is
        // swallowed here too.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    public static void startIntentNewTask(Context context) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the two methods above, this calls startActivity directly, so a missing activity
        // throws to the caller.
        context.startActivity(intent);
    }

    public static void startOrRequestPermission(Context context) {
        boolean hasPermission = (ContextCompat.checkSelfPermission(context,
                StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED);
        // When the permission named by the decrypted string is granted, the related action starts
        // at once. Otherwise it can only ask for the permission if the context is an Activity,
        // with request code 1001, which comes back to that activity's onRequestPermissionsResult.
        // With any other context and no permission, nothing happens.
        if (hasPermission) {
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{StringDecryptor.decrypt("")}, 1001);

        }
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
        // Looks at no more than 100 running services and compares each class name with
        // serviceClassName exactly, so the caller must pass the fully qualified name. From API 26
        // on, getRunningServices reports only the caller's own services.
        final ArrayList<ActivityManager.RunningServiceInfo> services = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                .getRunningServices(100);

        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).service != null && services.get(i)
                    .service.getClassName().toString().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
            if (procList == null) {
                return false;
            }
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
                // Only the process whose name equals the package name, the default main process,
                // is checked, and the first such entry decides. Only IMPORTANCE_FOREGROUND counts,
                // so IMPORTANCE_VISIBLE gives false.
                if (appProcess.processName.equals(packageName)) {
                    return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Exception e) {
            // quiet
        }
        return false;
    }

    public static boolean canResolveComponent(Context context, ComponentName componentName) {
        if (context == null || componentName == null) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();

            Intent intent = new Intent()
                    .setComponent(componentName);

            // An explicit intent with only the component set. Any resolving activity means true;
            // null arguments or a failed query give false.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if (list == null || list.isEmpty()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // Returns null for null arguments, for a package that is not installed, and for an
        // OutOfMemoryError while loading the drawable, so callers must supply their own
        // placeholder.
        if (context == null || packageName == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }


    public static void openSelfDeepLink(Context context) {
        // Same two-step attempt as openDeepLink, but the app's own package name is appended to
        // each prefix instead of a relative path.
        Uri uri = Uri.parse(StringDecryptor.decrypt("") + context.getPackageName());
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) { //在手机上找到能够打开此host的app之后
            AppUtils.startActivitySafely(context, intent);
        } else {
            // 第一个地址无法打开时尝试备用地址
            intent.setData(Uri.parse(StringDecryptor.decrypt("")
                    + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) { //在手机上找到能够打开此host的app之后
                AppUtils.startActivitySafely(context, intent);
            }
        }
    }

    public static Drawable getActivityIcon(Context context, ComponentName name) {
        // Same null and error handling as getAppIcon, applied to the icon of a single activity.
        if (context == null || name == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getActivityIcon(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static int getAppIconResId(Context context, String packageName) {
        if (context == null || packageName == null) {
            return 0;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // The id points into that package's resources, not this app's, so it resolves only
            // against the other package's Resources. It is 0 on failure, and also when
            // ApplicationInfo declares no icon.
            return packageManager.getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } catch (OutOfMemoryError e) {
            return 0;
        }

    }

    public static Intent getLaunchIntent(String packageName, Context context) {
        // Null for null arguments. Otherwise it returns whatever getLaunchIntentForPackage gives,
        // which is null for a package with no launcher entry.
        if (packageName == null || context == null) {
            return null;
        }

        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static String getAppLabel(Context context, String packageName) {
        String applicationNameStr = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Uses getApplicationLabel for a package name, while getAppLabelFromInfo below uses
            // loadLabel on a given ApplicationInfo. Both return "" when no label can be read.
            applicationNameStr = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return applicationNameStr;
    }

    public static String getAppLabelFromInfo(Context context, ApplicationInfo applicationInfo) {
        String applicationNameStr = "";
        if (context != null && applicationInfo != null) {
            CharSequence appLabel = applicationInfo.loadLabel(context.getPackageManager());
            if (appLabel != null) {
                applicationNameStr = appLabel.toString();
            }
        }

        return applicationNameStr;
    }

    /**
     * @param context                    要检查的上下文
     * @param targetProcessRunningPid 需要检查的进程所运行的pid
     * @return
     */
    public static boolean isProcessRunning(Context context, int targetProcessRunningPid) {

        // Only the pids in getRunningAppProcesses are checked. From API 22 on that list covers
        // just this app's own processes, so only a pid of this app can be found.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));

        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessList) {
            if (processInfo.pid == targetProcessRunningPid) {
                return true;
            }
        }

        return false;
    }

    public static boolean openFile(Context mContext, File file) {
        Intent fileIntent = createFileIntent(mContext, file);
        // createFileIntent builds the intent, and the NEW_TASK flag it sets is what lets the
        // application context start it.
        return AppUtils.startActivitySafely(mContext.getApplicationContext(), fileIntent);
    }

    public static void openFileWithFallback(Context mContext, File file) {
        Intent fileIntent = createFileIntent(mContext, file);
        // Three routes in order: the shared activityLauncher when it reports available,
        // ContentUriInstaller on Android 10 and later, and otherwise startActivitySafely. No
        // route's outcome is returned to the caller.
        if (activityLauncher.isAvailable()) {
            activityLauncher.startActivity(mContext.getApplicationContext(), fileIntent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentUriInstaller.install(mContext.getApplicationContext(), fileIntent);
            } else {
                AppUtils.startActivitySafely(mContext.getApplicationContext(), fileIntent);
            }
        }
    }

    public static long getOrCreateFirstLaunchTime(Context context) {
        // The first call stores the current time under a fixed key in a named PreferenceStore, and
        // later calls read it back. A read of 0L counts as not yet stored, so the time is written
        // once and then kept.
        PreferenceStore preferenceStore = new PreferenceStore(context, StringDecryptor.decrypt(""));
        long firstLaunchTime = preferenceStore.getLong(StringDecryptor.decrypt(""));
        if (firstLaunchTime == 0L) {
            firstLaunchTime = System.currentTimeMillis();
            preferenceStore.putLong(StringDecryptor.decrypt(""), firstLaunchTime);
        }

        return firstLaunchTime;
    }


    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        if (context == null || applicationInfo == null) {
            return null;
        }


        // Unlike the package-name overload there is no try/catch, so errors while loading the icon
        // reach the caller.
        return applicationInfo.loadIcon(context.getPackageManager());
    }

    /**
     * 获取除系统应用以外的包名列表
     * @param context
     * @return
     */
    public static List<String> getNonSystemPackageNames(Context context) {

        // A null context gives null, not an empty list. A package is kept only when FLAG_SYSTEM is
        // clear, so preinstalled apps and their updates are left out. From Android 11 on, the list
        // holds only packages visible to this app.
        if (context == null)
            return null;

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo p : packages) {
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(p.packageName);
            }
        }
        return packageNames;
    }

    /**
     * 遍历与包名同名的进程, 以最后一个为准:
     * 处于Foreground或者Visible级别时返回false, 否则返回true
     *
     * @return 同名进程不在前台或可见状态时为true
     */
    public static boolean isMainProcess() {
        // Walks every process whose name equals the package name, and the last match decides.
        // Returns false only when that process is FOREGROUND or VISIBLE, and true when no list
        // exists or nothing matches. For example, IMPORTANCE_SERVICE gives true and
        // IMPORTANCE_VISIBLE gives false.
        ActivityManager am = ((ActivityManager) BaseApplicationProxy.getContext().getSystemService(StringDecryptor.decrypt("")));
        boolean result = true;
        if (am != null) {
            String mainProcessName = BaseApplicationProxy.getContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info != null && info.processName.equals(mainProcessName)) {
                    int importance = info.importance;
                    // Because && binds tighter than ||, the CACHED test is already covered by the
                    // second part. The whole condition reduces to the importance being neither
                    // FOREGROUND nor VISIBLE.
                    if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                            || importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 为文件创建一个Intent
     *
     * @param context the context.
     * @param file the file.
     * @return the Intent.
     */
    public static Intent createFileIntent(Context context, File file) {
        // Action and flags are set before the file check. A null context, a missing file or a
        // directory still returns an intent, but one with no data or type.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        // 表明它执行在一个新的任务上
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !file.exists() || !file.isFile()) {
            return intent;
        }

        int fileUriVersion = Build.VERSION_CODES.N;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

        // A FileProvider content Uri is used only when the app targets API 24 or higher and the
        // device also runs 24 or higher. For example, target 23 on an Android 12 device, or target
        // 30 on an API 23 device, both get a file Uri.
        if (targetSdkVersion >= fileUriVersion && (Build.VERSION.SDK_INT >= fileUriVersion)) {
            // The authority is the package name plus a suffix string. It must match a provider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException to the
            // caller.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecryptor.decrypt(""), file);
            intent.setDataAndType(contentUri, StringDecryptor.decrypt(""));
            return intent;
        }

        // Older target or older device: a plain file Uri with the same kind of type string as the
        // content branch.
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, StringDecryptor.decrypt(""));
        return intent;
    }

}
