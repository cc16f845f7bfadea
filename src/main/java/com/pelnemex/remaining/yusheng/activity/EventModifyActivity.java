/*
 * Lets the user create a new life event or edit an existing one, writes it through LitePal and
 * hands it back to the caller. initViews picks the mode from the "MyLifeEventModel" intent extra:
 * without such a model it builds a fresh one with a default icon and unit, otherwise it fills the
 * form from the model it was given. A bottom-sheet grid of preset events sets the icon and name,
 * and a wheel picker sets the time unit; both write into the shared model field. The save button
 * runs validateInput, which copies the form into the model, and calls performSave only when that
 * returns true; saveEvent, run from onSaveClick, then inserts or updates depending on isNew and
 * returns the model with RESULT_OK.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.adapter.EventPickerAdapter;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.entity.EventModel;
import com.pelnemex.remaining.yusheng.entity.MyLifeEventModel;
import com.pelnemex.remaining.yusheng.prefs.AppDataUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.litepal.LitePal;

public final class EventModifyActivity extends BaseActivity {
    /**
     * Event being edited; set once in initViews and then read and written by the picker handlers,
     * validateInput and saveEvent, so it must be assigned before any of them run.
     */
    private MyLifeEventModel model;
    private OptionPicker unitPicker;
    private BottomSheetDialog iconDialog;
    /**
     * Stays true only when initViews received no model to edit; saveEvent uses it to choose insert
     * or update.
     */
    private boolean isNew = true;
    /**
     * Zero-based unit index derived from the model's flag in fillFields.
     */
    private int flagIndex;
    private HashMap viewCache;

    /**
     * Copies the name and both frequency numbers from the form into the model, stopping at the
     * first empty required field with a toast and returning false. Values already copied stay in
     * the model even when a later check fails, so the model can hold a new name while the save is
     * refused. The icon and unit flag are not read here, because the pickers store them in the
     * model directly.
     */
    private final boolean validateInput() {
        EditText input = (EditText) this.getView(ViewIds.et_event);
        this.model.setEvent(input.getText().toString());

        if (TextUtils.isEmpty(this.model.getEvent())) {
            Toast.makeText(this, "请输入事件名称！", Toast.LENGTH_LONG).show();
            return false;
        } else {
            input = (EditText) this.getView(ViewIds.et_event_num);
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入事件频率！", Toast.LENGTH_LONG).show();
                return false;
            } else {
                this.model.setFrequency(Integer.parseInt(text));
                input = (EditText) this.getView(ViewIds.et_event_num1);
                text = input.getText().toString();
                // 未填写时默认为 1
                if (TextUtils.isEmpty(text)) {
                    this.model.setFrequencyFlag(1);
                } else {
                    this.model.setFrequencyFlag(Integer.parseInt(text));
                }

                return true;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_modify;
    }

    /**
     * Builds the icon sheet and the unit picker once; initViews calls it before wiring the icon
     * button and unit label, whose click handlers show iconDialog and unitPicker.
     */
    private final void setupPickers() {
        this.iconDialog = new BottomSheetDialog(this, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_picker, null);
        final EventPickerAdapter adapter = new EventPickerAdapter(AppDataUtils.getEvents());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View itemView, int position) {
                // Choosing a preset closes the sheet, shows its icon resolved by name from the
                // mipmap resources, puts its title into the name field and stores the icon name in
                // the model; the name reaches the model only later, in validateInput.
                iconDialog.dismiss();
                EventModel item = adapter.getItem(position);
                ((QMUIAlphaImageButton) EventModifyActivity.this.getView(ViewIds.btn_event_icon)).setImageResource(EventModifyActivity.this.getResources().getIdentifier(item.getIcon(), "mipmap", EventModifyActivity.this.getPackageName()));
                ((EditText) EventModifyActivity.this.getView(ViewIds.et_event)).setText(item.getTitle());
                model.setIcon(item.getIcon());
            }
        });
        RecyclerView recycler = dialogView.findViewById(ViewIds.recycler_event_picker);
        // Two spans, horizontal, so the icons sit in two rows that scroll sideways.
        recycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);

        this.iconDialog.setContentView(dialogView);
        this.unitPicker = new OptionPicker(this);

        // The stored flag is the option index plus one, so 日, 周, 月 and 年 become 1 to 4; picking 月
        // at index 2 stores flag 3, which fillFields turns back into 月.
        this.unitPicker.setData("日", "周", "月", "年");

        this.unitPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int index, Object item) {
                TextView unitView = (TextView) EventModifyActivity.this.getView(ViewIds.tv_event_num);
                unitView.setText(item.toString());
                model.setFlag(index + 1);
            }
        });
    }

    /**
     * Persists the validated model: a new one is inserted with save(), while an existing one has
     * only its five editable columns updated on the row with its id. Either way the model goes
     * back in the result intent under the same key it arrived under, the result is RESULT_OK and
     * the screen closes.
     */
    private final void saveEvent() {
        String tip;
        if (this.isNew) {
            this.model.save();
            tip = "保存成功！";
        } else {
            ContentValues values = new ContentValues();
            values.put("icon", this.model.getIcon());
            values.put("event", this.model.getEvent());
            values.put("frequency", this.model.getFrequency());
            values.put("frequencyFlag", this.model.getFrequencyFlag());
            values.put("flag", this.model.getFlag());
            LitePal.update(MyLifeEventModel.class, values, this.model.getId());
            tip = "修改成功！";
        }

        Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();

        intent.putExtra("MyLifeEventModel", this.model);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Copies every field of an existing model into the form, resolving the icon name to a mipmap
     * id the same way the preset picker does.
     */
    private final void fillFields() {
        ((QMUIAlphaImageButton) this.getView(ViewIds.btn_event_icon)).setImageResource(this.getResources().getIdentifier(this.model.getIcon(), "mipmap", this.getPackageName()));

        String event = this.model.getEvent();
        ((EditText) this.getView(ViewIds.et_event)).setText(event);

        int frequency = this.model.getFrequency();
        ((EditText) this.getView(ViewIds.et_event_num)).setText(String.valueOf(frequency));

        int frequencyFlag = this.model.getFrequencyFlag();
        ((EditText) this.getView(ViewIds.et_event_num1)).setText(String.valueOf(frequencyFlag));

        // flag 1..4 对应 日/周/月/年
        this.flagIndex = this.model.getFlag() - 1;
        // A flag of 3 gives index 2 and the label 月; a flag outside 1 to 4 matches no case and
        // leaves the label as the layout set it.
        switch (this.flagIndex) {
            case 0:
                TextView unitView = (TextView) this.getView(ViewIds.tv_event_num);
                unitView.setText("日");
                break;
            case 1:
                unitView = (TextView) this.getView(ViewIds.tv_event_num);
                unitView.setText("周");
                break;
            case 2:
                unitView = (TextView) this.getView(ViewIds.tv_event_num);
                unitView.setText("月");
                break;
            case 3:
                unitView = (TextView) this.getView(ViewIds.tv_event_num);
                unitView.setText("年");
        }

    }

    /**
     * Wires the back and save buttons, picks add or edit mode from the intent extra, then builds
     * the pickers and hooks the icon button and unit label to them; the banner is shown last.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.getView(ViewIds.topBar)).addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EventModifyActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.getView(ViewIds.topBar)).addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (validateInput()) {
                    performSave();
                }

            }
        });
        Serializable value = this.getIntent().getSerializableExtra("MyLifeEventModel");
        boolean createNew = false;
        // A missing extra also lands here, since instanceof is false for null.
        // AppDataUtils.getEvents() must return at least one entry, because a new event takes the
        // first preset's icon; its flag starts at 1 (日) and its text fields stay empty, so
        // validateInput refuses to save until they are filled.
        if (!(value instanceof MyLifeEventModel)) {
            ((QMUITopBarLayout) this.getView(ViewIds.topBar)).setTitle("添加事件");
            createNew = true;
            this.model = new MyLifeEventModel();

            EventModel firstEvent = AppDataUtils.getEvents().get(0);
            this.model.setIcon(firstEvent.getIcon());

            this.model.setFlag(1);
        } else {
            ((QMUITopBarLayout) this.getView(ViewIds.topBar)).setTitle("修改事件");
            this.model = (MyLifeEventModel) value;
            this.fillFields();
        }

        this.isNew = createNew;
        this.setupPickers();
        ((QMUIAlphaImageButton) this.getView(ViewIds.btn_event_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                iconDialog.show();
            }
        });
        ((TextView) this.getView(ViewIds.tv_event_num)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                unitPicker.show();
            }
        });
        FrameLayout bannerView = (FrameLayout) this.getView(ViewIds.bannerView);
        this.showBanner(bannerView);
    }

    /**
     * Saving goes straight to saveEvent; the input is not checked again here.
     */
    @Override
    protected void onSaveClick() {
        this.saveEvent();
    }

    // 缓存已查找过的视图
    public View getView(int id) {
        // Views are looked up once per id and kept in a lazily created map keyed by the boxed id.
        // A lookup that finds nothing stores null, and because get then returns null again, that
        // id is searched afresh on every later call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
