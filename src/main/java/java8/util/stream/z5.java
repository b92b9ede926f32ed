/*
 * Produces an a6 by calling build on the builder passed to a.
 */
package java8.util.stream;

public class z5 implements a6.a_2<Double>, f7.e_2 {
    public static a6 a(a6.a_2.a_3 builder) {
        return builder.build();
    }
}
