/*
 * Main screen: a four-page pager with a custom bottom tab bar, plus an optional banner. initViews
 * builds the tabs first, then the pager, and links the two. After a one-second delay it broadcasts
 * the saved data as a refresh event over EventBus and starts a background service. findCachedView
 * memoizes view lookups by id, and every step uses it.
 */
package com.pelnemex.remaining.yusheng;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelnemex.remaining.yusheng.adapter.TitledFragmentPagerAdapter;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.base.BaseFragment;
import com.pelnemex.remaining.yusheng.common.SplashAdManager;
import com.pelnemex.remaining.yusheng.entity.MessageEvent;
import com.pelnemex.remaining.yusheng.fragment.LifeFragment;
import com.pelnemex.remaining.yusheng.fragment.SettingFragment;
import com.pelnemex.remaining.yusheng.fragment.Tab2Frament;
import com.pelnemex.remaining.yusheng.fragment.Tab3Frament;
import com.pelnemex.remaining.yusheng.prefs.AppDataUtils;
import com.pelnemex.remaining.yusheng.service.MyLifeService;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends BaseActivity {

    /**
     * The builder is shared across all four tabs; each call overwrites the icons and text before
     * build, so every tab takes only its own values.
     */
    private final QMUITab createTab(QMUITabBuilder builder, int nor, int sel, String text) {
        builder.setNormalDrawable(ContextCompat.getDrawable(MainActivity.this, nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(MainActivity.this, sel));
        builder.setText(text);
        // The first colour, #999999, is for an unselected tab; the second, #333333, is for the
        // selected one.
        builder.setColor(Color.parseColor("#999999"), Color.parseColor("#333333"));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        return builder.build(MainActivity.this);
    }


    /**
     * Four fragments map to the four tabs in the same order, so the page index matches the tab
     * index.
     */
    private final void initPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new LifeFragment());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        QMUIViewPager pager = (QMUIViewPager) findCachedView(ViewIds.pager);
        pager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, 4, so all fragments stay alive and none is rebuilt when
        // the user switches tabs.
        pager.setOffscreenPageLimit(fragments.size());
        ((QMUITabSegment) findCachedView(ViewIds.tabs)).setupWithViewPager(pager, false);
        // The loading dialog stays up until the delayed task below dismisses it.
        showLoadingDialog("");
        // The post runs on the main thread after 1000 ms, which gives the fragments time to exist
        // before the refresh event reaches them.
        pager.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Subscribers receive the stored data wrapped in a refresh event; the service
                // starts only after this broadcast.
                EventBus.getDefault().post(MessageEvent.refreshEvent(AppDataUtils.getData(MainActivity.this)));
                dismissLoadingDialog();
                AnkoInternals.internalStartService(MainActivity.this, MyLifeService.class, new Pair[0]);
            }
        }, 1000L);

    }

    private final void initTabs() {

        QMUIViewPager pager = (QMUIViewPager) findCachedView(ViewIds.pager);
        // Swiping is off, so pages change only by tapping tabs.
        pager.setSwipeable(false);
        QMUITabBuilder builder = ((QMUITabSegment) findCachedView(ViewIds.tabs)).tabBuilder();
        builder.setSelectedIconScale(1.0f);
        // The text size is the same 13sp selected or not, so the label does not resize on
        // selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);

        ((QMUITabSegment) findCachedView(ViewIds.tabs))
                .addTab(createTab(
                        builder,
                        R.mipmap.tab1_nor,
                        R.mipmap.tab1_sel,
                        "余生"));
        ((QMUITabSegment) findCachedView(ViewIds.tabs))
                .addTab(createTab(
                        builder,
                        R.mipmap.tab2_nor,
                        R.mipmap.tab2_sel,
                        "番茄钟"));
        ((QMUITabSegment) findCachedView(ViewIds.tabs))
                .addTab(createTab(
                        builder,
                        R.mipmap.tab3_nor,
                        R.mipmap.tab3_sel,
                        "工具"));
        ((QMUITabSegment) findCachedView(ViewIds.tabs))
                .addTab(createTab(
                        builder,
                        R.mipmap.tab5_nor,
                        R.mipmap.tab5_sel,
                        "个人中心"));
        ((QMUITabSegment) findCachedView(ViewIds.tabs)).notifyDataChanged();

    }

    /**
     * Does nothing when ads are closed in AppConfig; otherwise it binds the splash ad manager to
     * this activity but disables it, then shows a banner in the container.
     */
    private final void initSplash() {
        if (AppConfig.adClosed) {
            return;
        }
        SplashAdManager splashAdManager = SplashAdManager.getInstance();
        splashAdManager.setActivity(this);
        splashAdManager.setEnabled(false);
        showBanner((FrameLayout) findCachedView(ViewIds.bannerContainer));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The fade animations replace the default transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs must exist before initPager links the segment to the pager with adapter titles
        // turned off; otherwise the segment would have no tabs to keep.
        initTabs();
        initPager();
        initSplash();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created lazily on first lookup; it maps view ids to views.
     */
    private HashMap viewCache;

    /**
     * Looks up a view by id, caching the result.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        // A missing id is stored as null, and because get then returns null again, it is searched
        // on every call instead of being cached.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
}
