/*
 * Lists FileBean entries so the user can pick one file, with the layout and icon chosen by type.
 * Type 0 gets a video thumbnail and play icon, type 1 a fixed music icon, and type 2 an extension
 * tag; other values get only the generic layout. Tapping a row's cl_view replaces selectList with
 * that single item and redraws every row, so the check marks follow the selection. Each row also
 * shows its name, modified date and formatted size.
 */
package com.ralrelix.player.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.FileBean;
import com.yl.vlibrary.utils.GlideLoadUtils;
import com.yl.vlibrary.utils.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FileSelectAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * This list is replaced on each tap rather than cleared, so a reference taken before a tap
     * keeps the old contents. Check marks use contains, so FileBean equality decides which row
     * appears checked.
     */
    public List<FileBean> selectList = null;

    int type;
    /**
     * One Calendar is shared by all binds and reset for each row through setTimeInMillis.
     */
    Calendar cal;

    public FileSelectAdapter(List<FileBean> data, int type) {
        // Type 2 uses the document layout, type 0 the video layout, and every other value uses
        // recy_file_item.
        super(type == 2 ? R.layout.recy_file_item_doc : (type == 0 ? R.layout.recy_file_item_video : R.layout.recy_file_item), data);
        this.type = type;
        cal = Calendar.getInstance();
        selectList = new ArrayList<>();
    }


    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {

        if (type == 0) {
            GlideLoadUtils.loadResource(mContext,item.getPath(),helper.getView(R.id.iv_logo));
            helper.setImageResource(R.id.iv_player, R.drawable.dg_icon_play);
            ThemeUtils.RenderIcon(helper.getView(R.id.iv_player), mContext.getResources().getColor(R.color.white));
        } else if (type == 1) {
            helper.setImageResource(R.id.iv_logo, R.drawable.dg_music_2);
        } else if (type == 2) {

            try {
                // The text after the last dot is upper-cased, so "x.docx" gives "DOCX". Any
                // exception shows 未知.
                int lastdotIndex = item.getPath().lastIndexOf(".");
                String tagName = item.getPath().substring(lastdotIndex+1,item.getPath().length()).toUpperCase();
                helper.setText(R.id.tv_tag,tagName);
            }catch (Exception e){
                e.printStackTrace();
                helper.setText(R.id.tv_tag,"未知");
            }

        }
        helper.setImageResource(R.id.iv_check, selectList.contains(item) ? R.drawable.vlibrary_icon_checked : R.drawable.vlibrary_icon_uncheck);

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");

        // getModified is in seconds. The 1000L factor keeps the product in long, so a value like
        // 1700000000 does not overflow int.
        cal.setTimeInMillis(item.getModified()*1000L);
        String sTime = sdf.format(cal.getTime());
        String sSize = formatFileSize(item.getSize());

        helper.setText(R.id.tv_file_name, item.getDisplayName())
                .setText(R.id.tv_desc, sTime+"  "+sSize);
        // A new listener is set on every bind and captures this row's item, so a recycled holder
        // always selects its current item.
        helper.setOnClickListener(R.id.cl_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: only the tapped item stays selected
                selectList = new ArrayList<>();
                selectList.add(item);
                notifyDataSetChanged();
            }
        });

        // The ll_ad view is hidden on every bind.
        helper.setGone(R.id.ll_ad,false);

        ThemeUtils.RenderIcon(helper.getView(R.id.iv_check), mContext.getResources().getColor(R.color.ylContentDivIconColor));

    }


    public interface OnSelectChangeListener {
        void selectList(List<FileBean> list);
    }

    /**
     * Byte thresholds are powers of 1024. For example 1023 gives "1023 B", 1048576 gives "1.0 MB"
     * and 1073741824 gives "1.0 GB".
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
