package com.lanvalor.wuche_shipper.tool;

import java.io.File;

/** Picture files on the device. */
public class ImageUtil {
    /** Deletes the file at that path; false when there was none. */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
