/*
 * Static facade that resolves SettingsHolder.get() anew on every call and delegates to it. getKeys
 * goes to the holder itself, while every other method goes through its settings() object. No value
 * is cached here, so each read reflects the holder's current state. Getters such as getToken,
 * getPhone, getLevel and getCount have no matching setter in this class.
 */
package unnamed;

import java.util.Set;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class SettingsFacade {
    public static Set<String> getKeys() {
        return SettingsHolder.get().getKeys();
    }

    public static void removeKey(String key) {
        SettingsHolder.get().settings().removeKey(key);
    }

    public static void setEnabled(boolean enabled) {
        SettingsHolder.get().settings().setEnabled(enabled);
    }
    public static String getName() {
        return SettingsHolder.get().settings().getName();
    }
    /**
     * When enabled is false this returns an empty string without touching SettingsHolder at all;
     * when true it behaves like getEmail().
     */
    public static String getEmailIfEnabled(boolean enabled) {
        return enabled ? SettingsHolder.get().settings().getEmail() : "";
    }
    public static void setName(String name) {
        SettingsHolder.get().settings().setName(name);
    }
    public static String getId() {
        return SettingsHolder.get().settings().getId();
    }
    public static void setId(String id) {
        SettingsHolder.get().settings().setId(id);
    }
    public static String getSecret() {
        return SettingsHolder.get().settings().getSecret();
    }
    public static void setSecret(String secret) {
        SettingsHolder.get().settings().setSecret(secret);
    }
    public static String getAccount() {
        return SettingsHolder.get().settings().getAccount();
    }
    public static void setAccount(String account) {
        SettingsHolder.get().settings().setAccount(account);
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
