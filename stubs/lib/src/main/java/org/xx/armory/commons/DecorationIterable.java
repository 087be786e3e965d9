/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

import java.util.Iterator;
import java.util.function.Function;

/**
 * Iterates another iterable, handing on each element as the decorator returns it.
 */
public final class DecorationIterable<T> implements Iterable<T> {
    private final Iterable<? extends T> source;
    private final Function<? super T, ? extends T> decorator;

    public DecorationIterable(Iterable<? extends T> source, Function<? super T, ? extends T> decorator) {
        this.source = Validators.notNull(source, "source");
        this.decorator = Validators.notNull(decorator, "decorator");
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<? extends T> it = this.source.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                return decorator.apply(it.next());
            }
        };
    }
}
