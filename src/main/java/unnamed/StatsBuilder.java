package unnamed;

/**
 * 统计对象builder
 *
 */
public interface StatsBuilder {

    /**
     * 添加一个long值到事件值中
     */
    StatsBuilder putLong(long value);

    /**
     * 统计主事件名称
     */
    StatsBuilder setEventName(String eventName);

    /**
     * 添加一个boolean值到事件值中
     */
    StatsBuilder putBoolean(boolean value);

    /**
     * 触发统计，事件将被加入统计队列进行统计
     */
    void commit();

    /**
     * 清除所有事件值
     */
    StatsBuilder clear();

    /**
     * 添加一个string值到事件值中
     */
    StatsBuilder putString(String value);

    /**
     * 移除一个事件值
     */
    StatsBuilder remove(String key);
}
