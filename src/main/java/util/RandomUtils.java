/*
 * Draws quiz numbers from one shared Random.
 */
package util;

import java.util.Random;

/**
 * Random whole numbers for the quiz's questions.
 */
public final class RandomUtils {

    public static final Random random = new Random();

    // from 1 to max, both included
    public static int randomNumber(int max) {
        return randomInRange(1, max);
    }

    // from min to max, both included
    public static int randomInRange(int min, int max) {
        // nextInt's bound is the count of values. For min 1 and max 10 it is nextInt(10), which
        // gives 0..9, so the result is 1..10. If max is less than min, the bound is 0 or below and
        // nextInt throws.
        return min + random.nextInt(max - min + 1);
    }
}
