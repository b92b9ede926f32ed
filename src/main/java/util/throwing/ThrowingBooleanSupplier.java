/*
 * Boolean supplier whose single method may throw any checked Exception.
 */
package util.throwing;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
