package app.nativeinstance;

/* marker interface */
public interface NativeType {
    // marker
}
