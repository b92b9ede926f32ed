package reactive.queue;

import io.reactivex.FlowableSubscriber;

/**
 * {@code ElementMatcher<T>} is a specialized {@link FlowableSubscriber} that adds a single
 * {@link #matches(Object)} method.
 *
 * @param <T> the element type
 */
public interface ElementMatcher<T> extends FlowableSubscriber<T> {

    /**
     * Tests the given element.
     *
     * @param element the element to check
     * @return the result of the test
     */
    boolean matches(T element);
}
