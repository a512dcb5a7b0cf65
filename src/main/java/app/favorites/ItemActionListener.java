package app.favorites;

/**
 * Called when a favorite row is tapped, with the item bound to that row.
 */
public interface ItemActionListener {
    void onItemAction(FavoriteItem item);
}
