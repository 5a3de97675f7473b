package ranking;

/**
 * An item with a priority and the index it was registered at.
 */
public class RankedItem {
    /**
     * Both fields are final, so an item's rank never changes after it is constructed.
     */
    public final int priority;
    public final int index;

    public RankedItem(int priority, int index) {
        this.priority = priority;
        this.index = index;
    }
}
