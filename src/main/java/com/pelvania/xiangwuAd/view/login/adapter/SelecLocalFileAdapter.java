/*
 * Binds each TransferFileBean of a local-file picker list to one item_select_local_file row,
 * showing an icon that LocalFileManager picks from the file path, the name, a readable size and
 * the modification time. completeDate is multiplied by 1000L, so a seconds value such as
 * 1,500,000,000 becomes milliseconds in long arithmetic without int overflow.
 */
package com.pelvania.xiangwuAd.view.login.adapter;

import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.TransferFileBean;
import com.pelvania.xiangwuAd.manager.LocalFileManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地文件选择列表：文件图标、文件名、大小和修改时间
 */
public class SelecLocalFileAdapter extends BaseQuickAdapter<TransferFileBean, BaseViewHolder> {

    public SelecLocalFileAdapter(@Nullable List<TransferFileBean> data) {
        super(R.layout.item_select_local_file, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransferFileBean item) {
        helper.setImageResource(R.id.iv_file_icon, LocalFileManager.getInstance().getFileIconByPath(item.getFilePath()));
        helper.setText(R.id.tv_file_name, item.getFileName());
        // formatFileSize turns the byte count into a short text with a unit, formatted for the
        // current locale.
        helper.setText(R.id.tv_file_size, Formatter.formatFileSize(mContext, item.getFileSize()));
        // completeDate is stored in seconds (media store DATE_MODIFIED)
        helper.setText(R.id.tv_file_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getCompleteDate() * 1000L)));
    }
}
