/*
 * Binds Video records to recy_dg_audio_encryption rows showing the name, duration and update date.
 * The delete and play icons are tinted and registered as child click targets, so taps reach the
 * host through the adapter's child-click listener. timeStamp2Date turns a seconds string into date
 * text.
 */
package com.ralrelix.player.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DgAudioEncryptionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    public DgAudioEncryptionAdapter(List<Video> data) {
        super(R.layout.recy_dg_audio_encryption,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        if (!TextUtils.isEmpty(item.getFileName())){
            helper.setText(R.id.tv_file_name,item.getFileName());
        }else {
            helper.setText(R.id.tv_file_name,"");
        }
        // A zero duration shows "00:00" without formatting. Other values are turned into text,
        // parsed back to int and passed to AppUtil.stringForTime.
        if (item.getDuration()!=0){
            helper.setText(R.id.tv_long_time, AppUtil.stringForTime(Integer.parseInt(item.getDuration()+"")));
        }else {
            helper.setText(R.id.tv_long_time,"00:00");
        }
        // The update time is divided down to seconds, and timeStamp2Date appends "000" again. For
        // example 1700000123456 becomes "1700000123" and then 1700000123000, so sub-second digits
        // are dropped.
        helper.setText(R.id.tv_file_time, timeStamp2Date(item.getUpdateTime()/1000L+"","yyyy-MM-dd"));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_del), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_player), mContext.getResources().getColor(R.color.white));
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_player);
    }


    /**
     * 获取时间
     * @param seconds
     * @param format yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String seconds,String format) {
        // Null, empty or the literal text "null" yields an empty string. A null or empty format
        // falls back to yyyy-MM-dd HH:mm:ss, using the default locale and time zone.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }
}
