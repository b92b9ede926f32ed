package util.primitive;

import java.util.Collection;
import java.util.Iterator;

import java8.util.Objects;
import java8.util.Spliterator;
import java8.util.Spliterators;
import java8.util.function.Consumer;
import java8.util.function.Predicate;

/**
 * {@code IterableUtils} contains various static utility methods for {@link Iterable} which aren't
 * part of java.lang.Iterable.
 *
 */
public final class IterableUtils {
    private IterableUtils() { }

    /**
     * Returns a {@code Spliterator} over the elements of an {@code Iterable}.
     * Collections are handled directly, any other iterable through its iterator.
     *
     * @param <T> the element type of the source iteration
     * @param iterable the iterable to present
     * @return a {@code Spliterator} for the Iterable
     */
    @SuppressWarnings("unchecked")
    public static <T> Spliterator<T> stream(Iterable<? extends T> iterable) {
        // Collections take a separate path; only other iterables are read through a fresh
        // iterator.
        if (iterable instanceof Collection) {
            Collection<? extends T> col = (Collection<? extends T>) iterable;
            return Spliterators.spliterator(col);
        }
        return Spliterators.spliteratorUnknownSize(iterable.iterator(), 0);
    }

    public static <T> void forEachElement(Iterable<? extends T> iterable,
                                          Consumer<? super T> consumer) {
        Objects.requireNonNull(iterable);
        Objects.requireNonNull(consumer);
        // An exception from the consumer stops the loop after earlier elements were already
        // passed.
        for (T t : iterable) {
            consumer.accept(t);
        }
    }

    public static <T> boolean removeIf(Iterable<? extends T> iterable,
                                       Predicate<? super T> predicate) {
        Objects.requireNonNull(iterable);
        Objects.requireNonNull(predicate);
        boolean removed = false;
        final Iterator<? extends T> each = iterable.iterator();
        while (each.hasNext()) {
            if (predicate.test(each.next())) {
                // Removal goes through the iterator, so that iterator must support remove.
                each.remove();
                removed = true;
            }
        }
        // True only if at least one element matched; an empty iterable gives false.
        return removed;
    }

}
