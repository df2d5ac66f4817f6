/*
 * Local storage helper for the app's file transfer and backup screens. It lists a directory off
 * the main thread and returns the entries, folders first, through a callback. It reads images, PDF
 * documents, audio and video from MediaStore into beans, checking that each file still exists. It
 * classifies files by lowercase extension into type codes and icons, and finds storage roots that
 * report a nonzero size. It stores backup switches in preferences under keys built from the
 * logged-in account and login type. A single instance, created under a lock, keeps the
 * ContentResolver in a static field that all the queries use.
 */
package com.pelvania.xiangwuAd.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelvania.baselibrary.interfaces.OnCallBack;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.bean.AlbumBackupBean;
import com.pelvania.xiangwuAd.bean.TransferFileBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地文件管理类
 */
public class LocalFileManager {

    /* 电池电量低时备份 */
    public static final String BATTERY_LOW_BACKUP = "BATTERY_LOW_BACKUP";
    /* 仅WIFI备份 */
    public static final String ONLY_WIFI_BACKUP = "ONLY_WIFI_BACKUP";
    /* 已开启自动备份 */
    public static final String AUTO_BACKUP = "AUTO_BACKUP";
    /* 是否暂停备份 */
    public static final String IS_PAUSE_BACKUP = "IS_PAUSE_BACKUP";
    private static LocalFileManager mInstance;
    private static Object mLock = new Object();
    /**
     * Set only by the constructor, so it is available once getInstance has run.
     */
    private static ContentResolver mContentResolver;

    private LocalFileManager() {
        mContentResolver = ZDADApplication.getContext().getContentResolver();
    }

    /**
     * The outer check skips the lock after creation; the inner check stops a thread that waited on
     * the lock from building a second instance.
     */
    public static LocalFileManager getInstance() {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new LocalFileManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 删除文件夹
     */
    public void deleteDownloadFolder(File dir) {
        // A missing path is left alone and nothing is thrown.
        if (!dir.exists())
            return;
        File files[] = dir.listFiles();
        // 不是文件夹或无法读取
        if (files == null) {
            // 删除这个文件
            dir.delete();
        } else {
            // Children go first because File.delete removes a directory only when it is empty.
            for (File file : files) {
                if (file.isDirectory())
                    deleteDownloadFolder(file);//如果是文件夹, 递归。 。。
                    // 递归直到目录下没有文件
                else
                    file.delete();
                // 删除文件
            }
            // This removes the folder only if every child above was deleted.
            if (dir.exists()) {
                dir.delete();
            }
        }
    }

    /**
     * Orders directories before files, then by name with case-sensitive String.compareTo. Example:
     * [b.txt, dirA, A.txt] sorts to [dirA, A.txt, b.txt], since uppercase letters compare below
     * lowercase ones.
     */
    class FileDirComparator implements Comparator<File> {
        @Override
        public int compare(File leftFile, File rightFile) {
            if (leftFile.isDirectory() && rightFile.isFile()) {
                return -1;
            } else if (leftFile.isFile() && rightFile.isDirectory()) {
                return 1;
            }
            return leftFile.getName().compareTo(rightFile.getName());
        }
    }

    /**
     * Orders by lastModified, newest first. For left at 2000 ms and right at 1000 ms, left < right
     * is false, so it returns -1 and left comes first.
     */
    class FileComparator implements Comparator<File> {
        @Override
        public int compare(File leftFile, File rightFile) {
            if (leftFile.lastModified() < rightFile.lastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * 获取某一文件夹下面的文件
     */
    public void getAllFileByDir(final String dir_path, final OnCallBack<List<TransferFileBean>> onCallBack) {
        // The scan runs on the io scheduler and the list reaches onCallBack on the main thread.
        // Each path emits exactly one list, which may be empty.
        Observable.create(new ObservableOnSubscribe<List<TransferFileBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TransferFileBean>> emitter) throws Exception {
                List<TransferFileBean> dataBeans = new ArrayList<>();
                File file = new File(dir_path);
                // A missing path gives an empty list rather than an error.
                if (!file.exists()) {
                    emitter.onNext(dataBeans);
                    emitter.onComplete();
                    return;
                }
                // listFiles returns null when the path is a file or cannot be read; an empty list
                // is then delivered, as for a missing path.
                File[] listFiles = file.listFiles();
                if (listFiles == null) {
                    emitter.onNext(dataBeans);
                    emitter.onComplete();
                    return;
                }
                // Folders first, then by name, so the callback receives a display-ready order.
                Arrays.sort(listFiles, new FileDirComparator());
                TransferFileBean dataBean;
                for (File dirFile : listFiles) {
                    dataBean = new TransferFileBean();
                    String fileName = dirFile.getName();

                    dataBean.setFileName(fileName);
                    dataBean.setFilePath(dirFile.getPath());
                    // The type comes from the name's extension alone, so a directory gets 5 unless
                    // its name ends in a known extension.
                    dataBean.setFileType(getFileTypeByPath(dirFile.getPath()));
                    if (!dirFile.isDirectory()) {
                        dataBean.setFileSize(dirFile.length());
                        // Directories keep the bean's default size and date. completeDate is in
                        // seconds: a lastModified of 5500 ms becomes 5.
                        dataBean.setCompleteDate(dirFile.lastModified() / 1000l);
                    }
                    dataBeans.add(dataBean);
                }
                emitter.onNext(dataBeans);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TransferFileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TransferFileBean> listDataBean) {
                        onCallBack.onComplete(listDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取扩展卡路径
     */
    public List<File> getExtSDCardPathList() {
        // getSDCardTotalSpace returns 0 for an empty path or when StatFs throws, so unreadable or
        // empty volumes are left out.
        List<File> extSDcardPathList = new ArrayList<>();
        List<String> paths = getStorageExternalRoots();
        if (!paths.isEmpty()) {
            for (String path : paths) {
                long sdCardTotalSpace = getSDCardTotalSpace(path);
                if (sdCardTotalSpace > 0) {
                    extSDcardPathList.add(new File(path));
                }
            }
        }
        return extSDcardPathList;
    }

    /**
     * The first matching branch wins, and the path is lowercased first, so "A.PDF" gets the PDF
     * icon. .xml shares the spreadsheet icon, and anything unmatched gets icon_unknown.
     */
    public int getFileIconByPath(String filePath) {
        int fileIconId = 0;
        String ext = filePath.toLowerCase();
        if (ext.endsWith(".txt")) {
            fileIconId = R.mipmap.my_file__t;
        } else if (ext.endsWith(".doc") || ext.endsWith(".docx")) {
            fileIconId = R.mipmap.my_file_word;
        } else if (ext.endsWith(".xls") || ext.endsWith(".xlsx")) {
            fileIconId = R.mipmap.my_file_excle;
        } else if (ext.endsWith(".ppt") || ext.endsWith(".pptx")) {
            fileIconId = R.mipmap.my_file__p;
        } else if (ext.endsWith(".xml")) {
            fileIconId = R.mipmap.my_file_excle;
        } else if (ext.endsWith(".htm") || ext.endsWith(".html")) {
            fileIconId = R.mipmap.my_file__bt;
        } else if (ext.endsWith(".pdf")) {
            fileIconId = R.mipmap.my_file__pdf;
        } else if (isPicFile(ext)) {
            fileIconId = R.mipmap.my_file_photo;
        } else if (isMusicFile(ext)) {
            fileIconId = R.mipmap.my_file_music;
        } else if (isVideoFile(ext)) {
            fileIconId = R.mipmap.my_file__play;
        } else {
            fileIconId = R.mipmap.icon_unknown;
        }
        return fileIconId;
    }

    // 3 文档, 4 图片, 2 音频, 1 视频, 5 其他
    public int getFileTypeByPath(String filePath) {
        String ext = filePath.toLowerCase();
        int type = 5;
        // The extension sets do not overlap, so the order of checks does not change the result.
        // Examples: "r.PDF" gives 3, "clip.mkv" gives 1, "a.zip" gives 5.
        if (isDocFile(ext)) {
            type = 3;
        } else if (isPicFile(ext)) {
            type = 4;
        } else if (isMusicFile(ext)) {
            type = 2;
        }else if(isVideoFile(ext)){
            type = 1;
        }

        return type;
    }

    /**
     * Builds one entry per folder that holds JPEG or PNG images in MediaStore. The rows are sorted
     * newest first, so the first row seen for a folder becomes its preview image.
     */
    public List<AlbumBackupBean> getImageFolders() {
        List<AlbumBackupBean> listDatas = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The selection uses placeholders, so the two MIME types are bound from whereArgs.
            String where = MediaStore.Images.Media.MIME_TYPE + "= ? or " + MediaStore.Images.Media.MIME_TYPE + "= ?";
            String[] whereArgs = new String[]{"image/jpeg", "image/png"};
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where, whereArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            List<String> mDirPaths = new ArrayList<>();
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File parentFile = new File(path).getParentFile();
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getAbsolutePath();                    //拿到路径
                String name = new File(dirPath).getName();
                // mDirPaths records folders already emitted; List.contains is a linear scan over
                // it.
                if (mDirPaths.contains(dirPath)) {
                    continue;
                } else {
                    mDirPaths.add(dirPath);
                    AlbumBackupBean dirInfo = new AlbumBackupBean();
                    dirInfo.setAlbumPath(dirPath);
                    dirInfo.setPreImgPath(path);
                    dirInfo.setName(name);
                    // The path was already added to mDirPaths, so later rows from an unlistable
                    // folder are skipped as well.
                    if (parentFile.list() == null) {
                        continue;
                    }
                    // The count comes from files on disk, not from MediaStore rows. The suffix
                    // match is case-sensitive, so "IMG.JPG" is not counted.
                    int picSize = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (filename.endsWith(".jpeg") || filename.endsWith(".jpg") || filename.endsWith(".png"))
                                return true;
                            return false;
                        }
                    }).length;
                    dirInfo.setCount(picSize);
                    listDatas.add(dirInfo);
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan, and the folders gathered so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listDatas;
    }

    /**
     * 获取文档数据
     */
    public List<TransferFileBean> getLocalDocFiles() {
        // Scans every external file row and keeps only existing .pdf files with a positive size,
        // all typed 3. DATE_MODIFIED is stored in seconds, which matches the seconds used by
        // getAllFileByDir.
        List<TransferFileBean> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED}, null, null, null);
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);

            int lastModifyIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                File file = new File(path);
                // MediaStore rows can outlive their files, so rows whose path is gone are skipped.
                if (!file.exists())
                    continue;
                if (isPdfFile(path)) {
                    long mSize = cursor.getLong(sizeIdx);
                    if (mSize > 0) {
                        TransferFileBean transferFileBean = new TransferFileBean();
                        transferFileBean.setFileSize(mSize);
                        transferFileBean.setFileName(file.getName());
                        transferFileBean.setFilePath(path);
                        transferFileBean.setFileType(3);
                        transferFileBean.setCompleteDate(cursor.getLong(lastModifyIndex));
                        files.add(transferFileBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    /**
     * Audio rows are read in TITLE_KEY order, and rows whose file is missing are dropped.
     * getColumnIndexOrThrow throws for an absent column; the catch below then returns the tracks
     * read so far.
     */
    public List<TransferFileBean> getLocalMusics() {
        ArrayList<TransferFileBean> mMusic = new ArrayList<>();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(uri, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                if (!new File(path).exists())
                    continue;
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                int time = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                long lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                // Type code 2 is passed to the constructor and set again with setFileType.
                TransferFileBean bean = new TransferFileBean(name, album, path, size, 2, lastModify);
                bean.setFileType(2);
                bean.setDuration(time);
                mMusic.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mMusic;
    }

    public List<TransferFileBean> getLocalVideos() {
        List<TransferFileBean> videoDatas = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Rows come oldest first, and the insert at index 0 below reverses them: rows modified
            // at 10, 20 and 30 end up as [30, 20, 10].
            cursor = mContentResolver.query(uri, null, null, null, MediaStore.Video.Media.DATE_MODIFIED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (!new File(path).exists())
                    continue;
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long lastModify = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                TransferFileBean fileBean = new TransferFileBean(name, null, path, size, 1, lastModify);
                fileBean.setId(id);
                fileBean.setFileType(1);
                fileBean.setDuration(duration);
                // Each insert at the head shifts the whole ArrayList, so cost grows with the
                // square of the row count.
                videoDatas.add(0, fileBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videoDatas;
    }

    public boolean isMusicFile(String filePath) {
        String ext = filePath.toLowerCase();
        // Only the path's suffix is checked, after lowercasing, so "song.MP3" matches and "mp3"
        // without a dot does not.
        return ext.endsWith(".mp3") || ext.endsWith(".m4a") || ext.endsWith(".wma") || ext.endsWith(".wav") || ext.endsWith(".flac") || ext.endsWith(".ogg") || ext.endsWith(".aiff") || ext.endsWith(".amr") || ext.endsWith(".aac") || ext.endsWith(".ape");
    }

    /**
     * 是否视频文件
     */
    public boolean isVideoFile(String filePath) {
        String ext = filePath.toLowerCase();
        return ext.endsWith(".mp4") || ext.endsWith(".mov") || ext.endsWith(".rmvb") || ext.endsWith(".wmv") || ext.endsWith(".avi") || ext.endsWith(".flv") || ext.endsWith(".mpg") || ext.endsWith(".mkv") || ext.endsWith(".rm") || ext.endsWith(".3gp");
    }


    public boolean isPicFile(String filePath) {
        String ext = filePath.toLowerCase();
        // This set is wider than getImageFolders, which only queries JPEG and PNG.
        return ext.endsWith(".jpg") || ext.endsWith(".jpeg") || ext.endsWith(".png") || ext.endsWith(".gif") || ext.endsWith(".svg") || ext.endsWith(".ico") || ext.endsWith(".tiff") || ext.endsWith(".heic");
    }

    /**
     * 是否PDF文件
     */
    public boolean isPdfFile(String filePath) {
        String ext = filePath.toLowerCase();
        // Lowercasing first means "A.PDF" also matches.
        if (ext.endsWith(".pdf")) {
            return true;
        }
        return false;
    }

    public boolean isDocFile(String filePath) {
        String ext = filePath.toLowerCase();
        // The same set drives type 3 in getFileTypeByPath. It includes spreadsheets, slides, .tex
        // and .csv besides PDFs.
        return ext.endsWith(".doc") || ext.endsWith(".docx") || ext.endsWith(".xls") || ext.endsWith(".xlsx") || ext.endsWith(".pdf") || ext.endsWith(".ppt") || ext.endsWith(".pptx") || ext.endsWith(".tex") || ext.endsWith(".csv");
    }

    public long getSDCardTotalSpace(String sdPath) {
        long ROMSize = 0;
        try {
            if (TextUtils.isEmpty(sdPath)) {
                return ROMSize;
            }
            StatFs fs = new StatFs(sdPath);
            long blockSize = fs.getBlockSize();
            long blockCount = fs.getBlockCount();
            // The result is in KiB. For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000
            // / 1024 = 4,000,000. Both factors are longs, so the product does not overflow int.
            ROMSize = blockCount * blockSize / 1024;
        } catch (Exception e) {
        }
        return ROMSize;
    }

    public List<String> getStorageExternalRoots() {
        ArrayList<String> paths = new ArrayList<>();
        StorageManager sm = null;
        try {
            sm = (StorageManager) ZDADApplication.getContext().
                    getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is looked up by name through reflection. If the lookup or the call
            // fails, the stack trace is printed and an empty list is returned.
            Method method = sm.getClass().getMethod("getVolumePaths");
            String[] paths_arr = (String[]) method.invoke(sm);
            Collections.addAll(paths, paths_arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }

    public boolean isBatteryLowBackup() {
        // The key joins account, login type and the constant. With account "u1" and login type "2"
        // it is "u12BATTERY_LOW_BACKUP", so each account keeps its own switch. This one defaults
        // to true.
        return PreferenceUtils.getBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + BATTERY_LOW_BACKUP, true);
    }

    public void putBatteryLowBackup(boolean batteryLowBackup) {
        PreferenceUtils.putBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + BATTERY_LOW_BACKUP, batteryLowBackup);
    }

    public boolean isOnlyWifiBackup() {
        // Defaults to true when the current account has stored nothing.
        return PreferenceUtils.getBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + ONLY_WIFI_BACKUP, true);
    }

    public void putOnlyWifiBackup(boolean onlyWifiBackup) {
        PreferenceUtils.putBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + ONLY_WIFI_BACKUP, onlyWifiBackup);
    }

    public boolean isAutoBackup() {
        // Defaults to false, so automatic backup stays off until putAutoBackup stores true.
        return PreferenceUtils.getBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + AUTO_BACKUP, false);
    }

    public void putAutoBackup(boolean isAutoBackup) {
        PreferenceUtils.putBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + AUTO_BACKUP, isAutoBackup);
    }

    /**
     * 是否暂停自动备份
     */
    public boolean isPauseBackup() {
        // Defaults to false, and the key carries the same account and login type prefix as the
        // other switches.
        return PreferenceUtils.getBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + IS_PAUSE_BACKUP, false);
    }

    public void setPauseBackup(boolean pauseBackup) {
        // The setter writes to the same key that isPauseBackup reads, so a change of account
        // between the two calls points at different entries.
        PreferenceUtils.putBoolean(ZDADApplication.getContext(), LoginManager.getInstance().getAccountLocal() + LoginManager.getInstance().getLoginType() + IS_PAUSE_BACKUP, pauseBackup);
    }

}
