package org.brinotra.mobile.util;

import java.io.Serializable;

/**
 * A key/value pair that can sit inside the Serializable beans (android.util.Pair is not
 * Serializable).
 */
public class Pair<F, S> implements Serializable {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
