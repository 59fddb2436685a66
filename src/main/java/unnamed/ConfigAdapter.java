/*
 * Adapts a ConfigSource to the RangeSource interface: getProvider copies seven of its fields into
 * a PriceProvider, and isInRange checks the source's timestamp through RangeChecker.
 */
package unnamed;

public class ConfigAdapter implements RangeSource {
  public ConfigSource source;

  public ConfigAdapter(ConfigSource source) {
    this.source = source;
  }

  @Override
  public PriceProvider getProvider() {
    // A new PriceProvider is built on each call.
    PriceProvider priceProvider = new PriceProvider();
    priceProvider.setId(source.getId());
    priceProvider.setName(source.getName());
    priceProvider.setTimestamp(source.getTimestamp());
    priceProvider.setVersion(source.getVersion());
    priceProvider.setExtra(source.getExtra());
    priceProvider.setChannel(source.getChannel());
    priceProvider.setTag(source.getTag());
    return priceProvider;
  }

  @Override
  public boolean isInRange(long currentTimeMillis, long exitThresholdTimeMillis) {
    // Only the source timestamp comes from the adapter; both time arguments are passed through
    // unchanged.
    return RangeChecker.isInRange(source.getTimestamp(), currentTimeMillis, exitThresholdTimeMillis);
  }
}
