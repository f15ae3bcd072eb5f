package net.sourceforge.quanevio.util;

import java.util.Random;

/**
 * Random numbers from one generator shared by the whole program.
 */
public final class MathUtil
{
    /**
     * Unseeded, so two runs differ. Every caller shares this one generator.
     */
    private static final Random RANDOM = new Random();

    private MathUtil()
    {
    }


    /**
     * @return a uniform int in 0..n-1
     */
    public static int nextInt(final int n)
    {
        // n must be positive, or Random throws IllegalArgumentException.
        return RANDOM.nextInt(n);
    }


    /**
     * @return a uniform double in [0, 1)
     */
    public static double nextDouble()
    {
        return RANDOM.nextDouble();
    }
}
