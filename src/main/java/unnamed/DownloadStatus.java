/*
 * Only namespaces the empty nested Snapshot type that TaskInternal returns.
 */
package unnamed;

public class DownloadStatus {
    public static class Snapshot {
    }
}
