// Stand-in for the com.xu.xbase base library (not published): a popup that hands the choice made
// in it to a ClickListener.
package com.xu.xbase.bases;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    protected final Activity mActivity;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object object);
    }
}
