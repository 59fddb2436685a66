/*
 * Sends diagnostic messages either to the Android log or, when debugging is off, into a record
 * passed to InfocDispatcher. The static debugEnabled flag decides the path in every method.
 * errorCount is shared across calls and caps how many error records get dispatched.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;

import com.cm.base.infoc.for_.for_;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class InfocLogger {
	
	public static boolean debugEnabled = false; // 默认关闭
	
	public static int errorCount = 0;
	
	public static void logDebug(final String content) {
		if (debugEnabled)
			Log.d("infoc_log", content);
	}
	
	public static void logError(final String content) {
		if (debugEnabled) {
			Log.e("infoc_log", content + "   PID:" + android.os.Process.myPid() + "" + android.os.Process.myTid());
		}
	}
	
	public static void logErrorOrThrow(final String content) {
		if (debugEnabled) {
			// With debugging on and the SDK already initialized, the message is thrown as a
			// RuntimeException; before initialization it is only logged.
			if (KinfocSdk.isInitialized()) {
				throw new RuntimeException(content);
			} else {
				Log.e("infoc_log", content);
			}
		}
	}
	
	public static void reportErrorMessage(final String message) {
		if (debugEnabled) {
			Log.e("infoc_log", message);
			return;
		}
		
		// SDK 未初始化完成, 先不上报
		if (KinfocSdk.getState() == for_.CLOSED) {
			return;
		}
		
		// 限制上报次数
		if (errorCount > 10) {
			return;
		}
		
		ContentValues cv = new ContentValues();
		cv.put("err_code", Integer.valueOf(0)); // no err code
		cv.put("msg", message);
		ContentValuesRecord jr = new ContentValuesRecord();
		jr.type = 6;
		jr.table = "85";
		jr.values = cv;
		InfocDispatcher.getInstance().dispatch(jr);
		
		errorCount += 1;
	}
	
	/***
	 * 异常的详细堆栈都可以上报的方式, 便于定位问题
	 */
	public static void reportException(final Exception e) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// Writes the whole stack trace, causes included, into one string so it can be sent as the
		// msg field of a single record.
		e.printStackTrace(printWriter);
		reportErrorMessage(writer.toString());
	}
}
