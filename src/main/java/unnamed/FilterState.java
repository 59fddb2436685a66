package unnamed;

/**
 * A three-component value (x, y, z) that {@link LowPassFilter} and {@link Matrix3} work on.
 */
public class FilterState {
    public double x;
    public double y;
    public double z;

    public void set(FilterState other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public void scale(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public static void sum(FilterState a, FilterState b, FilterState out) {
        out.x = a.x + b.x;
        out.y = a.y + b.y;
        out.z = a.z + b.z;
    }
}
