package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.sceneadsdk.base.common.IConstants;

public interface StoragePaths {
   String baseDir = StringDecoder.decrypt("");
   String separator = IConstants.SEPARATOR;
   String cacheDir = StringDecoder.decrypt("");
   String tempDir = StringDecoder.decrypt("");
   String logDir = StringDecoder.decrypt("");

   public interface KeyNames {
      String keyA = StringDecoder.decrypt("");
      String keyB = StringDecoder.decrypt("");
      String keyC = StringDecoder.decrypt("");
      String keyD = StringDecoder.decrypt("");
      String keyE = StringDecoder.decrypt("");
      String keyF = StringDecoder.decrypt("");
      String keyG = StringDecoder.decrypt("");
      String keyH = StringDecoder.decrypt("");
      String keyI = StringDecoder.decrypt("");
      String keyJ = StringDecoder.decrypt("");
      String keyK = StringDecoder.decrypt("");
      String keyL = StringDecoder.decrypt("");
      String keyM = StringDecoder.decrypt("");
      String keyN = StringDecoder.decrypt("");
      String keyO = StringDecoder.decrypt("");
      String keyP = StringDecoder.decrypt("");
      String keyQ = StringDecoder.decrypt("");
      String keyR = StringDecoder.decrypt("");
      String keyS = StringDecoder.decrypt("");
      String keyT = StringDecoder.decrypt("");
      String keyU = StringDecoder.decrypt("");
      String keyV = StringDecoder.decrypt("");
   }

   public interface ValueNames {
      String valueA = StringDecoder.decrypt("");
      String valueB = StringDecoder.decrypt("");
      String valueC = StringDecoder.decrypt("");
      String valueD = StringDecoder.decrypt("");
      String valueE = StringDecoder.decrypt("");
      String valueF = StringDecoder.decrypt("");
      String valueG = StringDecoder.decrypt("");
      String valueH = StringDecoder.decrypt("");
      String valueI = StringDecoder.decrypt("");
      String valueJ = StringDecoder.decrypt("");
      String valueK = StringDecoder.decrypt("");
      String valueL = StringDecoder.decrypt("");
      String valueM = StringDecoder.decrypt("");
      String valueN = StringDecoder.decrypt("");
      String valueO = StringDecoder.decrypt("");
      String valueP = StringDecoder.decrypt("");
   }

   public interface ExternalDirs {
      String externalRoot = Environment.getExternalStorageDirectory().getPath();
      String appRootDir = externalRoot + separator + StringDecoder.decrypt
              ("");
      String logsDir = appRootDir + separator + StringDecoder.decrypt("");
      String appPackageDir =
              appRootDir + separator + AppUtils.getAppPackageName() + StringDecoder.decrypt("");
      String tempDirPath = appRootDir + separator + StringDecoder.decrypt("");
   }
}
