/*
 * Settings screen where the user picks one of five battery styles and one of five clock styles,
 * kept as ints under "battery_style" and "clock_style" in the "MyLife" preferences. initViews
 * builds the top bar and then runs initStyleSelection, which reads the saved values and checks the
 * matching boxes, before setupStyleListeners wires the frame clicks that move the check marks and
 * update the two style fields. saveStyles writes both fields back, reports RESULT_OK and closes
 * the screen. Every view is fetched through findViewCached, so each id is looked up once and then
 * reused.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.prefs.SpUtils;

import java.util.HashMap;

public final class ChangeStyleActivity extends BaseActivity {
    /**
     * The battery checkbox that is currently checked; a click handler unchecks this one before
     * pointing it at the new box, so only one box in the group stays checked.
     */
    private CheckBox checkBattery;
    /**
     * Holds 1 until initStyleSelection runs, and that 1 is passed as the fallback when no battery
     * style has been saved yet.
     */
    private int batteryStyle = 1;
    private CheckBox checkClock;
    /**
     * Same role as batteryStyle, but for the clock group; 1 is the fallback when nothing has been
     * saved.
     */
    private int clockStyle = 1;
    /**
     * Created in initStyleSelection and used again by saveStyles, so a save needs
     * initStyleSelection to have run first.
     */
    private SpUtils spUtils;
    /**
     * Maps view id to view; it is created on the first call to findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_style;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findViewCached(ViewIds.qtb_change_style)).setTitle("更换样式");
        ((QMUITopBarLayout)findViewCached(ViewIds.qtb_change_style)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back button closes the screen without writing preferences or setting a
                // result.
                ChangeStyleActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)findViewCached(ViewIds.qtb_change_style)).addRightImageButton(R.mipmap.ic_change_bg_sure, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With both styles at 1, the two values are saved at once; any other combination
                // goes to onNonDefaultSave instead of saving here.
                if (ChangeStyleActivity.this.batteryStyle == 1 && ChangeStyleActivity.this.clockStyle == 1) {
                    ChangeStyleActivity.this.saveStyles();
                } else {
                    ChangeStyleActivity.this.onNonDefaultSave();
                }
            }
        });
        // This must come before setupStyleListeners: the handlers call setChecked on checkBattery
        // and checkClock, which stay null until initStyleSelection assigns them.
        this.initStyleSelection();
        this.setupStyleListeners();
        this.showBanner((FrameLayout)findViewCached(ViewIds.fl_banner_change_style_container));
    }

    @Override
    protected void onConfirm() {
        this.saveStyles();
    }

    private final void initStyleSelection() {
        this.spUtils = new SpUtils(this, "MyLife");

        // The field's current value (1) is the fallback, so on a first run battery style 1 is
        // read.
        int batteryStyleSP = this.spUtils.getInt("battery_style", this.batteryStyle);
        this.batteryStyle = batteryStyleSP;
        // Only 2 through 5 get their own box; 1 and any other stored number fall to the default
        // branch and check cb_battery01.
        switch (batteryStyleSP) {
            case 3:
                this.checkBattery = (CheckBox)findViewCached(ViewIds.cb_battery03);
                break;
            case 4:
                this.checkBattery = (CheckBox)findViewCached(ViewIds.cb_battery04);
                break;
            case 5:
                this.checkBattery = (CheckBox)findViewCached(ViewIds.cb_battery05);
                break;
            case 2:
                this.checkBattery = (CheckBox)findViewCached(ViewIds.cb_battery02);
                break;
            default:
                this.checkBattery = (CheckBox)findViewCached(ViewIds.cb_battery01);
        }
        this.checkBattery.setChecked(true);

        // The clock style is read the same way as the battery style, with 1 as the fallback.
        int clockStyleSP = this.spUtils.getInt("clock_style", this.clockStyle);
        this.clockStyle = clockStyleSP;
        // As for the battery group, numbers other than 2 through 5 check cb_clock01.
        switch (clockStyleSP) {
            case 3:
                this.checkClock = (CheckBox)findViewCached(ViewIds.cb_clock03);
                break;
            case 4:
                this.checkClock = (CheckBox)findViewCached(ViewIds.cb_clock04);
                break;
            case 5:
                this.checkClock = (CheckBox)findViewCached(ViewIds.cb_clock05);
                break;
            case 2:
                this.checkClock = (CheckBox)findViewCached(ViewIds.cb_clock02);
                break;
            default:
                this.checkClock = (CheckBox)findViewCached(ViewIds.cb_clock01);
        }
        this.checkClock.setChecked(true);
    }

    private final void setupStyleListeners() {
        // One listener serves all five battery frames and tells them apart by comparing v with
        // each cached frame by reference. For example, with style 1 checked, a click on
        // fl_battery03 unchecks cb_battery01, checks cb_battery03, makes it checkBattery and sets
        // batteryStyle to 3.
        View.OnClickListener batteryClick = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_battery01)) {
                    // Clicking the frame of the style that is already checked changes nothing, so
                    // the box is never left unchecked.
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery01)).isChecked()) {
                        ChangeStyleActivity.this.checkBattery.setChecked(false);
                        ChangeStyleActivity.this.checkBattery = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery01);
                        ChangeStyleActivity.this.checkBattery.setChecked(true);
                        ChangeStyleActivity.this.batteryStyle = 1;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_battery02)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery02)).isChecked()) {
                        ChangeStyleActivity.this.checkBattery.setChecked(false);
                        ChangeStyleActivity.this.checkBattery = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery02);
                        ChangeStyleActivity.this.checkBattery.setChecked(true);
                        ChangeStyleActivity.this.batteryStyle = 2;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_battery03)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery03)).isChecked()) {
                        ChangeStyleActivity.this.checkBattery.setChecked(false);
                        ChangeStyleActivity.this.checkBattery = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery03);
                        ChangeStyleActivity.this.checkBattery.setChecked(true);
                        ChangeStyleActivity.this.batteryStyle = 3;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_battery04)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery04)).isChecked()) {
                        ChangeStyleActivity.this.checkBattery.setChecked(false);
                        ChangeStyleActivity.this.checkBattery = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery04);
                        ChangeStyleActivity.this.checkBattery.setChecked(true);
                        ChangeStyleActivity.this.batteryStyle = 4;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_battery05)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery05)).isChecked()) {
                        ChangeStyleActivity.this.checkBattery.setChecked(false);
                        ChangeStyleActivity.this.checkBattery = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_battery05);
                        ChangeStyleActivity.this.checkBattery.setChecked(true);
                        ChangeStyleActivity.this.batteryStyle = 5;
                    }
                }

            }
        };
        ((FrameLayout)this.findViewCached(ViewIds.fl_battery01)).setOnClickListener(batteryClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_battery02)).setOnClickListener(batteryClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_battery03)).setOnClickListener(batteryClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_battery04)).setOnClickListener(batteryClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_battery05)).setOnClickListener(batteryClick);
        // Same pattern as the battery listener, for the clock frames: each click moves checkClock
        // and sets clockStyle to a number from 1 to 5.
        View.OnClickListener clockClick = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_clock01)) {
                    // A click on the style that is already checked is ignored, as in the battery
                    // group.
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock01)).isChecked()) {
                        ChangeStyleActivity.this.checkClock.setChecked(false);
                        ChangeStyleActivity.this.checkClock = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock01);
                        ChangeStyleActivity.this.checkClock.setChecked(true);
                        ChangeStyleActivity.this.clockStyle = 1;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_clock02)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock02)).isChecked()) {
                        ChangeStyleActivity.this.checkClock.setChecked(false);
                        ChangeStyleActivity.this.checkClock = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock02);
                        ChangeStyleActivity.this.checkClock.setChecked(true);
                        ChangeStyleActivity.this.clockStyle = 2;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_clock03)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock03)).isChecked()) {
                        ChangeStyleActivity.this.checkClock.setChecked(false);
                        ChangeStyleActivity.this.checkClock = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock03);
                        ChangeStyleActivity.this.checkClock.setChecked(true);
                        ChangeStyleActivity.this.clockStyle = 3;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_clock04)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock04)).isChecked()) {
                        ChangeStyleActivity.this.checkClock.setChecked(false);
                        ChangeStyleActivity.this.checkClock = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock04);
                        ChangeStyleActivity.this.checkClock.setChecked(true);
                        ChangeStyleActivity.this.clockStyle = 4;
                    }
                } else if (v == (FrameLayout)ChangeStyleActivity.this.findViewCached(ViewIds.fl_clock05)) {
                    if (!((CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock05)).isChecked()) {
                        ChangeStyleActivity.this.checkClock.setChecked(false);
                        ChangeStyleActivity.this.checkClock = (CheckBox)ChangeStyleActivity.this.findViewCached(ViewIds.cb_clock05);
                        ChangeStyleActivity.this.checkClock.setChecked(true);
                        ChangeStyleActivity.this.clockStyle = 5;
                    }
                }

            }
        };
        ((FrameLayout)this.findViewCached(ViewIds.fl_clock01)).setOnClickListener(clockClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_clock02)).setOnClickListener(clockClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_clock03)).setOnClickListener(clockClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_clock04)).setOnClickListener(clockClick);
        ((FrameLayout)this.findViewCached(ViewIds.fl_clock05)).setOnClickListener(clockClick);
    }

    /**
     * Writes the in-memory selections, which are only changed by the click handlers and
     * initStyleSelection, so whatever is checked on screen is what gets stored.
     */
    private final void saveStyles() {
        this.spUtils.putInt("battery_style", this.batteryStyle);
        this.spUtils.putInt("clock_style", this.clockStyle);
        // RESULT_OK tells the caller the styles were saved.
        this.setResult(RESULT_OK);
        // setResult comes before finish so the caller receives RESULT_OK.
        this.finish();
    }

    // Looks up a view by id, caching the result
    public View findViewCached(int id) {
        // The map is created on the first lookup, so this works even when called before any other
        // code touches viewCache.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key, and a missing key returns null.
        View view = viewCache.get(id);
        // If findViewById returned null, that null is stored, and the next call finds null again
        // and repeats the lookup, so only views that were actually found are reused.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
