package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * What to do with an uploaded picture: pick it again (0) or view it (1), handed to the
 * ClickListener as an Integer.
 */
public class UploadImagePopupWindow extends BasePopupWindow implements View.OnClickListener {

    public UploadImagePopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_upload_image, null);
        view.findViewById(R.id.tv_pick_again).setOnClickListener(this);
        view.findViewById(R.id.tv_view).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener != null) {
            mClickListener.onClickListener(v.getId() == R.id.tv_pick_again ? 0 : 1);
        }
    }
}
