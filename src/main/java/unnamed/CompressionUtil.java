/*
 * Static helpers: map an update type string to a number, close an OutputStream while logging any
 * close error, and compress a byte array in memory with java.util.zip.Deflater.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * 辅助类，提供类型解析、关闭流和压缩功能
 */
public final class CompressionUtil {

    /**
     * 将类型字符串映射为数值："preins" 为 2，"maint" 为 1，其他为 0
     */
    public static int parseUpdateType(String attrValue) {
        // Only exact, case-sensitive matches count; null or any other text, such as "Maint", gives
        // 0.
        int res = 0;
        if ("preins".equals(attrValue)) {
            res = 2;
        } else if ("maint".equals(attrValue)) {
            res = 1;
        } else {
            res = 0;
        }
        return res;
    }

    /**
     * 关闭输出流
     */
    public static void closeStream(OutputStream os) {
        if (os != null) {
            try {
                // An IOException is logged through Logcat and swallowed, so callers never see it.
                os.close();
            } catch (IOException e) {
            	Logcat.warn("StreamUtil",
                		"closeStream(): Exception: close OutputStream error!");
            }
        }
    }

    /**
     * 压缩
     *
     * @param srcBytes 待压缩的字节数据
     * @return byte[] 压缩后的数据
     */
    public static byte[] deflate(byte[] srcBytes) {
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        // A null array makes setInput throw NullPointerException; an empty array still yields a
        // short, non-empty zlib stream.
        deflater.setInput(srcBytes);
        // finish() must come before the loop, or finished() would never become true and the loop
        // would not end.
        deflater.finish();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buf);
            bos.write(buf, 0, count);
        }
        byte[] deflater_res = bos.toByteArray();
        // end() releases the Deflater's native memory; closing the ByteArrayOutputStream
        // afterwards has no real effect.
        deflater.end();
        closeStream(bos);
        return deflater_res;
    }

}
