/*
 * Lets the user pick a birth date and enter a forecast age, stores both through SpUtils under the
 * "MyLife" name, and then either runs first-time data setup or notifies other screens. initViews
 * builds the date picker first, which loads saved values into the fields and the views. The save
 * button runs checkInput and, only if it passes, persistSettings, which writes the fields back.
 * After loading, the birthday fields change only in the picker callback and forecastAge only in
 * checkInput. Views are looked up through a lazily filled id-to-view map.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnemex.remaining.yusheng.MainActivity;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.entity.MessageEvent;
import com.pelnemex.remaining.yusheng.prefs.AppDataUtils;
import com.pelnemex.remaining.yusheng.prefs.SpUtils;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 设置生日类
 */
public final class SetDateActivity extends BaseActivity {

    private DatePicker picker;
    private int birthdayMonth;
    private int birthdayDay;
    private int birthdayYear;
    /**
     * Empty until a saved value is loaded or a date is picked; checkInput refuses to save while it
     * is empty.
     */
    private String birthday = "";
    private int forecastAge;
    private SpUtils spUtils;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_date;
    }

    @Override
    protected void initViews() {
        //初始化日期控件
        initDatePicker();
        //选择生日日期
        findCachedViewById(ViewIds.tv_set_date_birthday).setOnClickListener(v->picker.show());

        // An absent extra yields 0, which persistSettings treats as the first-time setup path.
        int flag = getIntent().getIntExtra("flag", 0);

        findCachedViewById(ViewIds.tv_save_settings).setOnClickListener(v->{
            if (checkInput()){
                persistSettings(flag);
            }
        });

        showBanner((FrameLayout) findCachedViewById(ViewIds.fl_feed));
    }

    /**
     * 初始化日期控件
     */
    private void initDatePicker() {
        //获取现在的日期
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        spUtils = new SpUtils(this,"MyLife");

        //获取之前保存的日期数据
        birthday = spUtils.getString("birthday",birthday);
        // Without saved values the year, month and day default to today, with the month shifted
        // from Calendar's 0-based value to 1-12.
        birthdayYear = spUtils.getInt("birthday_year",nowYear);
        birthdayMonth = spUtils.getInt("birthday_month",nowMonth);
        birthdayDay = spUtils.getInt("birthday_day",nowDay);
        forecastAge = spUtils.getInt("forecast_age",forecastAge);

        ((TextView) findCachedViewById(ViewIds.tv_set_date_birthday)).setText(birthday);
        if (forecastAge > 0)
            ((EditText) findCachedViewById(ViewIds.et_set_date_forecast_age)).setText(String.valueOf(forecastAge));

        picker = new DatePicker(this);
        //起始日期为今天往前 120 年
        DateEntity startTime = DateEntity.today();
        // The picker range runs from this date, 120 years back, up to today, and today is also
        // passed as the third argument.
        startTime.setYear(startTime.getYear() - 120);
        DateEntity endTime = DateEntity.today();
        picker.getWheelLayout().setRange(startTime, endTime,endTime);

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Built without zero padding, so a picked year 1990, month 3, day 5 becomes
                // "1990-3-5".
                birthday = year+"-"+month+"-"+day;
                birthdayYear = year;
                birthdayMonth = month;
                birthdayDay = day;

                ((TextView) findCachedViewById(ViewIds.tv_set_date_birthday)).setText(birthday);
            }
        });
    }

    /**
     * 保存设置
     * @param flag 为 0 时表示首次设置
     */
    private void persistSettings(int flag) {
        //保存数据
        spUtils.putString("birthday",birthday);
        spUtils.putInt("birthday_year",birthdayYear);
        spUtils.putInt("birthday_month",birthdayMonth);
        spUtils.putInt("birthday_day",birthdayDay);
        // forecastAge holds the value parsed by checkInput, which must run before this method.
        spUtils.putInt("forecast_age", forecastAge);

        if (flag == 0){
            showLoadingDialog("初始化中...");
            //子线程中初始化数据，完成后回到主线程跳转首页
            new Thread(() -> {
                AppDataUtils.initData();
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    Toast.makeText(this, "设置成功！", Toast.LENGTH_LONG).show();
                    AnkoInternals.internalStartActivity(this, MainActivity.class, new Pair[0]);
                    finish();
                });
            }).start();
        }else {
            //更新数据并通知其他页面更新数据
            EventBus.getDefault().post(MessageEvent.refreshEvent(AppDataUtils.getData(this)));
            Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * 输入检测
     */
    private boolean checkInput(){
        String errorTips = "";
        if (TextUtils.isEmpty(birthday)){
            errorTips = "请选择你的出生日期！";
        }else {
            String forecastAgeStr = ((EditText) findCachedViewById(ViewIds.et_set_date_forecast_age)).getText().toString();
            if (TextUtils.isEmpty(forecastAgeStr)){
                errorTips = "请设置你的预测年龄！";
            }else {
                // The parsed age is stored in the field before the range check, so a value of 0 or
                // less is written here and only then rejected.
                this.forecastAge = Integer.parseInt(forecastAgeStr);
                if (forecastAge <= 0){
                    errorTips = "预测年龄必须大于0岁！";
                }else {
                    return true;
                }
            }
        }
        // Reached only when one of the three checks failed, so errorTips is never empty here.
        Toast.makeText(this, errorTips, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * 按 id 查找控件并缓存
     */
    public View findCachedViewById(int id) {
        // The map is created on first use; a null lookup result is stored too, but since get
        // returns null for it the view is searched for again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
