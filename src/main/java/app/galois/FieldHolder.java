/*
 * Gives access to the single static field instance, which all holders share.
 */
package app.galois;

// 伽罗瓦（Galois）有限域持有者类
public final class FieldHolder {
    public final GaloisField field;

    // 构造函数，初始化有限域
    public FieldHolder() {
        field = GaloisField.DEFAULT_FIELD;
    }
}
