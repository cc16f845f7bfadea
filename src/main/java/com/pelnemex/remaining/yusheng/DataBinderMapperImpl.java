/*
 * Data binding mapper for the app module that adds no bindings of its own. collectDependencies
 * hands lookups on to two library mappers. Every lookup method here returns null or 0, which means
 * this mapper has no match.
 */
package com.pelnemex.remaining.yusheng;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList(2);
        // Lookups go to these two mappers, in list order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * The app has no data-binding layouts, so nothing maps to a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root variant likewise never matches.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag names no layout known to this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
