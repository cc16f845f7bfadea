/*
 * Binds each EventModel to an item_event_picker row. The icon string is looked up by resource name
 * each time a row is bound, and the title is set as text.
 */
package com.pelnemex.remaining.yusheng.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.entity.EventModel;

import java.util.List;

public class EventPickerAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> {

    public EventPickerAdapter(List<EventModel> models){
        super(R.layout.item_event_picker,models);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventModel model) {
        ImageView imageView = helper.getView(R.id.iv_item);
        // getIdentifier treats the icon string as a mipmap name in this app's package and returns
        // 0 when no resource has that name.
        int resid = getContext().getResources().getIdentifier(model.getIcon(), "mipmap", getContext().getPackageName());
        imageView.setImageResource(resid);
        helper.setText(R.id.tv_item,model.getTitle());
    }
}
