/*
 * Fills each comment row from a CommentListBean.RecordsBean: the driver's name, the score followed
 * by 分, the comment text and the creation time.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/** A row per comment: the driver, the score, the text and the time. */
public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(List<CommentListBean.RecordsBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RecordsBean item) {
        // The score is a string joined to 分, so a null score prints as "null分".
        helper.setText(R.id.tv_name, item.getDriverName())
                .setText(R.id.tv_score, item.getScore() + "分")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getGmtCreated());
    }
}
