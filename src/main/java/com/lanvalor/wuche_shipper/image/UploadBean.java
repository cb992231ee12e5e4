package com.lanvalor.wuche_shipper.image;

import com.xu.xbase.bases.BaseBean;

/** The answer to an upload: the address of the stored picture. */
public class UploadBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
