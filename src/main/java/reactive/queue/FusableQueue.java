package reactive.queue;

/**
 * An {@link ElementQueue} that can negotiate a fusion mode.
 *
 * @param <T> the element type
 */
public interface FusableQueue<T> extends ElementQueue<T> {

  /** No fusion. */
  public static final int MODE_NONE = 0x00;
  /** Synchronous fusion. */
  public static final int MODE_SYNC = 0x01;
  /** Asynchronous fusion. */
  public static final int MODE_ASYNC = 0x02;
  /** Either synchronous or asynchronous fusion. */
  public static final int MODE_ANY = 0x03;
  /** Boundary flag for fusion requests. */
  public static final int MODE_BOUNDARY = 0x04;

  /** Request a fusion mode.
   * @param fm one or more of the MODE_ values
   * @return the resulting fusion mode
   * */
  int requestFusion(int fm);

}
