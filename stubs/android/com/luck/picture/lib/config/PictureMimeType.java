// Stand-in for PictureSelector (see PictureSelector): media kinds and formats.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
