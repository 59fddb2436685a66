/*
 * An empty public class with nothing beyond what Object provides.
 */
package unnamed;

public class ConfigBase {
}
