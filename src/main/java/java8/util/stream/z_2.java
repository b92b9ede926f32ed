/*
 * Adapts a two-argument consumer. The stored consumer and second value are fixed at creation, and
 * every accepted pair is passed along with them to b3.access$19800.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

// Captures two values and forwards them together with each accepted pair.
final class z_2 implements BiConsumer {
    private final BiConsumer a;
    private final java8.util.function.l0_2 b;

    private z_2(final BiConsumer consumer, final java8.util.function.l0_2 second) {
        this.a = consumer;
        this.b = second;
    }

    /**
     * Static factory, because the constructor is private.
     */
    public static BiConsumer a(final BiConsumer consumer, final java8.util.function.l0_2 second) {
        return new z_2(consumer, second);
    }

    @Override
    public void accept(final Object o, final Object o2) {
        b3.access$19800(this.a, this.b, o, o2);
    }
}
