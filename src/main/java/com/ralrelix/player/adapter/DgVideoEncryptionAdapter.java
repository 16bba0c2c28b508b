/*
 * Binds Video records to recy_dg_video_encryption rows with a thumbnail loaded through
 * GlideLoadUtils from the video path. Each row also shows a display name with a trailing ".mp4"
 * removed, the duration and the update date. The delete and play icons are tinted and registered
 * as child click targets, so the host receives both taps through the adapter's child-click
 * listener. timeStamp2Date formats a seconds string as date text.
 */
package com.ralrelix.player.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.GlideLoadUtils;
import com.yl.vlibrary.utils.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DgVideoEncryptionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    public DgVideoEncryptionAdapter(List<Video> data) {
        super(R.layout.recy_dg_video_encryption,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {

        GlideLoadUtils.loadResource(mContext,item.getPath(),helper.getView(R.id.iv_thumbPath));
        if (!TextUtils.isEmpty(item.getFileName())){
            // A name that is exactly ".mp4" is shown unchanged, because stripping it would leave
            // an empty title. Other names ending in ".mp4" lose their last four characters, so
            // "trip.mp4" shows "trip". The check is case-sensitive, so "trip.MP4" is kept whole.
            if (!item.getFileName().equals(".mp4")){
                //如果是  .mp4 结尾的   去掉.mp4 为了显示

                if (item.getFileName().endsWith(".mp4")){
                    String subString = item.getFileName().substring(0, item.getFileName().length() - 4);
                    helper.setText(R.id.tv_file_name, subString );
                }else {
                    helper.setText(R.id.tv_file_name,item.getFileName());
                }
            }else {
                helper.setText(R.id.tv_file_name,item.getFileName());
            }
        }else {
            helper.setText(R.id.tv_file_name,"");
        }
        // A zero duration shows "00:00". Other values are parsed back to int and formatted by
        // AppUtil.stringForTime.
        if (item.getDuration()!=0){
            helper.setText(R.id.tv_long_time, AppUtil.stringForTime(Integer.parseInt(item.getDuration()+"")));
        }else {
            helper.setText(R.id.tv_long_time,"00:00");
        }
        // The update time in milliseconds is cut to seconds, and timeStamp2Date restores
        // milliseconds by appending "000", which drops sub-second digits.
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
        // Returns an empty string for null, empty or "null" input. A missing format falls back to
        // yyyy-MM-dd HH:mm:ss.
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
