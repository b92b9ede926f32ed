package reactive.queue;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * A simplified queue interface that has only a subset of the {@link java.util.Queue} interface.
 *
 * @param <T> The element type
 */
public interface ElementQueue<T> {
    /** Empty this queue. */
    void clear();

    /**
     * Offer two elements to this queue.
     *
     * @param v1 <b>NotNull</b> the first item to offer
     * @param v2 <b>NotNull</b> the second and last item
     * @return true if successful
     */
    boolean offerPair(@NonNull T v1, @NonNull T v2);

    /**
     * Returns true if the queue is empty.
     *
     * @return true if the queue is empty.
     */
    boolean isEmpty();

    /**
     * Offer one value to the queue.
     *
     * @param value <b>NotNull</b> the value to enqueue
     * @return true if successful
     */
    boolean offer(@NonNull T value);

    /**
     * Return and remove the next item from this queue, or null.
     *
     * @return the next item or null
     * @throws Exception on error
     */
    @Nullable
    T poll() throws Exception;
}
