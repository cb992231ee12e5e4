/*
 * Shows the user's profile and lets the user change the avatar, open the password, phone and
 * logout screens, or sign out after a confirmation popup. Each onResume fetches the profile again
 * with code 200, and success fills in the avatar, name and phone, so edits made on the opened
 * screens show on return. An avatar change runs as a chain. The picked file is uploaded with code
 * 201. Then refresh takes the returned image address, shows it and posts it as headImg with code
 * 202. Finally loadMore shows the server's message. The loading dialog opened before the upload
 * stays up until that last reply or a failure.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private WCPopupWindow mWCPopupWindow;

    @Override
    protected void initView() {
        appBar("个人信息");
        // The dialog opened here is closed by the reply to the profile load that onResume sends.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The picker is set up once for a single image from the gallery or camera, saved as PNG
        // and compressed. forResult later launches it with request code 188, which
        // onActivityResult checks.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setShow("操作提醒", "确定要退出当前帐号吗？", "", "");
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                // Only a result of "1" signs out. The token and branch code go back to their
                // default values, stored preferences are wiped, and the push alias is removed
                // before the screen closes.
                if (result.equals("1")) {
                    UrlContent.TOKEN = "";
                    UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
                    SPUtils.clear(UserInfoActivity.this);
                    JPushInterface.deleteAlias(UserInfoActivity.this, 101);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared params because the avatar chain leaves file or headImg entries in
        // them.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_log_out, R.id.iv_header, R.id.tv_name
            , R.id.ll_modify_password, R.id.ll_phone, R.id.tv_logout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_modify_password:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.ll_phone:
                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.iv_header:
                mPictureSelectionModel.forResult(188);
                break;
            case R.id.tv_log_out:
                // The popup is centred on screen; tv_phone is only the anchor it uses to reach the
                // window.
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        UserInfoBean.DataBean dataBean = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        Glide.with(this).load(dataBean.getHeadImg()).apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(dataBean.getName());
        tv_phone.setText(dataBean.getPhone());
    }

    /**
     * Handles the code 201 upload reply. It shows the new image right away, then keeps the dialog
     * up while the save request runs.
     */
    @Override
    public void refresh(String data) {
        String headImg = JsonUtils.GsonToBean(data, UploadBean.class).getData();
        Glide.with(this).load(headImg).apply(mCircleRequestOptions).into(iv_header);

        mParams.clear();
        mParams.put("headImg", headImg);
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String json, int onSuccessCode) {
        hideDialog();
    }

    /**
     * Handles the code 202 save reply: closes the dialog that has stayed up since the upload and
     * shows the server's msg.
     */
    @Override
    public void loadMore(String data) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code falls through with nothing done.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showDialog();
                // Takes the compressed copy's path, matching compress(true) above. An empty list
                // or a missing path throws and is reported as a failed upload.
                File file = new File(selectList.get(0).getCompressPath());
                mParams.clear();
                // Sends the image under the key file, with code 201 so its reply goes to refresh.
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
            } catch (Exception e) {
                hideDialog();
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }
}
