package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collector for original intervals: return original intervals as they were collected.
 *
 */
public class WordRangeCollector implements PositionCallback {

    public List<WordRange> items = new ArrayList<>();

    @Override
    public void onPositionData(WordRange wordRange) {
        items.add(wordRange);
    }

    public List<WordRange> getItems() {
        return items;
    }
}
