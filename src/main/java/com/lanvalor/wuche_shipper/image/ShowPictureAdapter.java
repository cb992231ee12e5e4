/*
 * Binds each picture address to the cell's iv_picture view. Glide loads the image asynchronously
 * into that view.
 */
package com.lanvalor.wuche_shipper.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/** A grid cell per picture address. */
public class ShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowPictureAdapter(List<String> data) {
        super(R.layout.item_show_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // mContext is the adapter's context provided by BaseQuickAdapter. When a recycled cell
        // gets a new address, Glide replaces the load it had started for that view.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_picture));
    }
}
