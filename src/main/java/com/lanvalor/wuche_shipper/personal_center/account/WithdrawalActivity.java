/*
 * Lets the user request a withdrawal: an amount and an optional remark are posted to the
 * withdrawal endpoint through a presenter built in initView. The activity is the presenter's view,
 * so the outcome comes back through success, which toasts the server message and closes the
 * screen, or through failed, which hides the progress dialog and toasts the error.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 申请提现
 */
public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        appBar("提现申请");
        setEditText(et_money, 2);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_save})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save: //保存
                String money = getETString(et_money);
                String remark = getETString(et_remark);
                // An empty amount is ignored silently, with no toast; the remark may be empty and
                // is sent as it is.
                if (TextUtils.isEmpty(money))
                    return;
                showDialog();
                // mParams is one map shared by every request of the activity, so it is cleared
                // first to keep keys from an earlier request out of this post.
                mParams.clear();
                mParams.put("transferType", 0);
                mParams.put("remark", remark);
                mParams.put("money", money);
                mPresenter.postData(UrlContent.WITHDRAWAL_URL, mParams, mHeaders, 200);
                break;
        }
    }


    @Override
    public void success(String response) {
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String response, int code) {

    }
}
