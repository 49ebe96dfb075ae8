package app.compat;

import java.util.Comparator;

import functions.BiFunction;

/**
 * Adapts a two-argument function to a Comparator; the result must be a Number, else
 * ClassCastException, and intValue truncates it, so 2.7 compares as 2.
 */
public final class ComparatorAdapter implements Comparator {
    public final BiFunction function;

    public ComparatorAdapter(BiFunction biFunction) {
        this.function = biFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
