package utils;

import java.util.Random;

/** Random numbers for the screens: picks of a list index or a position. */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A number from 0 up to, not including, bound. */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** A number from min up to, not including, max. */
    public static int nextInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
