/*
 * Signs a shipper in. On start it requests the branch list, fills a one-column picker with branch
 * names and preselects the first branch. The login button checks the phone, password, branch and
 * privacy consent, then posts the credentials. A login response puts the access token into the
 * shared mHeaders, the preferences and UrlContent statics, then requests the user profile with
 * those headers. The profile response copies account settings into UrlContent and closes the
 * screen. mData, branchList and mBranchCode are shared by the picker callback, refresh and the
 * login click, so a branch can only be submitted after the branch list has arrived.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view for every request, and as the listener for the show-password box.
 */
public class LoginActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    /**
     * Gives a 14-digit yyyyMMddHHmmss string. One formatted value is both mixed into the password
     * and sent as the time field, so the two always match.
     */
    private SimpleDateFormat mFormatter;
    private BasePresenterImpl mPresenter;
    /**
     * Same order as branchList, so a picker row index or index 0 picks the matching code.
     */
    private List<BranchCodeBean.DataBean> mData;

    private OptionsPickerView<String> mPvOptions;
    /**
     * Stays empty until refresh preselects a branch or the picker sets one; login refuses to post
     * while it is empty.
     */
    private String mBranchCode;
    private ArrayList<String> branchList = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // Passes this activity as the view, so request results come back to refresh, success,
        // loadMore, failed or others.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        cb_show_password.setOnCheckedChangeListener(this);

        // The dialog stays up until the branch-list response or a failure calls hideDialog;
        // request code 201 tags the branch-list call.
        showDialog();
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 matters because setPicker gives the picker a single column.
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                tv_branch.setText(dataBean.getGroupName());
                mBranchCode = dataBean.getCode();
            }
        }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UrlContent.USER_PHONE is set by loadMore, so after a login the phone field is refilled
        // from the profile on resume.
        if (!TextUtils.isEmpty(UrlContent.USER_PHONE)) {
            et_phone.setText(UrlContent.USER_PHONE);
        }
    }

    @OnClick({R.id.tv_forget, R.id.tv_register, R.id.btn_login, R.id.ll_branch, R.id.tv_text})
    public void onClick(View view) {
        // The base class handles the click first; only the ids in the annotation reach the switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_text:
                mBundle.clear();
                mBundle.putString("title", "隐私政策");
                mBundle.putString("url", UrlContent.PRIVACY_PROTOCOL_URL);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.btn_login:
                String phone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                String password = et_password.getText().toString().trim();
                // Only the length is checked: "12345" is rejected and any 6 or more trimmed
                // characters pass.
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }

                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }

                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.privacy));
                    return;
                }

                Date date = new Date(System.currentTimeMillis());
                String time = mFormatter.format(date);

                showDialog();
                mParams.clear();
                mParams.put("client_id", UrlContent.CLIENT_ID);
                mParams.put("client_secret", UrlContent.CLIENT_SECRET);
                mParams.put("grant_type", "password");
                mParams.put("response_type", "token");
                mParams.put("device_id", UrlContent.DEVICE_ID);
                mParams.put("username", phone);
                // The server gets no raw password: for password "abc123" the string "abc123_arpa_"
                // plus the 14-digit time goes to Md5Utils.getBase64, and the same time is sent in
                // the time field.
                mParams.put("password", Md5Utils.getBase64(password + "_arpa_" + time));
                mParams.put("login_type", "SHIPMENT");
                mParams.put("time", time);
                mParams.put("branchCode", mBranchCode);
                // Request code 200 tags the login call; the dialog shown above stays up through
                // the profile request that follows.
                mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
                break;
            case R.id.ll_branch:
                // Nothing opens before refresh has stored a non-empty branch list.
                if (mData == null || mData.isEmpty()) {
                    return;
                }
                // Hides the soft keyboard before the picker is shown.
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        // Parses the branch-list response; the names are appended in list order, so picker rows
        // line up with mData indices.
        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(response, BranchCodeBean.class);
        mData = branchCodeBean.getData();

        for (int i = 0; i < mData.size(); i++) {
            BranchCodeBean.DataBean dataBean = mData.get(i);
            branchList.add(dataBean.getGroupName());
        }
        // The picker gets the list even when it is empty, but the early return then leaves
        // mBranchCode empty and login stays blocked.
        mPvOptions.setPicker(branchList);
        if (branchList.isEmpty()) {
            return;
        }
        // Preselects the first branch, so the user can log in without opening the picker.
        BranchCodeBean.DataBean dataBean = mData.get(0);
        tv_branch.setText(dataBean.getGroupName());
        mBranchCode = dataBean.getCode();
    }

    @Override
    public void success(String response) {
        LoginBean loginBean = JsonUtils.GsonToBean(response, LoginBean.class);
        String access_token = loginBean.getData().getAccess_token();


        // These headers replace any earlier ones and are sent with the profile request below.
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        SPUtils.put(this, "wc_token", access_token);
        UrlContent.TOKEN = access_token;
        UrlContent.USER_CODE = loginBean.getData().getParty().getCode();
        // Any exception in this chain stops the rest of the block: the branch code and
        // second-upload setting keep their earlier values, and login carries on to the profile
        // request.
        try {
            UrlContent.BRANCH_CODE = loginBean.getData().getBranch().getCode();
            SPUtils.put(this, "branch_code", UrlContent.BRANCH_CODE);
            UrlContent.SECOND_UPLOAD_DETAIL = loginBean.getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail().getConfigValue();
            SPUtils.put(this, "second_upload_detail_key", UrlContent.SECOND_UPLOAD_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setALiasAndTags();

        // Request code 202 tags the profile call; loadMore or failed hides the dialog still left
        // from the login click.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after switching the transformation.
        et_password.setSelection(et_password.getText().toString().length());
    }

    @Override
    public void others(String response, int code) {

    }

    @Override
    public void loadMore(String response) {
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(response, UserInfoBean.class);
        UserInfoBean.DataBean userInfoBeanData = userInfoBean.getData();

        UrlContent.AUTH_STATUS = userInfoBeanData.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = userInfoBeanData.getIsIndependentCheckout();//独立结账
        UrlContent.USER_PHONE = userInfoBeanData.getPhone();//账号
        UrlContent.STAFF_TYPE = userInfoBeanData.getStaffType();
        UrlContent.IS_TAX = getStringText(userInfoBeanData.getIsTax());//是否开启税率
        UrlContent.SIGN_TYPE = userInfoBeanData.getElecSignType();
        UrlContent.CHOOSE_MAP = getNumber(userInfoBeanData.getFillAndSignLimitOnOff());
        // Overwrites the branch code stored from the login response with the profile's value, but
        // not the saved preference.
        UrlContent.BRANCH_CODE = userInfoBeanData.getBranchCode();
        UrlContent.TEL_PHONE = userInfoBeanData.getBranchPhone();
        UrlContent.ID_EXPIRE = userInfoBeanData.getIdcardDueWarn();

        List<UserInfoBean.AppRoleConfig> appRoleConfigList = userInfoBeanData.getAppRoleConfig();
        // Each matching key overwrites its static, so a later duplicate key wins. A key missing
        // from a non-empty list leaves that static's earlier value.
        if (appRoleConfigList != null && !appRoleConfigList.isEmpty()) {
            for (int i = 0; i < appRoleConfigList.size(); i++) {
                if (appRoleConfigList.get(i).getConfigKey().equals("accounting")) {
                    UrlContent.ACCOUNTING = appRoleConfigList.get(i).getConfigValue();
                }
                if (appRoleConfigList.get(i).getConfigKey().equals("apply_for_money")) {
                    UrlContent.APPLY_FOR_MONEY = appRoleConfigList.get(i).getConfigValue();
                }
                if (appRoleConfigList.get(i).getConfigKey().equals("withdrawal_application")) {
                    UrlContent.WITHDRAWAL_APPLICATION = appRoleConfigList.get(i).getConfigValue();
                }
            }
        } else {
            // A null or empty role list turns on all three features with "1".
            UrlContent.ACCOUNTING = "1";
            UrlContent.APPLY_FOR_MONEY = "1";
            UrlContent.WITHDRAWAL_APPLICATION = "1";
        }

        hideDialog();
        // Closes the login screen only after every profile value has been copied.
        finish();
    }
}
