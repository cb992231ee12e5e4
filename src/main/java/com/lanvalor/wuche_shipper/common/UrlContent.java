/*
 * Keeps the server address, the app's fixed identifiers and the logged-in user's state in static
 * fields. Every screen can read these fields without passing them around. The endpoint constants
 * are all built from HOST, so HOST alone decides where requests go.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * The server's address, its endpoints, and what the app keeps of the logged-in user.
 */
public class UrlContent {
    /** The one setting for the server's address: the stub server on this machine. */
    public static final String HOST = "http://127.0.0.1:18089/";

    /**
     * Fixed identities of the app. DEVICE_ID goes into the "deviceId" header that MainActivity
     * sets when it restores a token.
     */
    public static final String CLIENT_ID = "wuche_shipper_app";
    public static final String CLIENT_SECRET = "wuche_shipper_secret";
    public static final String DEVICE_ID = "wuche-shipper-android";
    public static final String PARTY_TYPE = "SHIPMENT";
    public static final String DEFAULT_BRANCH_CODE = "0";

    /**
     * Empty means no login. TextUtils.isEmpty, which MainActivity uses, treats null the same way,
     * so either value makes the login screen open on resume.
     */
    public static String TOKEN = "";
    public static String USER_CODE;
    /**
     * Starts at DEFAULT_BRANCH_CODE "0" rather than null. The flags below start at "0" or "1", and
     * the remaining fields stay null until assigned.
     */
    public static String BRANCH_CODE = DEFAULT_BRANCH_CODE;
    /**
     * These statics live only as long as the process. Of them, only TOKEN is restored from saved
     * storage in the code here.
     */
    public static String SECOND_UPLOAD_DETAIL = "0";
    public static String AUTH_STATUS;
    public static String INDEPENDENT_CHECKOUT = "0";
    public static String USER_PHONE;
    public static String STAFF_TYPE;
    public static String IS_TAX;
    public static String SIGN_TYPE;
    public static String CHOOSE_MAP;
    public static String TEL_PHONE;
    public static String ID_EXPIRE;
    public static String ACCOUNTING = "1";
    public static String APPLY_FOR_MONEY = "1";
    public static String WITHDRAWAL_APPLICATION = "1";

    /**
     * Each address is HOST plus a path, joined once when the class loads. For example, LOGIN_URL
     * becomes HOST followed by "oauth/token". Changing HOST moves every endpoint at once.
     */
    public static final String PRIVACY_PROTOCOL_URL = HOST + "page/privacy.html";
    public static final String BRANCH_CODE_URL = HOST + "api/branch/list";
    public static final String LOGIN_URL = HOST + "oauth/token";
    public static final String USER_INFO_URL = HOST + "api/user/info";
    public static final String MODIFY_INFO_URL = HOST + "api/user/modify";
    public static final String BALANCE_URL = HOST + "api/account/balance";
    public static final String WITHDRAWAL_URL = HOST + "api/account/withdrawal";
    public static final String TRANSACTION_RECORD_URL = HOST + "api/account/records";
    public static final String DICT_URL = HOST + "api/dict";
    public static final String BANK_CARD_URL = HOST + "api/bank/card";
    public static final String BASIC_OCR_URL = HOST + "api/ocr";
    public static final String UPLOAD_IMAGE_URL = HOST + "api/upload";
    public static final String COMPLAINT_RECORD_URL = HOST + "api/complaint/list";
    public static final String SATISFY_URL = HOST + "api/complaint/satisfy";
    public static final String WAYBILL_LIST_URL = HOST + "api/waybill/list";
    public static final String WAYBILL_INFO_URL = HOST + "api/waybill/info";
    public static final String COMMENT_FORM_URL = HOST + "api/comment/list";
    public static final String PROVINCES_URL = HOST + "api/area/provinces";
    public static final String CITES_URL = HOST + "api/area/cities";
    public static final String COUNTIES_URL = HOST + "api/area/counties";
}
