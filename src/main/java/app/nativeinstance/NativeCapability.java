package app.nativeinstance;

/* marker interface for objects provided by LibraryDependency once its native library is loaded. */
public interface NativeCapability {
    // marker
}
