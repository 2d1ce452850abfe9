/*
 * Unchecked error whose message names the class that has no registered delegate or binder.
 */
package multitype;

public final class NotRegisteredException extends RuntimeException {
    public NotRegisteredException(Class<?> clazz) {
        super("Have you registered the " + clazz.getName() + " type and its delegate or binder?");
    }
}
