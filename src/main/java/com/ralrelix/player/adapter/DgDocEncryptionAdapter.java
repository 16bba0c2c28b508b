/*
 * Binds Video records for documents to recy_dg_doc_encryption rows. Each row shows the name, an
 * upper-cased extension tag, and the last-modified date and size read from the file on disk
 * through its path. Only the delete icon is tinted and registered as a child click target.
 * formatFileSize renders byte counts in 1024-based units. timeStamp2Date converts a seconds string
 * to date text with a default pattern.
 */
package com.ralrelix.player.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DgDocEncryptionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    public DgDocEncryptionAdapter(List<Video> data) {
        super(R.layout.recy_dg_doc_encryption,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        if (!TextUtils.isEmpty(item.getFileName())){
            helper.setText(R.id.tv_file_name,item.getFileName());
        }else {
            helper.setText(R.id.tv_file_name,"");
        }
        try {
            // The tag is the text after the last dot, upper-cased, so "/d/a.pdf" gives "PDF". With
            // no dot, lastIndexOf returns -1 and the whole path is used. Any exception, for
            // example from a null path, sets the tag to 未知.
            int lastdotIndex = item.getPath().lastIndexOf(".");
            String tagName = item.getPath().substring(lastdotIndex+1,item.getPath().length()).toUpperCase();
            helper.setText(R.id.tv_tag,tagName);
        }catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.tv_tag,"未知");
        }
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal= Calendar.getInstance();
        // File.lastModified and File.length return 0 for a missing file, so such a row shows the
        // epoch date and "0 B".
        cal.setTimeInMillis(new File(item.getPath()).lastModified());
        String sTime = sdf.format(cal.getTime());
        String sSize = formatFileSize(new File(item.getPath()).length());
        helper.setText(R.id.tv_file_time,sTime+"  "+sSize);
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_del), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        helper.addOnClickListener(R.id.iv_del);
    }


    /**
     * 获取时间
     * @param seconds
     * @param format yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String seconds,String format) {
        // Null, empty or "null" input returns an empty string. Otherwise "000" is appended to turn
        // seconds into milliseconds before formatting.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }


    /**
     * Each threshold is a power of 1024. For example 1023 gives "1023 B", 1536 gives "1.5 KB" and
     * 5242880 gives "5.0 MB". Larger units use float division and one decimal, formatted with the
     * default locale.
     */
    public static String formatFileSize(long size){
        if (size < 1024){
            return String.format("%d B",size);
        }
        else if (size < 1048576){
            // 1024 * 1024 = 1048576
            return String.format("%.1f KB",size/1024f);
        }
        else if (size < 1073741824){
            // 1024 * 1024 * 1024 = 1073741824
            return String.format("%.1f MB",size/1024f/1024f);
        }
        else {
            return String.format("%.1f GB",size/1024f/1024f/1024f);
        }
    }
}
