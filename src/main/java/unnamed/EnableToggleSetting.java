/*
 * Setting whose enable switch passes the flag to FeatureToggle and then stores this setting's type
 * as a property.
 */
package unnamed;

public class EnableToggleSetting extends BaseSetting {

    @Override
    public String getType() {
        return LockScreenConstants.get("");
    }

    @Override
    public void setEnable(boolean enable) {
        FeatureToggle.setEnabled(enable,null);
        putProperty(LockScreenConstants.get(""), getType());
    }
}
