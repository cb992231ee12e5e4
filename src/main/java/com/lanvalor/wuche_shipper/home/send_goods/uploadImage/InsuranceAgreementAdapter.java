/*
 * Shows each path string as an image tile through Glide and decides, row by row, whether the
 * tile's delete icon appears; taps on that icon reach the activity's child-click listener.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsuranceAgreementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showDelete = false;

    public InsuranceAgreementAdapter(@Nullable List<String> list) {
        super(R.layout.item_img, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        Glide.with(mContext).load(path).into((ImageView) holder.getView(R.id.iv_img));
        int position = holder.getLayoutPosition();
        // The icon shows on every row except the last, which is the add tile while one remains.
        holder.setGone(R.id.iv_delete, position != getItemCount() - 1);
        // At index 8, the ninth tile, showDelete overrides the rule above, so with nine images and
        // no add tile the last image can still be deleted.
        if (position == 8) {
            holder.setGone(R.id.iv_delete, showDelete);
        }
        holder.addOnClickListener(R.id.iv_delete);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
