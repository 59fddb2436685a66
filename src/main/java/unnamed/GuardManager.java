/*
 * Lazily builds one shared GuardClient from a key read when the class loads, with an error
 * callback that logs the error detail. getClient uses double-checked locking on lock. A direct
 * call to createClient always builds a new client and replaces the stored one.
 */
package unnamed;

/**
 * 蘑盾sdk管理类
 *
 *
 */

public class GuardManager {

    public static volatile GuardClient client;
    public static String guardKey = GuardKeyProvider.getKey();
    public static Object lock = new Object();

    public static GuardClient getClient() {
        if (client == null) {
            synchronized (lock) {
                if(client == null){
                    createClient();
                }
            }
        }
        return client;
    }

    /**
     * 创建蘑盾客户端
     */
    public static GuardClient createClient() {
        GuardClient newClient = GuardClient.create(guardKey);
        newClient.setCallback(new GuardCallback() {
            @Override
            public void onError(String s, int i, int i1, String errorInfo, String errorDetail) {
                // Only errorDetail is logged; the other callback arguments are dropped.
                Logger.getInstance().log("[[MOBGUARD]]" + errorDetail);
            }
        });
        client = newClient;

        return client;
    }
}
