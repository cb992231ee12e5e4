/*
 * Collects a new bank card's details and posts them to the bank card endpoint, with two helpers
 * that fill parts of the form: a bank dictionary fetched at start feeds the bank picker, and an
 * optional card photo is uploaded and sent to OCR to prefill the card number and bank. One options
 * picker serves both the bank list and the account type list, with type recording which list is
 * showing. Every request goes through one presenter with its own code (200 dictionary, 201 save,
 * 202 upload, 10 OCR). The city comes back from SelectCityActivity through onActivityResult.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.et_accountOpening)
    EditText et_accountOpening;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Province and city names and codes from SelectCityActivity stay null until a city is picked,
     * and save refuses to post while mCity is empty.
     */
    private String mProvince;
    private String mCity;
    private String mProvinceCode;
    private String mCityCode;
    /**
     * Bank entries from the dictionary reply; banks holds their names in the same order, so a
     * picker position indexes both lists.
     */
    private List<DictBean.DictListBean> mDictList;
    private ArrayList<String> banks = new ArrayList<>();
    private List<String> mAccountType;
    /**
     * Tells the shared picker which list it shows: 0 for banks, 1 for account types. It is set
     * just before each show so that onOptionsSelect reads the right list.
     */
    private int type = 0;
    /**
     * Position chosen in mAccountType, or -1 while none is chosen; save sends it plus one.
     */
    private int mAccountTypeIndex=-1;
    private OptionsPickerView<String> mPvOptions;
    private BasePresenterImpl mPresenter;
    /**
     * Request code for the city screen. onActivityResult recognises the city result by resultCode
     * SELECT_CITY_CODE, not by this code.
     */
    public final static int ADD_BANK_CARD_CODE = 0x6D;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * Code of the chosen bank, set from the picker or from a matching OCR bank name; the save
     * checks require it.
     */
    private String bankNo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        appBar("新增银行卡");
        // A PARTY_TYPE of "SHIPMENT" labels the holder field as a person's name, and any other
        // value labels it as an enterprise name; the entry is sent as name either way.
        tv_name.setText(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "开户人姓名" : "开户企业名称");
        et_accountHolderName.setHint(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "请输入开户人姓名" : "请输入开户企业名称");
        mAccountType = Arrays.asList(getResources().getStringArray(R.array.accountType));
        //获取银行列表
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("types", "bank");
        // Requests the bank dictionary at start; until its reply fills banks, tapping the bank
        // field does nothing.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked position in whichever list was last set; case 0 takes
                // both the shown name and the code from the same dictionary entry.
                switch (type) {
                    case 0:
                        DictBean.DictListBean dict = mDictList.get(options1);
                        tv_bank.setText(dict.getName());
                        bankNo = dict.getCode();
                        break;
                    case 1:
                        mAccountTypeIndex = options1;
                        tv_accountType.setText(mAccountType.get(mAccountTypeIndex));
                        break;
                }
            }
        }).build();

        //图片选择
        mPictureSelectionModel = PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .previewImage(false) // 是否可预览大图
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG) // 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true) // 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);
    }

    @OnClick({R.id.tv_bank, R.id.tv_accountType, R.id.btn_save, R.id.tv_accountCity, R.id.iv_image})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bank:
                // banks stays empty until the dictionary reply arrives, or stays empty if that
                // reply has no entries, so the tap is ignored rather than opening an empty picker.
                if (banks.isEmpty())
                    return;
                KeyBoardUtils.hideSoftInput(this);
                type = 0;
                // The picker is given its list on every open because it is shared with the account
                // type list.
                mPvOptions.setPicker(banks);
                mPvOptions.show();
                break;
            case R.id.tv_accountType:
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(mAccountType);
                mPvOptions.show();
                break;
            case R.id.tv_accountCity:
                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
            case R.id.btn_save:
                String bankCardNumber = getETString(et_bankCardNumber);
                String accountHolderName = getETString(et_accountHolderName);
                String reservedPhoneNumber = getETString(et_reservedPhoneNumber);
                String accountOpening = getETString(et_accountOpening);
                // The displayed bank name is sent as bankName.
                String bankName = tv_bank.getText().toString();
                // Checks run in form order and stop at the first failure with a toast. The bank is
                // judged by bankNo rather than its label, and the phone by TextCheckUtil.isMobile
                // rather than by emptiness.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(bankCardNumber)) {
                    toastShow("银行卡号不正确");
                    return;
                }
                if (TextUtils.isEmpty(accountHolderName)) {
                    toastShow("请输入开户人姓名");
                    return;
                }
                if (!TextCheckUtil.isMobile(reservedPhoneNumber)) {
                    toastShow("请输入银行预留手机号");
                    return;
                }
                if (mAccountTypeIndex==-1) {
                    toastShow("请选择账户类型");
                    return;
                }
                if(TextUtils.isEmpty(accountOpening)){
                    toastShow("请输入开户网点");
                    return;
                }
                if (TextUtils.isEmpty(mCity)) {
                    toastShow("请选择开户城市");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("name", accountHolderName);
                mParams.put("mobile", reservedPhoneNumber);
                mParams.put("account", bankCardNumber);
                mParams.put("bankName", bankName);
                mParams.put("province", mProvince);
                mParams.put("city", mCity);
                mParams.put("branche", accountOpening);
                // Example: the second account type, index 1, is sent as type 2.
                mParams.put("type", mAccountTypeIndex+1);
                mParams.put("bankNo", bankNo);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                break;
            case R.id.iv_image:
                // 188 is the request code that onActivityResult checks for the picked image.
                mPictureSelectionModel.forResult(188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying SELECT_CITY_CODE is taken as the city pick, whatever the requestCode.
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            // Reads the four extras and keeps all of them for the save request; the label shows
            // the province and city joined with no separator.
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        }
        // 188 matches the forResult call in onClick.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // PictureConfig.SINGLE is single choice, so only the first item is read. If there
                // is no compressed path, the File constructor throws and the catch shows the
                // format toast.
                File file = new File(selectList.get(0).getCompressPath());
                // Sent with code 202; the image string later read in loadMore feeds the OCR
                // request.
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void success(String response) {
        // Only the first data group's entries are used. A null entry list leaves banks empty,
        // which keeps the bank picker closed.
        DictBean dictBean = JsonUtils.GsonToBean(response, DictBean.class);
        List<DictBean.DataBean> data = dictBean.getData();
        mDictList = data.get(0).getDictList();
        if (mDictList != null)
            for (int i = 0; i < mDictList.size(); i++) {
                banks.add(mDictList.get(i).getName());
            }
    }

    @Override
    public void refresh(String response) {
        // Handles the save reply: the server's message is shown and the screen closes, with no
        // status check on the reply.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String response) {
        // Takes the uploaded image string and asks the OCR endpoint to read it as a bank card,
        // using code 10, which others checks for. The progress dialog from the upload stays up
        // until others or failed hides it.
        String image = JsonUtils.GsonToBean(response, UploadBean.class).getData();
        mParams.clear();
        mParams.put("image", image);
        mParams.put("ocrType", "ocrBankCard");
        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // An empty error only hides the dialog, with no toast.
        if (TextUtils.isEmpty(error))
            return;
        toastShow(error);
    }

    @Override
    public void others(String response, int code) {
        hideDialog();
        // Only code 10, the OCR request, is handled; any other code just hides the dialog.
        if (code == 10) {
            final BankIdBean bankIdBean;
            BankIdBean.DataBean data;
            // A reply that cannot be parsed is dropped without touching the form.
            try {
                bankIdBean = JsonUtils.GsonToBean(response, BankIdBean.class);
                data = bankIdBean.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bankIdBean.getStatus() != 0) {
                return;
            }
            if (data == null)
                return;
            String bankCardNumber = data.getBankCardNumber();
            String bankName = data.getBankName();
            // Nothing is filled when OCR returns no number, including the placeholder "无".
            if (TextUtils.isEmpty(bankCardNumber) || bankCardNumber.equals("无"))
                return;
            et_bankCardNumber.setText(bankCardNumber);
            // The bank is set only when the OCR name equals a dictionary name exactly. The loop
            // does not break, so with duplicate names the last match supplies bankNo; with no
            // match, the bank field and bankNo keep their earlier values.
            if (mDictList != null) {
                for (int i = 0; i < mDictList.size(); i++) {
                    if (mDictList.get(i).getName().equals(bankName)) {
                        DictBean.DictListBean dict = mDictList.get(i);
                        tv_bank.setText(dict.getName());
                        bankNo = dict.getCode();
                    }
                }
            }
        }
    }
}
