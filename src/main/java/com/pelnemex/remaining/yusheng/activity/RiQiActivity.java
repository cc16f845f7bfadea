/*
 * Computes the number of days between two dates the user picks. Tapping either date label opens a
 * date picker preset to today and writes the choice back as a year-month-day label. The start
 * button parses both labels with a matching pattern, stores the millisecond values, and shows the
 * whole-day difference or a tip. The screen also lists the entries from XingZuoModel.getData in a
 * vertical RecyclerView and shows a banner ad in its container.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.app.DatePickerDialog;
import android.icu.util.Calendar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.adapter.XingZuoAdapter;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.entity.XingZuoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RiQiActivity extends BaseActivity {
    @BindView(R.id.tv_kaishiriqi)
    TextView startDate;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.tv_jieshuriqi)
    TextView endDate;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_tianshu)
    TextView days;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private XingZuoAdapter adapter;
    /**
     * Milliseconds of the last parsed start and end labels; only the start button sets them.
     */
    private long startMillis;
    private long endMillis;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riqi;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("日期计算器");
        // The left button finishes the activity through onBackClick.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image)
                .setOnClickListener(view -> onBackClick(view));

        adapter = new XingZuoAdapter(XingZuoModel.getData());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        //开始日期
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // android.icu.util.Calendar supplies today's date and needs API level 24 or
                // higher.
                Calendar instance = Calendar.getInstance();
                int y1 = instance.get(Calendar.YEAR);
                int m1 = instance.get(Calendar.MONTH);
                int d1 = instance.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(RiQiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so one is added and a month of 0 is
                        // written as 1; the label layout matches the pattern the start button
                        // parses.
                        startDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, y1, m1, d1);

                dialog.show();
            }
        });
        //结束日期
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar instance = Calendar.getInstance();
                int y2 = instance.get(Calendar.YEAR);
                int m2 = instance.get(Calendar.MONTH);
                int d2 = instance.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(RiQiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        endDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, y2, m2, d2);
                dialog.show();
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either label does not parse, a tip asks for the dates and days keeps its
                // previous value.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                // The pattern also accepts one-digit months and days, because literal characters
                // separate the fields.
                try {
                    // The start label is parsed first, so a bad start label skips the end label
                    // and keeps the previous endMillis.
                    startMillis = simpleDateFormat.parse(startDate.getText().toString()).getTime();
                    Log.d("TAG", "开始时间: " + startMillis);

                    endMillis = simpleDateFormat.parse(endDate.getText().toString()).getTime();
                    Log.d("TAG", "结束时间: " + endMillis);

                    // The three checks are exclusive; a start after the end only shows a tip and
                    // leaves the days label as it was.
                    if (startMillis > endMillis) {
                        showFailTip(topBar, "开始日期不能大于结束日期");
                    }
                    if (endMillis == startMillis) {
                        days.setText("0");
                    }
                    if (endMillis > startMillis) {
                        // Whole days, rounded so a daylight-saving hour does not lose a day: for
                        // example 172,800,000 ms divided by 86,400,000 gives 2.
                        long day = Math.round((endMillis - startMillis) / (1000 * 60 * 60 * 24.0));
                        days.setText("" + day);
                        Log.d("TAG", "相差: " + day);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    showFailTip(topBar, "请选择日期");
                }

            }
        });

        // 加载横幅广告
        showBanner(bannerView);
    }
}
