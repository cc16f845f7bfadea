/*
 * Serves as the base for fragments. When the view is created, it inflates getLayoutId, binds views
 * and calls initViews. It then calls onViewReady every time a view is built and lazyLoad only the
 * first time. requestUpdate runs onVisible at once if the fragment is resumed; otherwise it sets a
 * flag so that onResume runs it later.
 */
package com.pelnemex.remaining.yusheng.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * 提示框
     */
    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    private boolean firstLoad = true;

    /**
     * Set when requestUpdate is called while the fragment is not resumed.
     */
    private boolean updatePending = false;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        onViewReady();
        // firstLoad belongs to the fragment instance. If the view is destroyed and rebuilt,
        // onViewReady runs again but lazyLoad does not.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    /**
     * Runs once the view exists, so the view can be read here.
     */
    protected void onViewReady() {

    }

    /**
     * Runs the work deferred through requestUpdate.
     */
    protected void onVisible() {

    }

    /**
     * Calls onVisible now if the fragment is resumed, else when it next resumes.
     */
    protected void requestUpdate() {
        if (isResumed()) {
            onVisible();
        } else {
            // Several calls made while the fragment is not resumed collapse into a single
            // onVisible on the next resume.
            updatePending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before onVisible runs, so deferred work runs once per resume and not
        // again on later resumes.
        if (updatePending) {
            updatePending = false;
            onVisible();
        }
    }

    /**
     * 懒加载，仅在首次触发时调用
     */
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

}
