/*
 * Declares a final subclass of BaseApiRequest that adds nothing to it.
 */
package unnamed;

public final class DefaultApiRequest extends BaseApiRequest {

}
