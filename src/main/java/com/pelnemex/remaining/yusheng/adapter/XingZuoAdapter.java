/*
 * Shows XingZuoModel rows in xingzuo_cell items, copying title1, title2 and title3 into the views
 * of the same names. XingZuoModel.getData builds a list of the kind this constructor takes.
 */
package com.pelnemex.remaining.yusheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.entity.XingZuoModel;

import java.util.List;

public class XingZuoAdapter extends BaseQuickAdapter<XingZuoModel, BaseViewHolder> {

    public XingZuoAdapter(List<XingZuoModel> models) {
        super(R.layout.xingzuo_cell, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoModel item) {
        helper.setText(R.id.title1, item.title1);
        helper.setText(R.id.title2, item.title2);
        helper.setText(R.id.title3, item.title3);
    }
}
