package unnamed;

import java.util.Set;

public abstract class SettingsFacade {
    public static Set<String> getKeys() {
        return SettingsHolder.get().getKeys();
    }

    public static void removeKey(String item1) {
        SettingsHolder.get().settings().removeKey(item1);
    }

    public static void setEnabled(boolean item3) {
        SettingsHolder.get().settings().setEnabled(item3);
    }
    public static String getName() {
        return SettingsHolder.get().settings().getName();
    }
    public static String getEmailIfEnabled(boolean item1) {
        return item1 ? SettingsHolder.get().settings().getEmail() : "";
    }
    public static void setName(String item1) {
        SettingsHolder.get().settings().setName(item1);
    }
    public static String getId() {
        return SettingsHolder.get().settings().getId();
    }
    public static void setId(String item1) {
        SettingsHolder.get().settings().setId(item1);
    }
    public static String getSecret() {
        return SettingsHolder.get().settings().getSecret();
    }
    public static void setSecret(String item1) {
        SettingsHolder.get().settings().setSecret(item1);
    }
    public static String getAccount() {
        return SettingsHolder.get().settings().getAccount();
    }
    public static void setAccount(String item1) {
        SettingsHolder.get().settings().setAccount(item1);
    }
    public static String getToken() {
        return SettingsHolder.get().settings().getToken();
    }
    public static boolean isEnabled() {
        return SettingsHolder.get().settings().isEnabled();
    }
    public static String getEmail() {
        return SettingsHolder.get().settings().getEmail();
    }
    public static String getPhone() {
        return SettingsHolder.get().settings().getPhone();
    }
    public static int getLevel() {
        return SettingsHolder.get().settings().getLevel();
    }
    public static int getCount() {
        return SettingsHolder.get().settings().getCount();
    }
}
