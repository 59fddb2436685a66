/*
 * Builds AdStrategy objects, a new one per call: createStrategy wraps the given Context in a
 * ContextStrategy, and createDefaultStrategy returns a DefaultStrategy that needs no context.
 */
package unnamed;

import android.content.Context;

/**
 * 决策器工厂类
 */
public class AdStrategyFactory {

    /**
     * 构造决策器
     *
     * @param context 上下文
     */
    public static AdStrategy createStrategy(Context context) {
        return new ContextStrategy(context);
    }

    /**
     * 构造默认决策器
     */
    public static AdStrategy createDefaultStrategy() {
        return new DefaultStrategy();
    }
}
