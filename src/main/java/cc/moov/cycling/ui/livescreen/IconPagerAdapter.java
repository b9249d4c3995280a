package cc.moov.cycling.ui.livescreen;

/**
 * Gives each page an icon drawable resource by index.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    public abstract int getCount();

}
