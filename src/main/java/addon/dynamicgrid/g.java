package addon.dynamicgrid;

/**
 * Drag callbacks of a DynamicGridView, registered with DynamicGridView.a(g).
 */
public interface g
{
    /** The dragged item was dropped. */
    void a();

    /** A drag started at this position. */
    void a(int position);

    /** The dragged item moved to this position. */
    void b(int position);
}
