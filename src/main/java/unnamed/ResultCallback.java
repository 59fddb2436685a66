/*
 * Declares a single callback that delivers a CallbackResult to its receiver.
 */
package unnamed;

public interface ResultCallback {
    /**
     * 回传结果
     */
    void onResult(CallbackResult result);
}
