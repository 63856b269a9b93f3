package com.milavia.pattan.utilities;

import android.content.Context;

import java.io.File;

/**
 * Paths of media files in the app's folder on external storage.
 */
public class SDCardManager {

    /**
     * The path of fileName in Constants.MEDIA_PATH; the folder is made if missing.
     */
    public static String getMediaPath(Context context, String fileName) {
        File folder = new File(Constants.MEDIA_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, fileName).getPath();
    }
}
