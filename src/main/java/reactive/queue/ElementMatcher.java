package reactive.queue;

import io.reactivex.q_2;

/**
 * {@code ElementMatcher<T>} is a specialized {@link q_2} that adds a single
 * {@link #matches(Object)} method.
 *
 * @param <T> the element type
 */
public interface ElementMatcher<T> extends q_2<T> {

    /**
     * Tests the given element.
     *
     * @param element the element to check
     * @return the result of the test
     */
    boolean matches(T element);
}
