/*
 * Declares an empty public class with no members.
 */
package app.ui.items;

public class PlaceholderItem {
}
