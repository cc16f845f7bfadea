/*
 * Runs a countdown timer whose length is chosen with a wheel time picker, showing the remaining
 * time as HH:mm:ss. The picker callback updates the hours, minutes and seconds fields and
 * recomputes totalMillis, which the start button reads each time it creates a new CountDownTimer.
 * The running flag tells that button whether to start or cancel. Reset and onDestroy cancel the
 * current timer, and the views come from ButterKnife binding.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

import java.util.Locale;

/**
 * 测试计时器类
 */
public class TestTimeActivity extends BaseActivity {

    @BindView(R.id.showtime)
    TextView showtime;

    @BindView(R.id.settime)
    TextView setTime;

    @BindView(R.id.reset)
    ImageView reset;

    @BindView(R.id.start)
    TextView start;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The default length is 10 minutes; the picker callback replaces these values.
     */
    private int hours = 0;
    private int minutes = 10;
    private int seconds = 0;
    /**
     * Countdown length in milliseconds, always derived from the hours, minutes and seconds fields.
     */
    private int totalMillis;
    private String timeText;
    /**
     * 0 means idle and 1 means counting; only the start and reset listeners change it.
     */
    private int running = 0;
    private CountDownTimer countDownTimer;
    private TimePicker timePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_time;
    }

    @Override
    protected void initViews() {
        //topbar标题
        topBar.setTitle("计时器");


        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image).setOnClickListener(v -> onBackClicked(v));


        timePicker = new TimePicker(activity);

        // 时间选择器
        timePicker.getWheelLayout().setTimeMode(1);

        String sTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        setTime.setText(sTime);
        showtime.setText(sTime);
        // Hours are left out because they are 0 at this point: 10 minutes gives (10 * 60 + 0) *
        // 1000 = 600000.
        totalMillis = ((minutes) * 60 + seconds) * 1000;

        initTimePicker();

        showBanner(bannerView);

        setTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //show 表示弹出时间选择
                timePicker.show();
            }
        });

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (running == 0) {
                    start.setText("停止计时");
                    // A fresh timer is built on every start from the current totalMillis, so a
                    // stopped countdown restarts from the full length rather than resuming.
                    countDownTimer = new CountDownTimer(totalMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // 每秒更新一次TextView的显示
                            long seconds = millisUntilFinished / 1000;
                            // These locals shadow the fields of the same name; for example 3725000
                            // ms gives 3725 s, 62 min and 1 h, then 2 min and 5 s after the
                            // remainders, shown as 01:02:05.
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            minutes = minutes % 60;
                            seconds = seconds % 60;
                            String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                            showtime.setText(timeText);
                        }

                        @Override
                        public void onFinish() {
                            // 倒计时结束时无操作

                        }
                    }.start();
                    running = 1;
                } else {
                    start.setText("开始计时");
                    countDownTimer.cancel();
                    running = 0;
                }

            }
        });

        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showtime.setText("00:00:00");
                // Only a timer that was started can be cancelled; before the first start only the
                // display is cleared.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    start.setText("开始计时");
                    running = 0;
                }
            }
        });
    }

    private void initTimePicker() {
        timePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
                hours = hour;
                minutes = minute;
                seconds = second;
                showtime.setText(timeText);
                setTime.setText(timeText);
                // For a pick of 1:02:05 this is 3600000 + (2 * 60 + 5) * 1000 = 3725000 ms.
                totalMillis = hours * 60 * 60 * 1000 + ((minutes) * 60 + seconds) * 1000;
            }

        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep ticking into the closed screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
