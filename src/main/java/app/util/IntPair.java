/*
 * Mutable pair of ints with value equality; it works as a map key as long as neither field changes
 * while it is one.
 */
package app.util;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntPair) {
            IntPair p = (IntPair) o;
            return p.first == first && p.second == second;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: (2, 5) hashes to 31 * 2 + 5 = 67; equal pairs always hash alike.
        return 31 * first + second;
    }

    @Override
    public String toString() {
        // No separator is put between the two values: (3, 4) gives "34".
        return first + "" + second;
    }

    /** The first value read as a width, as View.setLayoutSize does. */
    public int getWidth() {
        return first;
    }
}
