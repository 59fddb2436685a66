/*
 * Constants naming storage locations and keys. Every string field except separator and
 * externalRoot is built from StringDecryptor.decrypt results when its interface initialises.
 * ExternalDirs joins such segments under the external storage root. ringDir() is the only method,
 * and it resolves the app's own Ringtones folder at call time.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.callshow.App;

public interface StoragePaths {
   /**
    * Interface fields are implicitly public static final, so these decrypt calls run once, when
    * StoragePaths is first initialised.
    */
   String baseDir = StringDecryptor.decrypt("");
   String separator = File.separator;
   String cacheDir = StringDecryptor.decrypt("");
   String tempDir = StringDecryptor.decrypt("");
   String logDir = StringDecryptor.decrypt("");

   /**
    * KeyNames and ValueNames are plain groups of string constants filled the same way. Each nested
    * interface initialises on its own, the first time one of its fields is used.
    */
   public interface KeyNames {
      String keyA = StringDecryptor.decrypt("");
      String keyB = StringDecryptor.decrypt("");
      String keyC = StringDecryptor.decrypt("");
      String keyD = StringDecryptor.decrypt("");
      String keyE = StringDecryptor.decrypt("");
      String keyF = StringDecryptor.decrypt("");
      String keyG = StringDecryptor.decrypt("");
      String keyH = StringDecryptor.decrypt("");
      String keyI = StringDecryptor.decrypt("");
      String keyJ = StringDecryptor.decrypt("");
      String keyK = StringDecryptor.decrypt("");
      String keyL = StringDecryptor.decrypt("");
      String keyM = StringDecryptor.decrypt("");
      String keyN = StringDecryptor.decrypt("");
      String keyO = StringDecryptor.decrypt("");
      String keyP = StringDecryptor.decrypt("");
      String keyQ = StringDecryptor.decrypt("");
      String keyR = StringDecryptor.decrypt("");
      String keyS = StringDecryptor.decrypt("");
      String keyT = StringDecryptor.decrypt("");
      String keyU = StringDecryptor.decrypt("");
      String keyV = StringDecryptor.decrypt("");
   }

   public interface ValueNames {
      String valueA = StringDecryptor.decrypt("");
      String valueB = StringDecryptor.decrypt("");
      String valueC = StringDecryptor.decrypt("");
      String valueD = StringDecryptor.decrypt("");
      String valueE = StringDecryptor.decrypt("");
      String valueF = StringDecryptor.decrypt("");
      String valueG = StringDecryptor.decrypt("");
      String valueH = StringDecryptor.decrypt("");
      String valueI = StringDecryptor.decrypt("");
      String valueJ = StringDecryptor.decrypt("");
      String valueK = StringDecryptor.decrypt("");
      String valueL = StringDecryptor.decrypt("");
      String valueM = StringDecryptor.decrypt("");
      String valueN = StringDecryptor.decrypt("");
      String valueO = StringDecryptor.decrypt("");
      String valueP = StringDecryptor.decrypt("");
   }

   public interface ExternalDirs {
      String externalRoot = Environment.getExternalStorageDirectory().getPath();
      /**
       * Each path is the external root, the separator and a decrypted segment, and appRootDir is
       * the parent of the three paths after it.
       */
      String appRootDir = externalRoot + separator + StringDecryptor.decrypt
              ("");
      String logsDir = appRootDir + separator + StringDecryptor.decrypt("");
      String appPackageDir =
              appRootDir + separator + AppUtils.getAppPackageName() + StringDecryptor.decrypt("");
      String tempDirPath = appRootDir + separator + StringDecryptor.decrypt("");
   }

   /** The folder downloaded ringtones are saved in: the app's own Ringtones folder (no permission needed). */
   static String ringDir() {
      // getExternalFilesDir with DIRECTORY_RINGTONES points inside the app-specific external files
      // area and creates the folder when it is missing.
      return App.getInstance().getExternalFilesDir(Environment.DIRECTORY_RINGTONES).getPath();
   }
}
