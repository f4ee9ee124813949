package functional;

/**
 * A function that accepts two arguments and returns a result.
 */
public interface BinaryFunction {
    /**
     * Arguments arrive in order; both they and the result are untyped Objects.
     */
    Object invoke(Object x1, Object x2);
}
