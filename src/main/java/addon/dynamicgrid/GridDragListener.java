package addon.dynamicgrid;

/**
 * Drag callbacks of a DynamicGridView, registered with DynamicGridView.setDragListener.
 */
public interface GridDragListener
{
    /** The dragged item was dropped. */
    void onDrop();

    /** A drag started at this position. */
    void onDragStart(int position);

    /** The dragged item moved to this position. */
    void onDragPositionChanged(int position);
}
