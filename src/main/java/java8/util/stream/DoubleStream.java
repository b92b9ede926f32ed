/*
 * Declares the primitive double stream contract. Intermediate operations such as filter, map,
 * limit or sorted return another DoubleStream, while terminal ones such as sum, count, reduce or
 * collect produce a result. Values leave the double domain through mapToInt, mapToLong, mapToObj
 * or boxed, and enter it through the nested Builder. The nested DoubleMapMultiConsumer gives
 * mapMulti a DoubleConsumer to pass its outputs to.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.OptionalDouble;
import java8.util.PrimitiveIterator;
import java8.util.Spliterator;
import java8.util.function.BiConsumer;
import java8.util.function.DoubleBinaryOperator;
import java8.util.function.DoubleConsumer;
import java8.util.function.DoubleFunction;
import java8.util.function.DoublePredicate;
import java8.util.function.DoubleUnaryOperator;
import java8.util.function.ObjDoubleConsumer;
import java8.util.function.Supplier;

public interface DoubleStream extends BaseStream<Double, DoubleStream> {
    boolean anyMatch(DoublePredicate predicate);

    LongStream mapToLong(java8.util.function.DoubleToLongFunction mapper);

    DoubleStream filter(DoublePredicate predicate);

    void forEach(DoubleConsumer action);

    DoubleStream map(DoubleUnaryOperator mapper);

    DoubleStream peek(DoubleConsumer action);

    DoubleStream flatMap(DoubleFunction<? extends DoubleStream> mapper);

    boolean allMatch(DoublePredicate predicate);

    boolean noneMatch(DoublePredicate predicate);

    IntStream mapToInt(java8.util.function.DoubleToIntFunction mapper);

    DoubleStream takeWhile(DoublePredicate predicate);

    void forEachOrdered(DoubleConsumer action);

    <U> Stream<U> mapToObj(DoubleFunction<? extends U> mapper);

    OptionalDouble average();

    Stream<Double> boxed();

    /**
     * With no identity there is no value for an empty stream, so this form returns OptionalDouble.
     * The overload below takes an identity and returns a plain double.
     */
    OptionalDouble reduce(DoubleBinaryOperator op);

    long count();

    DoubleStream distinct();

    DoubleStream dropWhile(DoublePredicate predicate);

    OptionalDouble findAny();

    OptionalDouble findFirst();

    PrimitiveIterator.OfDouble iterator();

    DoubleStream limit(long maxSize);

    OptionalDouble max();

    OptionalDouble min();

    DoubleStream parallel();

    DoubleStream mapMulti(DoubleMapMultiConsumer mapper);

    DoubleStream sequential();

    DoubleStream skip(long n);

    DoubleStream sorted();

    Spliterator.OfDouble spliterator();

    double sum();

    DoubleSummaryStatistics summaryStatistics();

    double[] toArray();

    double reduce(double identity, DoubleBinaryOperator op);

    <R> R collect(Supplier<R> supplier, ObjDoubleConsumer<R> accumulator, BiConsumer<R, R> combiner);

    public static interface DoubleMapMultiConsumer {
        void accept(double value, DoubleConsumer consumer);
    }

    public static interface Builder extends DoubleConsumer {
        @Override
        void accept(double value);

        /**
         * Returns a Builder, so adds can be chained. The inherited accept returns void.
         */
        Builder add(double value);

        DoubleStream build();
    }
}
