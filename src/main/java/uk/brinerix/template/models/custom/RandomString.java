/*
 * Builds each string by filling a reused buffer with symbols that SecureRandom picks uniformly,
 * then copying the buffer into a new String.
 */
package uk.brinerix.template.models.custom;

import java.security.SecureRandom;

/**
 * Random strings of a fixed length drawn from the given symbols.
 */
public class RandomString {

    private final SecureRandom random = new SecureRandom();
    private final char[] symbols;
    private final char[] buf;

    public RandomString(char[] symbols, int length) {
        this.symbols = symbols;
        this.buf = new char[length];
    }

    public String nextString() {
        for (int i = 0; i < buf.length; i++) {
            // nextInt(symbols.length) throws IllegalArgumentException when symbols is empty; a
            // length of 0 returns an empty string without drawing.
            buf[i] = symbols[random.nextInt(symbols.length)];
        }
        return new String(buf);
    }
}
