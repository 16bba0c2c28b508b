/*
 * Binds image path strings to recy_dg_pic_encryption cells. Glide loads each path into the
 * thumbnail view, and the delete icon is tinted and registered as a child click target for the
 * host's listener.
 */
package com.ralrelix.player.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.yl.vlibrary.utils.ThemeUtils;

import java.util.List;

public class DgPicEncryptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DgPicEncryptionAdapter(List<String> data) {
        super(R.layout.recy_dg_pic_encryption,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Glide loads the image asynchronously and binds the request to mContext's lifecycle.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_thumbPath));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_del), mContext.getResources().getColor(R.color.ylButtonContentColor));
        helper.addOnClickListener(R.id.iv_del);
    }
}
