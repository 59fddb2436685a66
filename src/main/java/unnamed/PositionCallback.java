/*
 * Declares a single callback that hands a WordRange to its receiver.
 */
package unnamed;

public interface PositionCallback {
    void onPositionData(WordRange range);
}
