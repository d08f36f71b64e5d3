package b.v;

/**
 * Null check that DefaultSupplier calls under this short name.
 */
public class z {

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T T1(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
