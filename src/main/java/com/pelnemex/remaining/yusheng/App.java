/*
 * Application subclass that stores itself in a static field when created, so other code can reach
 * an application Context without one being passed in. onCreate sets up the UI, SDK, database and
 * analytics libraries in a fixed order. It also offers a helper that copies plain text to the
 * system clipboard and confirms with a toast.
 */
package com.pelnemex.remaining.yusheng;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.helper.SdkInitializer;
import com.pelnemex.remaining.yusheng.util.db.DbManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Stays null until onCreate runs, so getContext returns null if called earlier, for example
     * from attachBaseContext.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    /**
     * 复制内容到剪贴板
     */
    public void copyToClipboard(String code) {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only a description for the clip; the copied content is the code
        // argument.
        ClipData data = ClipData.newPlainText("text", code);
        manager.setPrimaryClip(data);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // once startup code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library init, so those calls can already use getContext.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        SdkInitializer.init(this);
        LitePal.initialize(this);
        DbManager.getInstance().init(this);
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
