/*
 * Stand-in for gzu-liyujiang's AndroidPicker (WheelPicker), which no registry serves: the
 * members the app calls, on Android's own widgets.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.Arrays;

public class OptionPicker extends ModalDialog {
    private NumberPicker wheelView;
    private Object[] data = new Object[0];
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelView = new NumberPicker(activity);
        return wheelView;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && data.length > 0) {
            onOptionPickedListener.onOptionPicked(wheelView.getValue(), data[wheelView.getValue()]);
        }
    }

    public void setData(Object... data) {
        this.data = data;
        String[] labels = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            // Labels always come from toString here, while AndroidPicker uses an item's
            // provideText when the item implements TextProvider.
            labels[i] = data[i].toString();
        }
        wheelView.setDisplayedValues(null);
        wheelView.setMinValue(0);
        wheelView.setMaxValue(Math.max(data.length - 1, 0));
        wheelView.setDisplayedValues(labels);
    }

    public void setDefaultValue(Object item) {
        int position = Arrays.asList(data).indexOf(item);
        if (position >= 0) {
            wheelView.setValue(position);
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public final NumberPicker getWheelView() {
        return wheelView;
    }
}
