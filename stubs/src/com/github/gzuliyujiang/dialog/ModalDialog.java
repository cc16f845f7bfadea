/*
 * Stand-in for gzu-liyujiang's AndroidPicker (WheelPicker), which no registry serves: the
 * members the app calls, on Android's own widgets.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** A dialog with a body and a confirm button that hands the choice on. */
public abstract class ModalDialog extends Dialog {

    /**
     * This has only a confirm button under the body, while AndroidPicker's ModalDialog also has a
     * title and a cancel button.
     */
    public ModalDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createBodyView(activity));
        Button ok = new Button(activity);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        content.addView(ok);
        setContentView(content);
    }

    protected abstract View createBodyView(Activity activity);

    protected abstract void onOk();
}
