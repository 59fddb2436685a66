package unnamed;

public final class StringUtils {

    /**
     * 判断字符串是否为null或长度为0
     *
     * @param charSequence 字符串
     * @return 若字符串为null或长度为0，返回true
     */
    public static boolean isNullOrEmpty(final CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
