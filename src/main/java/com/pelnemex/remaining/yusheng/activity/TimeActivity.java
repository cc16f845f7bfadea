/*
 * Backs a time unit converter screen: the user types a number, picks a source and a target unit
 * from two picker dialogs, and taps a convert control to see the result. The two chosen unit
 * indices are held in fields. The picker callbacks update them and convert() reads them. Picking a
 * different unit or editing the input clears the result text, so an old answer is not left beside
 * changed settings. convert() parses the input and passes it through a chain of single-step
 * helpers, each multiplying or dividing by a fixed factor between neighbouring units. It writes
 * the value rounded to two decimals, and tapping the result copies it.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.App;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

import ui.picker.core.dialog.ItemPickerDialog;
import ui.picker.core.dialog.listener.OnItemPickListener;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * getLayoutId and initViews override BaseActivity hooks; showBanner and showFailTip are also taken
 * from the base class rather than defined here.
 */
public final class TimeActivity extends BaseActivity {
    // Unit indices: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second, 6 millisecond
    private int fromUnit;
    /**
     * Starts at month while fromUnit defaults to 0, so converting without touching either picker
     * goes from years to months, e.g. 2 gives 24.
     */
    private int toUnit = 1;

    /**
     * Raw map from boxed view id to View, created lazily by getView and kept for the life of this
     * activity instance.
     */
    private HashMap viewCache;

    /**
     * Looks the id up in the cache first and calls findViewById only on a miss, storing what it
     * found. A null lookup is stored too, but since get then returns null again, a missing view is
     * searched for on every call rather than remembered.
     */
    public View getView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Builds a fresh DecimalFormat for the default locale on each call with at most two fraction
     * digits; trailing zeros are dropped and the default pattern adds grouping, so in an English
     * locale 1234.5 shows as 1,234.5 and 0.08333 as 0.08.
     */
    private final String formatNumber(double value) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    /**
     * The twelve helpers form a ladder of neighbouring units; going toward smaller units
     * multiplies and going back divides by the same factor, so each pair undoes the other.
     */
    private final double yearsToMonths(double value) {
        return value * 12.D;
    }

    /**
     * A month is fixed at 30 days here, so any path through both year and month steps counts a
     * year as 12 × 30 = 360 days, e.g. 1 year to hours is 12 × 30 × 24 = 8640.
     */
    private final double monthsToDays(double value) {
        return value * 30.D;
    }

    private final double daysToHours(double value) {
        return value * 24.D;
    }

    private final double hoursToMinutes(double value) {
        return value * 60.D;
    }

    private final double minutesToSeconds(double value) {
        return value * 60.D;
    }

    private final double secondsToMillis(double value) {
        return value * 1000.D;
    }

    /**
     * The dividing helpers never round; rounding happens only once, in formatNumber, when the
     * final value is displayed.
     */
    private final double millisToSeconds(double value) {
        return value / 1000.D;
    }

    private final double secondsToMinutes(double value) {
        return value / 60.D;
    }

    private final double minutesToHours(double value) {
        return value / 60.D;
    }

    private final double hoursToDays(double value) {
        return value / 24.D;
    }

    private final double daysToMonths(double value) {
        return value / 30.D;
    }

    private final double monthsToYears(double value) {
        return value / 12.D;
    }

    @Override
    protected int getLayoutId() {
        // The views fetched through ViewIds in this class are looked up in this layout.
        return R.layout.activity_time;
    }

    /**
     * Wires every control once: title and back button, the banner container, both unit pickers,
     * the input watcher, the convert action and copy-on-tap for the result.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.getView(ViewIds.top_bar)).setTitle("时间换算");
        ((QMUITopBarLayout)this.getView(ViewIds.top_bar)).addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back button only closes this screen; the chosen units and input exist only
                // in this instance and are not saved.
                TimeActivity.this.finish();
            }
        });
        // The banner is placed into this container by the base class's showBanner.
        showBanner((FrameLayout) this.getView(ViewIds.fl_container));
        ((QMUIAlphaTextView)this.getView(ViewIds.tv_time1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemPickerDialog picker = new ItemPickerDialog(TimeActivity.this);
                // Item order must match the index mapping in the comment on fromUnit and toUnit,
                // because onItemPicked hands back the position and convert() switches on it.
                picker.setItems(new String[]{"年", "月", "日", "时", "分", "秒", "毫秒"});
                QMUIAlphaTextView unitView = (QMUIAlphaTextView)TimeActivity.this.getView(ViewIds.tv_time1);
                // Preselects the entry that matches the label currently shown, so reopening the
                // picker starts on the current unit.
                picker.setSelectedItem(unitView.getText().toString());
                picker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public final void onItemPicked(int index, Object item) {
                        // Re-picking the same unit does nothing and keeps any result already
                        // shown; a different unit updates the index and the label and clears the
                        // result, which was computed for the old unit.
                        if (fromUnit != index) {
                            fromUnit = index;
                            QMUIAlphaTextView selectedView = (QMUIAlphaTextView)TimeActivity.this.getView(ViewIds.tv_time1);
                            selectedView.setText(item.toString());
                            TextView resultView = (TextView)TimeActivity.this.getView(ViewIds.tv_time);
                            resultView.setText("");
                        }

                    }
                });
                picker.show();
            }
        });
        ((QMUIAlphaTextView)this.getView(ViewIds.tv_time2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemPickerDialog picker = new ItemPickerDialog(TimeActivity.this);
                picker.setItems(new String[]{"年", "月", "日", "时", "分", "秒", "毫秒"});
                QMUIAlphaTextView unitView = (QMUIAlphaTextView)TimeActivity.this.getView(ViewIds.tv_time2);
                // Same flow as the source picker, but seeded from and writing to the target label.
                picker.setSelectedItem(unitView.getText().toString());
                picker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        // Mirrors the source picker's callback, updating toUnit instead.
                        if (toUnit != index) {
                            toUnit = index;
                            QMUIAlphaTextView textView = (QMUIAlphaTextView)TimeActivity.this.getView(ViewIds.tv_time2);
                            textView.setText(item.toString());
                            TextView resultView = (TextView) TimeActivity.this.getView(ViewIds.tv_time);
                            resultView.setText("");
                        }

                    }
                });
                picker.show();
            }
        });

        ((EditText) this.getView(ViewIds.et_time)).addTextChangedListener(new TextWatcher() {
            // Any edit, including emptying the field, blanks the result, so a shown value cannot
            // belong to older input text.
            public void afterTextChanged(Editable editable) {
                TextView resultView = (TextView) TimeActivity.this.getView(ViewIds.tv_time);
                resultView.setText("");
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((TextView)this.getView(ViewIds.tv_convert)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Conversion runs only on this explicit tap, never while the user types.
                convert();
            }
        });
        ((TextView)this.getView(ViewIds.tv_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView resultView = (TextView) TimeActivity.this.getView(ViewIds.tv_time);
                final String resultText = resultView.getText().toString();
                // Copies only when there is text, so a result blanked by a unit change or an edit
                // is not copied.
                if(resultText.length() > 0){
                    App.getContext().copyToClipboard(resultText);
                }
            }
        });
    }

    /**
     * Reads the input, checks it, then either shows it unchanged when both units match or chooses
     * a helper chain by fromUnit and then toUnit. Each inner case sets textView and result and
     * breaks out of the labeled block to the single setText at the end. Every inner switch ends in
     * break or return, so no case falls through into the next outer case.
     */
    private final void convert() {
        EditText timeInput = (EditText) this.getView(ViewIds.et_time);
        String input = timeInput.getText().toString();
        // Only an empty string and a lone dot are rejected here; any other text goes straight to
        // Double.parseDouble in the branches below.
        if (input.length() != 0 && !input.equals(".")) {
            TextView textView;
            double result;
            converted: {
                // Equal units skip parsing and formatting entirely, so the result shows the raw
                // input, e.g. 1.23456 stays 1.23456 instead of becoming 1.23.
                if (this.fromUnit == this.toUnit) {
                    textView = (TextView)this.getView(ViewIds.tv_time);
                    timeInput = (EditText) this.getView(ViewIds.et_time);
                    textView.setText(timeInput.getText());
                    return;
                } else {
                    double step;
                    // Conversions between units that are not neighbours pass through every unit in
                    // between, so the factors multiply: minutes to days is /60 then /24.
                    switch(this.fromUnit) {
                        case 0:
                            switch(this.toUnit) {
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // Years are the largest unit, so each target from here only
                                    // multiplies.
                                    result = this.yearsToMonths(Double.parseDouble(input));
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.monthsToDays(this.yearsToMonths(Double.parseDouble(input)));
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.daysToHours(this.monthsToDays(this.yearsToMonths(Double.parseDouble(input))));
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // e.g. 1 year: 12 months, 360 days, 8640 hours, 518400
                                    // minutes.
                                    result = this.hoursToMinutes(this.daysToHours(this.monthsToDays(this.yearsToMonths(Double.parseDouble(input)))));
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(this.monthsToDays(this.yearsToMonths(Double.parseDouble(input))))));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMillis(this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(this.monthsToDays(this.yearsToMonths(Double.parseDouble(input)))))));
                                    break converted;
                                // These defaults are reached only when toUnit equals fromUnit,
                                // which was handled above, or lies outside 0 to 6; returning
                                // leaves the result text as it was.
                                default:
                                    return;
                            }
                        // From months, the path toward years divides by 12 and the paths toward
                        // smaller units start at 30 days per month.
                        case 1:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = Double.parseDouble(input);
                                    // e.g. 18 months gives 1.5 years.
                                    result = this.monthsToYears(step);
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.monthsToDays(Double.parseDouble(input));
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.daysToHours(this.monthsToDays(Double.parseDouble(input)));
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.hoursToMinutes(this.daysToHours(this.monthsToDays(Double.parseDouble(input))));
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(this.monthsToDays(Double.parseDouble(input)))));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMillis(this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(this.monthsToDays(Double.parseDouble(input))))));
                                    break converted;
                                default:
                                    return;
                            }
                        case 2:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // Days to years goes through months, so 360 days is exactly 1,
                                    // while 365 days gives 365 / 30 / 12 ≈ 1.0139, shown as 1.01.
                                    result = this.monthsToYears(this.daysToMonths(Double.parseDouble(input)));
                                    break converted;
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.daysToMonths(Double.parseDouble(input));
                                    result = step;
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.daysToHours(Double.parseDouble(input));
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.hoursToMinutes(this.daysToHours(Double.parseDouble(input)));
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(Double.parseDouble(input))));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMillis(this.minutesToSeconds(this.hoursToMinutes(this.daysToHours(Double.parseDouble(input)))));
                                    break converted;
                                default:
                                    return;
                            }
                        case 3:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // Upward paths from hours first reach days, then reuse the
                                    // days-to-months and months-to-years steps; 8640 hours gives
                                    // exactly 1 year.
                                    step = this.hoursToDays(Double.parseDouble(input));
                                    result = this.monthsToYears(this.daysToMonths(step));
                                    break converted;
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.daysToMonths(this.hoursToDays(Double.parseDouble(input)));
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.hoursToDays(Double.parseDouble(input));
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.hoursToMinutes(Double.parseDouble(input));
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToSeconds(this.hoursToMinutes(Double.parseDouble(input)));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMillis(this.minutesToSeconds(this.hoursToMinutes(Double.parseDouble(input))));
                                    break converted;
                                default:
                                    return;
                            }
                        case 4:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.minutesToHours(Double.parseDouble(input));
                                    step = this.hoursToDays(step);
                                    // e.g. 525600 minutes becomes 8760 hours, then 365 days, then
                                    // 365 / 30 / 12 ≈ 1.0139 years.
                                    result = this.monthsToYears(this.daysToMonths(step));
                                    break converted;
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.minutesToHours(Double.parseDouble(input));
                                    result = this.daysToMonths(this.hoursToDays(step));
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.minutesToHours(Double.parseDouble(input));
                                    result = this.hoursToDays(step);
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // e.g. 90 minutes gives 1.5 hours.
                                    result = this.minutesToHours(Double.parseDouble(input));
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToSeconds(Double.parseDouble(input));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMillis(this.minutesToSeconds(Double.parseDouble(input)));
                                    break converted;
                                default:
                                    return;
                            }
                        case 5:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.secondsToMinutes(Double.parseDouble(input));
                                    step = this.minutesToHours(step);
                                    step = this.hoursToDays(step);
                                    // e.g. 31104000 seconds climbs through 518400 minutes and 8640
                                    // hours to 360 days, and so to exactly 1 year.
                                    result = this.monthsToYears(this.daysToMonths(step));
                                    break converted;
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.secondsToMinutes(Double.parseDouble(input));
                                    step = this.minutesToHours(step);
                                    result = this.daysToMonths(this.hoursToDays(step));
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.secondsToMinutes(Double.parseDouble(input));
                                    // result first holds hours and is then overwritten with days;
                                    // 86400 seconds gives 1440 minutes, 24 hours, then 1 day.
                                    result = this.minutesToHours(step);
                                    result = this.hoursToDays(result);
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.minutesToHours(this.secondsToMinutes(Double.parseDouble(input)));
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    result = this.secondsToMinutes(Double.parseDouble(input));
                                    break converted;
                                case 6:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // e.g. 2.5 seconds gives 2500 milliseconds.
                                    result = this.secondsToMillis(Double.parseDouble(input));
                                    break converted;
                                default:
                                    return;
                            }
                        case 6:
                            switch(this.toUnit) {
                                case 0:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // Milliseconds have the longest chain, five divisions up to
                                    // years, so small inputs often round to 0 in the two-decimal
                                    // display: 1000 ms is about 3.2e-8 years and shows as 0.
                                    step = this.millisToSeconds(Double.parseDouble(input));
                                    step = this.secondsToMinutes(step);
                                    step = this.minutesToHours(step);
                                    step = this.hoursToDays(step);
                                    result = this.monthsToYears(this.daysToMonths(step));
                                    break converted;
                                case 1:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.millisToSeconds(Double.parseDouble(input));
                                    step = this.secondsToMinutes(step);
                                    step = this.minutesToHours(step);
                                    result = this.daysToMonths(this.hoursToDays(step));
                                    break converted;
                                case 2:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.millisToSeconds(Double.parseDouble(input));
                                    step = this.secondsToMinutes(step);
                                    // As with seconds, result holds hours first and is then
                                    // replaced by days.
                                    result = this.minutesToHours(step);
                                    result = this.hoursToDays(result);
                                    break converted;
                                case 3:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.millisToSeconds(Double.parseDouble(input));
                                    result = this.secondsToMinutes(step);
                                    result = this.minutesToHours(result);
                                    break converted;
                                case 4:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    step = this.millisToSeconds(Double.parseDouble(input));
                                    // e.g. 5000 ms is 5 seconds and 0.0833 minutes, displayed as
                                    // 0.08.
                                    result = this.secondsToMinutes(step);
                                    break converted;
                                case 5:
                                    textView = (TextView)this.getView(ViewIds.tv_time);
                                    // e.g. 1500 ms gives 1.5 seconds.
                                    result = this.millisToSeconds(Double.parseDouble(input));
                                    break converted;
                                default:
                                    return;
                            }
                        // A fromUnit outside 0 to 6 leaves the result unchanged.
                        default:
                            return;
                    }
                }
            }
            // Reached only through break converted, so textView and result are always assigned
            // here. Rounding to two decimals happens only now, after the whole chain, so
            // intermediate steps keep full double precision.
            textView.setText(formatNumber(result));
            return;
        }else {
            // Empty or dot-only input shows a failure tip anchored to the top bar and does not
            // touch the result text.
            showFailTip((QMUITopBarLayout) getView(ViewIds.top_bar), "请输入时间");
        }

    }
}
