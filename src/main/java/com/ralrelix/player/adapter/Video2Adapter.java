package com.ralrelix.player.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.yl.vlibrary.utils.AppUtil;
import com.yl.vlibrary.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Local video row: cover (or the video's own frame), title and duration. With paging on, rows
 * are shown PAGE_SIZE at a time and the next page is added once the last shown row is bound.
 */
public class Video2Adapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private static final int PAGE_SIZE = 20;
    private boolean shouldPaging;
    private List<Video> allData = new ArrayList<>();

    public Video2Adapter(List<Video> data) {
        super(R.layout.recy_video2_item, data);
    }

    public void setShouldPaging(boolean shouldPaging) {
        this.shouldPaging = shouldPaging;
    }

    @Override
    public void setNewData(List<Video> data) {
        allData = data == null ? new ArrayList<Video>() : data;
        super.setNewData(shouldPaging ? new ArrayList<>(allData.subList(0, Math.min(PAGE_SIZE, allData.size()))) : allData);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final int shown = getData().size();
        if (position == shown - 1 && shown < allData.size()) {
            // RecyclerView refuses change notices while it lays out, so the page is added just after.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (getData().size() != shown) return;
                    int end = Math.min(shown + PAGE_SIZE, allData.size());
                    getData().addAll(allData.subList(shown, end));
                    notifyItemRangeInserted(shown, end - shown);
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        GlideLoadUtils.loadResource(mContext, TextUtils.isEmpty(item.getCoverPath()) ? item.getPath() : item.getCoverPath(),
                helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? item.getFileName() : item.getTitle())
                .setText(R.id.tv_duration, AppUtil.stringForTime((int) item.getDuration()));
    }
}
