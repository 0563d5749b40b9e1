/*
 * An address of 0 marks a failed allocation. NativeInstanceManager keys its callbacks by address
 * and watches this object's reachability to trigger release.
 */
package app.nativeinstance;

// native 객체의 주소와 그것을 대표하는 Java 클래스를 담는다.
public class NativeInstance {
    public final long address;
    public final Class representClass;

    public NativeInstance(long address, Class representClass) {
        this.address = address;
        this.representClass = representClass;
    }

    @Override
    public String toString() {
        return "NativeInstance{" + "address=" + address + ", representClass=" + representClass + '}';
    }
}
