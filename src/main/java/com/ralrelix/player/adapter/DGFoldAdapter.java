/*
 * Binds a list of path strings to recy_dg_fold rows. A null entry shows only the add row. Any
 * other entry shows the folder row, with a tinted icon and the path's last segment as its title.
 */
package com.ralrelix.player.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.List;

public class DGFoldAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DGFoldAdapter(List<String> data) {
        super(R.layout.recy_dg_fold,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // Both rows get a visibility on every bind because recycled holders keep the previous
        // entry's state; setGone with true makes a view visible.
        if (s !=null){
            helper.setGone(R.id.ll_fold,true);
            helper.setGone(R.id.ll_add,false);
            ThemeUtils.RenderIcon(helper.getView(R.id.iv_fold),mContext. getResources().getColor(R.color.ylContentIconColor));
            // File.getName keeps only the text after the last separator, so "/a/b/Music" shows
            // "Music".
            helper.setText(R.id.tv_title,new File(s).getName());
        }else {
            helper.setGone(R.id.ll_fold,false);
            helper.setGone(R.id.ll_add,true);
        }

    }
}
