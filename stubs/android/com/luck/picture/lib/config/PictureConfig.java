// Stand-in for PictureSelector (see PictureSelector): selection modes.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int SINGLE = 1;
}
