package reactive.queue;

import org.reactivestreams.Publisher;

/**
 * Gives access to a source {@link Publisher}.
 *
 * @param <T> The type of objects emitted by the publisher.
 */
public interface PublisherSource<T> {
  /**
   * @return the source {@link Publisher}
   */
  Publisher<T> source();
}
