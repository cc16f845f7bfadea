/*
 * Started service whose only work is a Runnable on the main looper. One minute after each start,
 * and every minute after that, it recomputes the life data from prefs and posts it as a refresh
 * event on the default EventBus. It offers no binding, and START_STICKY asks the system to restart
 * it if killed.
 */
package com.pelnemex.remaining.yusheng.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelnemex.remaining.yusheng.entity.MessageEvent;
import com.pelnemex.remaining.yusheng.prefs.AppDataUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the time left current: posts the refresh event once a minute while it runs.
 */
public class MyLifeService extends Service {
    private static final long PERIOD = 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(MessageEvent.refreshEvent(AppDataUtils.getData(MyLifeService.this)));
            // Re-posting itself is what makes the loop; it ends only when onDestroy removes the
            // pending call.
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated startService calls from stacking several loops, so each
        // start only restarts the one-minute wait.
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, PERIOD);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
