package lambdas;

/** Kotlin's lambda base class under the name the service initializers use. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
