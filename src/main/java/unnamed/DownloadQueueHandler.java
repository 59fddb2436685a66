/*
 * Declares overloaded methods taking a listener, download ids or an id.
 */
package unnamed;

import java.util.List;

public interface DownloadQueueHandler {
    boolean a(d50 downloadListener);
    boolean b(d50 downloadListener);
    void b();
    void a(List<Integer> downloadIds);

    int a();

    boolean a(int id);
}
