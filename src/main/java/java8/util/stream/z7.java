package java8.util.stream;

import java8.util.function.LongConsumer;

// Stateless, so a single shared instance is handed out.
final class z7 implements LongConsumer {
    private static final z7 a;

    static {
        a = new z7();
    }

    private z7() {
    }

    /**
     * Every call returns the same instance, created once when the class initializes.
     */
    public static LongConsumer a() {
        return z7.a;
    }

    @Override
    public void accept(final long v) {
        s7.i_2.c_2.access$6100(v);
    }
}
