/*
 * Shows an account's balances. Each time the screen resumes, it shows a dialog and requests the
 * balance endpoint through the presenter, and the presenter's callbacks fill the three amount
 * views and hide the dialog. Rows in the layout open the transaction record, withdrawal and bank
 * balance screens.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

public class AccountActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Created in initView with this activity passed twice plus a new model, so results come back
     * through the BaseView callbacks below.
     */
    private BasePresenterImpl mPresenter;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_platformBalance)
    TextView tv_platformBalance;
    @BindView(R.id.tv_bankBalance)
    TextView tv_bankBalance;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        appBar("账户信息");
        this.mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // The inherited parameter map is cleared so that values left by an earlier request are not
        // sent with this one.
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    @OnClick({R.id.ll_transaction_record, R.id.ll_withdrawal, R.id.ll_bankBalance})
    public void onClick(View view) {
        // The base class handles the click first. Ids not listed here fall through the switch with
        // no extra action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_transaction_record:
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.ll_withdrawal:
                openActivity(WithdrawalActivity.class);
                break;
            case R.id.ll_bankBalance:
                openActivity(BankBalanceActivity.class);
                break;
        }
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {
        // Parses the response as user info and shows its balance in the total field, then asks for
        // the balance again with cleared parameters. The dialog stays open here.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
        tv_money.setText(userInfoBean.getData().getBalance());
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        BalanceBean balanceBean = JsonUtils.GsonToBean(data, BalanceBean.class);
        tv_bankBalance.setText(balanceBean.getData().getMybankBalance());
        tv_platformBalance.setText(balanceBean.getData().getPlatformBalance());
        // The total is the sum of both balances, each parsed with getDouble and then formatted by
        // NumberUtils.getDecimal. For example, "12.5" and "7.25" add up to 19.75 before
        // formatting.
        tv_money.setText(String.format("%s", NumberUtils.getDecimal(getDouble(balanceBean.getData().getMybankBalance()) + getDouble(balanceBean.getData().getPlatformBalance()))));
    }

    /**
     * Both this and others end the request state by hiding the dialog; only others also shows the
     * message to the user.
     */
    @Override
    public void failed(String data) {
        hideDialog();
    }

    @Override
    public void others(String data, int what) {
        hideDialog();
        toastShow(data);
    }
}
