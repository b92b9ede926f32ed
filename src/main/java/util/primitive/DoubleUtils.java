/*
 * Static helpers on primitive doubles: sum, minimum, maximum, a finiteness test and a hash, none
 * sharing state.
 */
package util.primitive;

/**
 * Utility functions used across classes dealing with primitive doubles.
 */
public final class DoubleUtils {
    private DoubleUtils() { }

    public static double addDouble(double ldParam, double rdParam) {
        return ldParam + rdParam;
    }

    public static double minDouble(double ldParam, double rdParam) {
        return Math.min(ldParam, rdParam);
    }

    public static double maxDouble(double ldParam, double rdParam) {
        return Math.max(ldParam, rdParam);
    }

    public static boolean isFiniteValue(double dParam) {
        // NaN fails every comparison and both infinities exceed MAX_VALUE, so all three give
        // false.
        return Math.abs(dParam) <= Double.MAX_VALUE;
    }

    public static int hashDouble(double dParam) {
        long dBits = Double.doubleToLongBits(dParam);
        // XOR folds the high 32 bits into the low ones; doubleToLongBits maps every NaN to one
        // pattern, so all NaNs hash alike.
        return (int) (dBits ^ (dBits >>> 32));
    }
}
