package com.pelvania.xiangwuAd.widget;

import android.text.TextUtils;

import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.MD5Utils;

import java.io.File;

/**
 * Where the document viewer (SuperFileView) keeps its files: a folder in the app's cache, one
 * file per document named after the document.
 */
public class FileTools {

    private static final String CACHE_DIR = "TbsReaderTemp";

    /**
     * The viewer's cache folder (it may not exist yet).
     */
    public static File getCacheDir() {
        return new File(BaseApplication.getContext().getCacheDir(), CACHE_DIR);
    }

    /**
     * The cache file of a document: the url's file name, or the url's MD5 plus its extension when
     * the name cannot serve as a file name.
     */
    public static File getCacheFile(String url) {
        return new File(getCacheDir(), getFileName(url));
    }

    private static String getFileName(String url) {
        // Example: ".../files/report.pdf?t=1" gives "report.pdf".
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // A name with no dot, or one starting with a dot, falls back to the MD5 of the whole url.
        // A null url hashes the text "null".
        if (TextUtils.isEmpty(name) || name.indexOf('.') <= 0) {
            return MD5Utils.md5Message(String.valueOf(url)) + getFileType(url);
        }
        return name;
    }

    /**
     * The extension of the path with its dot, or "" when there is none.
     */
    static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder or host name, so it gives "".
        return dot > slash ? path.substring(dot) : "";
    }
}
