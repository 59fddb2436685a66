/*
 * Blends two ARGB colors channel by channel, moving each 8-bit channel from its start value toward
 * its end value by the fraction alpha.
 */
package unnamed;

/**
 * 通过Alpha计算插值颜色
 *
 */
public class ColorInterpolator {

    /**
     * 计算混合颜色
     * @param alpha 插值比例
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    public static int blendColors(float alpha, int startColor, int endColor) {
        //startARGB
        int a0 = (startColor >> 24) & 0xff;
        int r0 = (startColor >> 16) & 0xff;
        int g0 = (startColor >> 8) & 0xff;
        int b0 = startColor & 0xff;

        //endARGB
        int a1 = (endColor >> 24) & 0xff;
        int r1 = (endColor >> 16) & 0xff;
        int g1 = (endColor >> 8) & 0xff;
        int b1 = endColor & 0xff;

        //(end - start)*alpha + start
        int a = a0 + (int)((a1-a0) * alpha);
        // The cast truncates toward zero: start 0, end 255 and alpha 0.5 give 0 + (int)127.5 =
        // 127, while alpha 0 returns startColor and alpha 1 returns endColor.
        int r = r0 + (int)((r1-r0) * alpha);
        int g = g0 + (int)((g1-g0) * alpha);
        int b = b0 + (int)((b1-b0) * alpha);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

}
