package unnamed;

public interface TabItem2 {
}
