/*
 * Runs a focus countdown. The top-bar button opens a dialog that sets the length in minutes, and
 * the bottom button either starts a countdown or, while one runs, asks whether to give up. The
 * button's text doubles as the running flag: startCountdown sets it to "放弃" and stopCountdown sets
 * it back to "开始关注". A tap only records pendingAction and calls requestUpdate, and the runnable
 * posted in onVisible acts on it and resets it. stopCountdown cancels the TomatoTimer and the tick
 * Timer, and onStop calls it, so no countdown outlives the screen being stopped.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.BaseFragment;
import com.pelnemex.remaining.yusheng.prefs.TomatoTimer;

import java.util.Timer;
import java.util.TimerTask;

public class Tab2Frament extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.cancel)
    Button btnCancel;
    private TimerTask tickTask;
    private Timer tickTimer;
    private Handler uiHandler;
    private TomatoTimer tomatoTimer;


    /**
     * -1 means nothing is pending; 1 means the bottom button was tapped and onVisible should start
     * the countdown or offer to stop it.
     */
    private int pendingAction = -1;

    private int pendingValue = -1;

    /**
     * Read only when a countdown starts, so a new value from the dialog leaves a running countdown
     * at its old length.
     */
    private int durationMinutes = 60;


    private void showSetTimeDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Empty text shows a toast and closes the dialog. Text that Integer.parseInt
                // rejects shows the same toast but returns before dismiss, so the dialog stays
                // open for another try. Any whole number is accepted, zero and negatives included.
                String s = builder.getEditText().getText().toString();

                if (!TextUtils.isEmpty(s)) {
                    try {
                        durationMinutes = Integer.parseInt(s);
                        Log.d("TAG", "onClick: " + durationMinutes);
                        requestUpdate();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void startCountdown() {
        btnCancel.setText("放弃");
        tickTimer = new Timer();
        // Minutes become milliseconds here; for example, 25 gives 25 * 60 * 1000 = 1,500,000.
        tomatoTimer = new TomatoTimer(durationMinutes * 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                QMUIDialog.MessageDialogBuilder tipBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                tipBuilder.setMessage("提示");
                tipBuilder.setTitle("恭喜您，专注成功");
                // The finish dialog cannot be closed with back or an outside tap, so its confirm
                // action, which also resets the label and button through stopCountdown, is the
                // only way out.
                tipBuilder.setCancelable(false);
                tipBuilder.setCanceledOnTouchOutside(false);
                tipBuilder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        stopCountdown();
                    }
                });
                tipBuilder.show();
            }
        };
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        tickTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                uiHandler.sendMessage(message);
            }
        };
        tomatoTimer.bindView(tomatoView);
        tomatoTimer.start();
        // The first tick comes after 2000 ms and then every 1000 ms, on the Timer's own background
        // thread; the task therefore touches no views and only sends a Message to uiHandler.
        tickTimer.schedule(tickTask, 2000, 1000);
    }

    private void stopCountdown() {
        // stopCountdown runs on every onStop, even when no countdown was started, so each timer is
        // checked for null first.
        if (tomatoTimer != null) {
            tomatoTimer.cancel();
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        tomatoView.setText("00:00");
        btnCancel.setText("开始关注");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("番茄钟");
        topBar.addLeftImageButton(R.mipmap.ic_set, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetTimeDialog();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 1;
                requestUpdate();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    if (pendingAction == 1) {

                        // The text "放弃" means a countdown is running. The dialog's "结束" stops it,
                        // and "继续计时" only closes the dialog.
                        if (btnCancel.getText().toString().equals("放弃")) {
                            QMUIDialog.MessageDialogBuilder tipBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                            tipBuilder.setMessage("提示");
                            tipBuilder.setTitle("结束关注吗?");
                            tipBuilder.addAction("结束", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    stopCountdown();
                                    dialog.dismiss();
                                }
                            }).addAction("继续计时", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            startCountdown();
                        }

                    } else if (pendingValue != -1) {
                        int value = pendingValue;
                    }
                }

                // Reset on every run, so a tap acts once and a later onVisible without a new tap
                // does nothing.
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels any countdown and resets the label to 00:00 instead of
        // letting it keep running.
        stopCountdown();
    }

}
