package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collector for original intervals: return original intervals as they were collected.
 *
 */
public class TimeRangeCollector implements PositionCallback {

    public List<TimeRange> items = new ArrayList<>();

    @Override
    public void onPositionData(TimeRange timeRange) {
        items.add(timeRange);
    }

    public List<TimeRange> getItems() {
        return items;
    }
}
