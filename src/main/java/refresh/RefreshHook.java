package refresh;

/**
 * The interface app.base.InstanceHolder implements. The first commit names it but holds no copy of
 * it, and InstanceHolder adds no method to it.
 */
public interface RefreshHook {
}
