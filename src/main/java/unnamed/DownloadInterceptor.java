/*
 * A method-less interface that FileDownloadTask uses as its listener type.
 */
package unnamed;

public interface DownloadInterceptor {
}
