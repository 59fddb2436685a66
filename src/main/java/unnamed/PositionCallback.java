package unnamed;

public interface PositionCallback {
    void onPositionData(TimeRange range);
}
