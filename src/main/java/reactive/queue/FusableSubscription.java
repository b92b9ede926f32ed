package reactive.queue;

import org.reactivestreams.Subscription;

/**
 * A {@link FusableQueue} that is also a {@link Subscription}.
 *
 * @param <T> is the element type
 */
public interface FusableSubscription<T> extends FusableQueue<T>, Subscription {
}
