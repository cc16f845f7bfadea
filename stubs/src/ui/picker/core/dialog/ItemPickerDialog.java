/*
 * Stand-in for the item picker of package ui.picker.core.dialog, which no registry serves:
 * the members the app calls, on the OptionPicker stand-in beside it.
 */
package ui.picker.core.dialog;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import ui.picker.core.dialog.listener.OnItemPickListener;

public class ItemPickerDialog<T> extends OptionPicker {

    public ItemPickerDialog(Activity activity) {
        super(activity);
    }

    public void setItems(T[] items) {
        setData((Object[]) items);
    }

    public void setSelectedItem(T item) {
        setDefaultValue(item);
    }

    @SuppressWarnings("unchecked")
    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        setOnOptionPickedListener((position, item) -> listener.onItemPicked(position, (T) item));
    }
}
