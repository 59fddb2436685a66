/*
 * Manages plugin files on device storage: it picks directories, downloads plugin files, checks
 * them by digest, and mirrors bundled asset files into the plugin directory. downloadPlugin reuses
 * a matching file in the download directory. Otherwise it downloads to a temporary path, which
 * finalizeTempFile renames by stripping TEMP_SUFFIX before the callback fires. copyAssetsAsync
 * runs on a background thread, and only in the main process. It first calls deleteStaleFiles to
 * drop plugin-directory entries that are not listed in the assets, then copies any missing asset.
 * Both directory helpers prefer external app storage and fall back to internal storage.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PluginFileUtils {

	public static final String ASSET_DIR = StringDecryptor.decrypt("");
	public static final String PLUGIN_DIR = StringDecryptor.decrypt("");
	public static final String TEMP_SUFFIX = StringDecryptor.decrypt("");
	public static final String DEFAULT_EXT = StringDecryptor.decrypt("");
	
	public static String getResolvedPath(String path) {
		return finalizeTempFile(path);
	}
	
	/**
	 * Returns two slots. Index 0 holds the external downloads directory path, or an empty string
	 * when external storage is unavailable. Index 1 always holds the internal files directory
	 * path.
	 */
	public static String[] getStorageDirs(Context context) {
		// 0.外部存储 ,  1.内部存储
		String[] filesDir = new String[2];
		
		File mFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (mFile == null) {
			filesDir[0] = ("");
		} else {
			filesDir[0] = (mFile.getAbsolutePath());
		}
		
		filesDir[1] = (context.getFilesDir().getAbsolutePath());
		return filesDir;
	}
	
	public static String getPluginDir(Context context) {
		String[] filesDir = getStorageDirs(context);
		// Uses the external path unless it is empty. mkdir creates only the last segment, so its
		// parent must already exist.
		String path = (TextUtils.isEmpty(filesDir[0]) ? filesDir[1] : filesDir[0]) + File.separator + PLUGIN_DIR;
		File mFile = new File(path);
		if (!mFile.exists()) {
			mFile.mkdir();
		}
		
		// If the chosen directory cannot be read, for example because mkdir failed on external
		// storage, the path is rebuilt under internal storage.
		if (!mFile.canRead()) {
			path = filesDir[1] + File.separator + PLUGIN_DIR;
			mFile = new File(path);
			if (!mFile.exists()) {
				mFile.mkdir();
			}
		}
		
		Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path);
		return path;
	}
	
	public static String getDownloadDir(Context context) {
		String[] filesDir = getStorageDirs(context);
		// Same selection and fallback as getPluginDir, but under ASSET_DIR. downloadPlugin stores
		// files here and checks containment against this path.
		String path = (TextUtils.isEmpty(filesDir[0]) ? filesDir[1] : filesDir[0]) + File.separator + ASSET_DIR;
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		if (!dir.canRead()) {
			path = filesDir[1] + File.separator + ASSET_DIR;
			dir = new File(path);
			if (!dir.exists()) {
				dir.mkdir();
			}
		}
		
		LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path);
		return path;
	}
	
	/**
	 * Streams the file through the digest in 8 KB chunks and builds a hex string from the hash. A
	 * byte below 0x10 gets a prefix before its single hex digit, so every byte contributes two
	 * characters.
	 */
	public static String computeMd5(File file) {
		InputStream is = null;
		try {
			byte[] buffer = new byte[8192];
			int read;
			MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(""));
			is = new FileInputStream(file);
			while ((read = is.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}
			byte[] hash = digest.digest();
			StringBuilder hexString = new StringBuilder(hash.length * 2);
			for (byte aHash : hash) {
				int b = aHash & 0xff;
				if (b < 0x10) {
					hexString.append(StringDecryptor.decrypt(""));
				}
				hexString.append(Integer.toHexString(b));
			}
			return hexString.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(is);
		}
		
		// Any failure, such as a missing file or an unknown algorithm, yields an empty string
		// instead of an exception. That string never equals a real expected digest.
		return "";
	}
	
	/**
	 * In onSuccess, isNeedFinalize is false when an already-present file matched and true after a
	 * fresh download.
	 */
	public interface DownloadCallback {
		void onSuccess(String pluginID, String path, boolean isNeedFinalize);
		
		void onFailure(String path);
	}
	
	/**
	 * Compares the current process name from AppUtils with the package name. TextUtils.equals
	 * treats two nulls as equal.
	 */
	public static boolean isMainProcess(Context context) {
		String currProcessName = AppUtils.getProcessName(context);
		String mainProcessName = context.getPackageName();
		return TextUtils.equals(currProcessName, mainProcessName);
	}
	
	/**
	 * If the file exists and is writable, it is renamed to the path with every occurrence of
	 * TEMP_SUFFIX removed, and that path is returned. Otherwise the absolute form of the input
	 * path comes back unchanged.
	 */
	public static String finalizeTempFile(String path) {
		File tempFile = new File(path);
		if (tempFile.exists() && tempFile.canWrite()) {
			File finalFile = new File(path.replace(TEMP_SUFFIX, ""));
			tempFile.renameTo(finalFile);
			tempFile = finalFile;
		}
		return tempFile.getAbsolutePath();
	}
	
	public static void downloadPlugin(final Context context, PluginListBean pluginListBean, final DownloadCallback callback) {
		
		String url = pluginListBean.getUrl();
		final String md5 = pluginListBean.getMd5();
		final String pluginID = pluginListBean.getId();
		
		// 1.检测本地是否存在文件的判断机制，没有再寻求下载
		// 1.1、检测同地址文件是否存在
		// 1.2、已存在再确定md5是否相同，不相同删除文件重新下载
		// 1.3、本地存在按存在回调，不存在进入下载
		final String fileName = url.substring(url.lastIndexOf('/') + 1);
		// The name is everything after the last '/', or the whole URL when there is no slash. A
		// URL ending in '/' gives an empty name and fails at once.
		if (TextUtils.isEmpty(fileName)) {
			if (callback != null) callback.onFailure(StringDecryptor.decrypt(""));
			return;
		}
		
		// A name lacking the searched marker gets DEFAULT_EXT appended. A name ending with a
		// marker has that marker replaced by DEFAULT_EXT. Any other name is kept as is.
		String name = fileName.indexOf(StringDecryptor.decrypt("")) == -1
				? fileName + DEFAULT_EXT
				: fileName.endsWith(StringDecryptor.decrypt("")) ? fileName.replace(StringDecryptor.decrypt(""), DEFAULT_EXT) : fileName;

		final String downloadDir = getDownloadDir(context);
		final String path = downloadDir + File.separator + name;
		File file = new File(path);
		// Comparing canonical paths rejects names such as "../x" that would resolve outside the
		// download directory.
		if (!isInsideDir(new File(downloadDir), file)) {
			if (callback != null) callback.onFailure(StringDecryptor.decrypt(""));
			return;
		}
		if (file.exists()) {
			LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file.getName());
			String localMd5 = computeMd5(file);
			// The comparison ignores case, and the bean's md5 must not be null here. A matching
			// file reports success without downloading. A mismatched file is deleted so the
			// download starts clean.
			if (md5.toLowerCase().equals(localMd5.toLowerCase())) {
				// 已经存在了的话
				if (callback != null) {
					LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file.getName());
					callback.onSuccess(pluginID, path, false);
				}
				return;
			} else {
				LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file.getName());
				file.delete();
			}
		}
		
		String tempPath = path + TEMP_SUFFIX;
		File tempFile = new File(tempPath);
		// Removes a leftover partial temp file so the new task writes from scratch.
		if (tempFile.exists() && tempFile.canWrite()) {
			tempFile.delete();
		}
		
		// 2.下载文件
		DownloadTask2 task = DownloaderFactory.createDownloadTask(context, pluginListBean, tempPath);
		task.setListener(new DownloadListener2() {
			@Override
			public void onComplete(String id, String path) {
			
				// The task finished writing at the temp path; the file is renamed to its final
				// name before the callback reports the path.
				String resolvedPath = getResolvedPath(path);
				LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + resolvedPath);
				
				if (callback != null) callback.onSuccess(id, resolvedPath, true);
			}
			
			@Override
			public void onFail(String id) {
				// Here the failure callback receives the listener's id, while the earlier failures
				// pass a fixed string.
				if (callback != null) callback.onFailure(id);
			}
		});
		LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + pluginListBean.getUrl());
		task.start();
	}
	
	public static void copyAssets(final Context context) {
		copyAssetsAsync(context, null);
	}
	
	/***
	 * 拷贝前检测已存内容并校验，不可用的删除，不存在的添加，已存在的不再添加
	 */
	public static void copyAssetsAsync(final Context context, final Runnable runnable) {
		// 不在主进程的情形不实现
		
		ThreadUtils.runInBackground(new Runnable() {
			@Override
			public void run() {
				
				// This return sits outside the try, so the completion runnable is never posted in
				// a non-main process.
				if (!isMainProcess(context)) return;
				
				InputStream is = null;
				FileOutputStream fos = null;
				File copying = null;
				try {
					AssetManager assets = context.getAssets();
					String[] fileNames = assets.list(ASSET_DIR);
					// Stale files are removed before the null check. A null asset listing
					// therefore makes deleteStaleFiles clear the whole plugin directory.
					deleteStaleFiles(context, fileNames);
					if (fileNames == null) return;
					
					String outDir = getPluginDir(context);
					for (String fileName : fileNames) {
						
						File outputFile = new File(outDir + File.separator + fileName);
						// Existing files are kept whatever their content; only absent names are
						// copied.
						if (!outputFile.exists()) {
							// Records the file being written so the catch block can delete a
							// partial copy.
							copying = outputFile;
							outputFile.createNewFile();
							LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + outputFile.getAbsolutePath());
							is = assets.open(ASSET_DIR + File.separator + fileName);
							
							fos = new FileOutputStream(outputFile);
							byte[] buffer = new byte[1024];
							int byteCount;
							while ((byteCount = is.read(buffer)) != -1) {
								fos.write(buffer, 0, byteCount);
							}
							fos.flush();
							closeQuietly(fos);
							closeQuietly(is);
							// Cleared after a complete copy so a later failure does not delete
							// this finished file.
							copying = null;
						} else {
							LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + outputFile.getAbsolutePath() + StringDecryptor.decrypt(""));
						}
					}
				} catch (IOException e) {
					// An IOException ends the whole loop. The assets not yet copied are still
					// absent, so a later call copies them.
					e.printStackTrace();
					closeQuietly(fos);
					if (copying != null) copying.delete(); // 拷贝不完整的文件不留下，下次重新拷贝
				} finally {
					closeQuietly(fos);
					closeQuietly(is);
					
					// Posted to the UI thread whether the copy succeeded or hit an IOException.
					if (runnable != null) {
						ThreadUtils.runInUiThread(runnable);
					}
				}
			}
		});
	}
	
	/**
	 * Deletes every file in the plugin directory whose name is not in fileNames, sparing one fixed
	 * name. With a null or empty list it deletes every file. It acts only when the path exists, is
	 * a directory and is writable.
	 */
	public static void deleteStaleFiles(Context context, String[] fileNames) {
		String pluginDir = getPluginDir(context);
		File pluginDirFile = new File(pluginDir);
		if (pluginDirFile.exists() && pluginDirFile.isDirectory() && pluginDirFile.canWrite()) {
			
			// An empty directory has nothing to check.
			if (pluginDirFile.list().length <= 0) return;
			
			File[] files = pluginDirFile.listFiles();
			
			// 按预存文件列表检测是否无效
			if (fileNames != null && fileNames.length != 0) {
				List<File> invalidFiles = new ArrayList<>();
				StringBuilder names = new StringBuilder();
				for (File file : files) {
					
					// 规则1、在assets中被列为支持，以及
					boolean isInvalid = true;
					for (String fileName : fileNames) {
						// A file survives if it matches the fixed name or any asset name. For
						// example, assets [a.apk] against a directory holding a.apk and b.apk
						// deletes only b.apk.
						if (StringDecryptor.decrypt("").equals(file.getName()) || file.getName().equals(fileName)) {
							// 不删除
							isInvalid = false;
							break;
						}
					}
					
					if (isInvalid) invalidFiles.add(file);
				}
				for (File invalidFile : invalidFiles) {
					names.append(invalidFile.getName()).append(StringDecryptor.decrypt(""));
					invalidFile.delete();
				}
				
				if (invalidFiles.size() > 0) {
					LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + names.toString());
				} else {
					LogUtils.logi(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				}
			} else {
				// 表示没有需求文件的情形
				for (File file : files) {
					file.delete();
				}
				
				LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			}
		}
	}
	
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String target = file.getCanonicalPath();
			// Appending the separator stops a sibling such as "/data/dl2" from matching the base
			// "/data/dl". The directory itself also fails this test.
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			// A path that cannot be canonicalized counts as outside.
			return false;
		}
	}
	
	/**
	 * Accepts null, and prints close errors instead of throwing them. This is why copyAssetsAsync
	 * can call it more than once on the same stream.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
