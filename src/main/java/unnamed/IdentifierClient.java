package unnamed;

/**
 * Told by {@link IdentifierObserver} when a device identifier changes.
 */
public interface IdentifierClient {
    void onIdentifierChanged(int identifierId, String identifier);
}
