/*
 * Static int helpers, mostly for treating ints as unsigned: values are widened to long through
 * toUnsignedLong, computed there, then narrowed back.
 */
package util.primitive;

/**
 * {@code IntUtils} contains various static helpers for int numbers which aren't part of
 * java.lang.Integer.
 *
 */
public final class IntUtils {
    private IntUtils() { }

    public static int remainderUnsignedInt(int dividend, int divisor) {
        // Example: dividend -1 widens to 4294967295, so remainder by 10 gives 5; a zero divisor
        // throws ArithmeticException.
        return (int) (IntUtils.toUnsignedLong(dividend) % IntUtils.toUnsignedLong(divisor));
    }

    public static int addInt(int a, int b) {
        return a + b;
    }

    public static int identity(int value) {
        return value;
    }

    public static int divideUnsignedInt(int dividend, int divisor) {
        return (int) (IntUtils.toUnsignedLong(dividend) / IntUtils.toUnsignedLong(divisor));
    }

    public static long toUnsignedLong(int value) {
        // The mask keeps only the low 32 bits, so -1 becomes 4294967295 rather than
        // sign-extending.
        return value & 0xffffffffL;
    }

    public static int compareUnsignedInt(int x, int y) {
        // Adding MIN_VALUE flips the sign bit, so unsigned 0 maps to MIN_VALUE and -1 to
        // MAX_VALUE.
        return compareInt(x + Integer.MIN_VALUE, y + Integer.MIN_VALUE);
    }

    public static int compareInt(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }
}
