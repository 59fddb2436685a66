/*
 * Empty body; a subclass of it inherits nothing but Object's methods.
 */
package unnamed;

public class AdRequestBase {
}
