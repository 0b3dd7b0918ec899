/*
 * Builds random strings of a fixed length by drawing each character independently from a symbol
 * set. The constructors chain down to the three-argument one, so the no-argument form yields 21
 * characters from the 36 lowercase letters and digits using SecureRandom.
 */
package org.brinotra.mobile.util;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Generate a random string.
 */
public class RandomString {

    /**
     * Refills the same buffer on every call and copies it into a new String, so earlier results
     * stay unchanged.
     */
    public String nextString() {
        for (int idx = 0; idx < buf.length; ++idx)
            buf[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }

    public static final String digits = "0123456789";

    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String lower = upper.toLowerCase(Locale.ROOT);

    public static final String alphanum = lower + digits;

    private final Random random;

    private final char[] symbols;

    private final char[] buf;

    /**
     * Rejects lengths below 1 and symbol sets shorter than 2 characters; a null random throws
     * NullPointerException.
     */
    public RandomString(int length, Random random, String symbols) {
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }

    public RandomString(int length, Random random) {
        this(length, random, alphanum);
    }

    public RandomString(int length) {
        this(length, new SecureRandom());
    }

    public RandomString() {
        this(21);
    }

}
