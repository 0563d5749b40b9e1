package app.nativeinstance;

/**
 * Receives an address only after its entry has been removed from callbacks.
 */
public interface DeleteListener {
    // ReferenceCleanup이 해제할 native 주소와 함께 호출한다.
    void onDeleted(long address);
}
