/*
 * Lets the user upload, replace, view and delete images of an insurance agreement, then returns
 * the uploaded paths joined with commas. mList backs the grid and ends with an empty "" entry that
 * acts as the add tile, while images holds only uploaded paths in the same order. A tapped
 * position travels as the picker's request code, then as the upload type, and is finally used in
 * others() as the index to fill or replace. Paths uploaded earlier arrive in the
 * "insuranceAgreementUrl" extra and are loaded by imageSet(), which initView() calls last.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImagePopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.tool.ImageUtil;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//保险协议
public class InsuranceAgreementActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Sent to the caller as the result code, so the caller must compare resultCode with 131.
     */
    public static final int INSURANCE_AGREEMENT_CODE = 131;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private InsuranceAgreementAdapter mImgListAdapter;
    /**
     * Entries match images index for index, plus the trailing "" add tile; once images reaches
     * nine, the grid shows images instead.
     */
    public ArrayList<String> mList = new ArrayList<>();//本地图片名称地址及添加图片标识
    public ArrayList<String> images = new ArrayList<>();//远程图片名称地址

    private UploadImagePopupWindow mUploadImagePopupWindow;//拍照/查看图片弹窗
    private BasePresenterImpl mPresenter;  //图片上传Presenter

    private PictureSelectionModel mPictureSelectionModel;   //照片选择器模型
    /**
     * Part of the name of the temporary image file that others() deletes.
     */
    private long mTime;   //临时图片文件名
    /**
     * Last tapped grid position; the popup's replace and view actions reuse it.
     */
    private int mPosition;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_agreement;
    }

    @Override
    protected void initView() {
        appBar("上传/修改保险协议");
        //设置图片列表布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //设置图片
        imageSet();
    }

    @OnClick({R.id.btn_save})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // At least one uploaded path is required before the result is returned.
                if (images.isEmpty()) {
                    toastShow("请上传保险协议");
                    return;
                }
                String url = "";
                // Each path gets a leading comma, so images ["a","b"] give ",a,b"; imageSet()
                // drops the empty first piece when the string comes back.
                for (int i = 0; i < images.size(); i++) {
                    url += "," + images.get(i);
                }
                Intent intent = new Intent();
                intent.putExtra("insuranceAgreementUrl", url);
                setResult(INSURANCE_AGREEMENT_CODE, intent);
                finish();
                break;
        }
    }

    private void imageSet() {
        //初始化拍照弹窗及点击监听
        mUploadImagePopupWindow = new UploadImagePopupWindow(this);
        mUploadImagePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // The popup reports 0 for replace and 1 for view; replace opens the picker with
                // mPosition as request code, so the upload overwrites that slot.
                switch ((int) obj) {
                    case 0:
                        //重新选择图片
                        mPictureSelectionModel.forResult(mPosition);
                        break;
                    case 1:
                        //查看图片
                        mBundle.clear();
                        // The viewer gets the uploaded paths only and opens at the tapped
                        // position.
                        mBundle.putSerializable("imageList", images);
                        mBundle.putInt("page", mPosition);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
        //读取已经上传了哪些图片
        String insuranceAgreementUrl = getIntent().getStringExtra("insuranceAgreementUrl");
        if (insuranceAgreementUrl != null) {
            // For example, ",a,b" splits into "", "a", "b"; the empty first piece is removed,
            // leaving ["a","b"] in both lists, while an empty extra yields [""] and so no images.
            List<String> list = Arrays.asList(insuranceAgreementUrl.split(","));//截取图片路径
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // remove(0) on it would throw.
            ArrayList<String> imgList = new ArrayList<>(list);
            if (TextUtils.isEmpty(imgList.get(0))) imgList.remove(0);
            mList.addAll(imgList);
            images.addAll(imgList);
        }
        // Appends the add tile after any paths loaded from the extra.
        mList.add("");
        mImgListAdapter = new InsuranceAgreementAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);
        mImgListAdapter.setShowDelete(false);

        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // An empty entry, or the last row, is the add tile and opens the picker with the
                // position as request code; any other tile opens the replace/view popup.
                if (TextUtils.isEmpty(mList.get(position)) || mList.size() - 1 == position) {
                    mPictureSelectionModel.forResult(position);
                } else {
                    mUploadImagePopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                }
            }
        });

        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // With nine images the grid is showing images without the add tile, so
                    // removing from both lists and switching back to mList brings the tile back;
                    // otherwise the row is removed through the adapter and the matching path from
                    // images.
                    if (images.size() == 9) {
                        mList.remove(position);
                        images.remove(position);
                        mImgListAdapter.setNewData(mList);
                        mImgListAdapter.setShowDelete(false);
                    } else {
                        images.remove(position);
                        mImgListAdapter.remove(position);
                    }
                }
            }
        });

        // Built after the listeners because they read it only when a tile is tapped, by which time
        // it is set; single selection with compression on means onActivityResult reads one
        // compressed file.
        mPictureSelectionModel = PictureSelector.create(InsuranceAgreementActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩true or false
                .setOutputCameraPath("/CustomPath")//自定义图片存放路径 /CustomPath
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//异步true or 同步false 压缩 默认同步
    }

    @Override
    public void failed(String message) {
        hideDialogCancelable();
    }

    @Override
    public void others(String data, int type) {
        // The temporary file is deleted before parsing, whatever the reply contains.
        ImageUtil.deleteFile(getFilesDir() + "/uploadImages/" + mTime + ".jpg"); //删除文件
        UploadBean uploadBean;
        String path;
        try {
            // A reply that fails to parse only hides the dialog; an empty path shows the server's
            // message instead.
            uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
            path = uploadBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
            hideDialogCancelable();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            toastShow(uploadBean.getMsg());
            hideDialogCancelable();
            return;
        }
        // type is the tapped position: the add tile gets the new path inserted just before it and
        // appended to images, while an image tile is overwritten in both lists. For example, mList
        // ["a",""] with type 1 becomes ["a","p",""].
        if (TextUtils.isEmpty(mList.get(type))) {
            mList.add(mList.size() - 1, path);
            images.add(path);
        } else {
            mList.set(type, path);
            images.set(type, path);
        }
        // At nine images the grid shows images alone, so no add tile is left and the delete icon
        // of the last tile follows showDelete.
        if (images.size() == 9) {
            mImgListAdapter.setNewData(images);
            mImgListAdapter.setShowDelete(true);
        } else {
            mImgListAdapter.setNewData(mList);
        }
        hideDialogCancelable();
    }

    @Override
    public void success(String message) {

    }

    @Override
    public void refresh(String message) {

    }

    @Override
    public void loadMore(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            try {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read, matching single selection; an empty result or a
                // missing compressed path lands in the catch and shows a toast.
                LocalMedia media = result.get(0);
                File file = new File(media.getCompressPath());
                showDialogCancelable();
                //获取图片
                mParams.clear();
                mParams.put("file", file);
                //上传图片
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, requestCode);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}
