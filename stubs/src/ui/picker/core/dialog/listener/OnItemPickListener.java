/*
 * Stand-in for the item picker of package ui.picker.core.dialog, which no registry serves: the
 * callback of a pick, with the index and the item.
 */
package ui.picker.core.dialog.listener;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
