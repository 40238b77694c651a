/*
 * Holds a function and two parallel arrays of the given size. get(i) runs the function once for
 * slot i, stores the result and marks the slot.
 */
package com.fenvalin.winespigot.coll.arrays;

import java.util.function.IntFunction;

/**
 * A fixed-size array whose elements are computed by a function the first time each is read, then
 * kept, so elements that are never read are never computed.
 */
public class LazyArray<T> {
    private final IntFunction<T> function;
    private final Object[] values;
    private final boolean[] computed;

    public LazyArray(IntFunction<T> function, int size) {
        this.function = function;
        this.values = new Object[size];
        this.computed = new boolean[size];
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (!computed[index]) {
            values[index] = function.apply(index);
            // A separate flag, not a null check, so a function that returns null is still called
            // only once.
            computed[index] = true;
        }
        return (T) values[index];
    }
}
