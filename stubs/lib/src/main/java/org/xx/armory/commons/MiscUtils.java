/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

import java.util.Iterator;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Helpers for collections and lambdas.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * A consumer whose body may throw a checked exception.
     */
    @FunctionalInterface
    public interface ThrowingConsumer<T> {
        void accept(T t) throws Exception;
    }

    /**
     * @return the first element, or {@code null} when there is none
     */
    public static <T> T firstOrNull(Iterable<T> elements) {
        if (elements == null) {
            return null;
        }
        final Iterator<T> it = elements.iterator();
        return it.hasNext() ? it.next() : null;
    }

    /**
     * @return the last element, or {@code null} when there is none
     */
    public static <T> T lastOrNull(Iterable<T> elements) {
        T ret = null;
        if (elements != null) {
            for (final T element : elements) {
                ret = element;
            }
        }
        return ret;
    }

    /**
     * @return a parallel stream of {@code elements}
     */
    public static <T> Stream<T> parallelStream(Iterable<T> elements) {
        return StreamSupport.stream(Validators.notNull(elements, "elements").spliterator(), true);
    }

    /**
     * @return a consumer that rethrows a checked exception of {@code consumer} unchecked
     */
    public static <T> Consumer<T> noThrow(ThrowingConsumer<T> consumer) {
        return t -> {
            try {
                consumer.accept(t);
            } catch (RuntimeException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        };
    }
}
