package util.primitive;

/**
 * {@code LongUtils} contains various static helpers for long numbers.
 *
 */
public final class LongUtils {
    private LongUtils() { }

    public static long addLong(long a, long b) {
        return a + b;
    }

    public static long divideUnsignedLong(final long dividend, final long divisor) {
        if (divisor >= 0) {
            // Approximate the quotient, then add one if the remainder is still at least the divisor.
            final long quotient = ((dividend >>> 1) / divisor) << 1;
            final long rem = dividend - quotient * divisor;
            // The shifted expression is 1 exactly when rem is still at least divisor.
            return quotient + ((rem | ~(rem - divisor)) >>> 63);
        } else {
            // The divisor's top bit is set, so the result is 0 or 1.
            return ((dividend & ~(dividend - divisor)) >>> 63);
        }
    }

    public static int hashLong(long lParam) {
        return (int) (lParam ^ (lParam >>> 32));
    }

    public static long remainderUnsignedLong(final long dividend, final long divisor) {
        long rem;
        if (divisor >= 0) {
            rem = dividend - (((dividend >>> 1) / divisor) << 1) * divisor;
            // The remainder is below twice the divisor, so one subtraction suffices.
            if (~(rem - divisor) < 0) {
                rem -= divisor;
            }
        } else {
            rem = dividend;
            if ((dividend & ~(dividend - divisor)) < 0) {
                rem -= divisor;
            }
        }
        return rem;
    }

    public static int compareLong(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compareUnsignedLong(long x, long y) {
        // Same sign-bit flip as compareUnsignedInt, so signed order equals unsigned order.
        return compareLong(x + Long.MIN_VALUE, y + Long.MIN_VALUE);
    }

    public static long minLong(long lParam1, long lParam2) {
        return Math.min(lParam1, lParam2);
    }

    public static long maxLong(long lParam1, long lParam2) {
        return Math.max(lParam1, lParam2);
    }
}
