/*
 * Plays one audio file, whose path comes from the fragment arguments under "path", using a
 * MediaPlayer and a seek bar controller. initView reads the path and prepares the player
 * asynchronously; once it is prepared, playback starts and the title, seek bar range and time
 * labels are set. A DelayUtils ticker keeps pushing the current position into the seek bar and
 * time labels, leaving the bar alone while the user drags it. The play button toggles the player,
 * and pausing may show a screen ad that disables the button until the ad calls back. onDestroy
 * releases the player and detaches the ticker callback, which ends the ticking.
 */
package com.ralrelix.player.music.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.hjq.toast.ToastUtils;
import com.ralrelix.player.R;
import com.ralrelix.player.base.BaseFragment;
import com.ralrelix.player.databinding.FragmentSinglePlayDgBinding;
import com.ralrelix.player.music.utils.SystemUtils;
import com.ralrelix.player.utils.ShareUtil;
import com.yl.vlibrary.ad.Ad_Screen_Utils;
import com.yl.vlibrary.utils.DelayUtils;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;

public class SinglePlayFragment extends BaseFragment<FragmentSinglePlayDgBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected Handler handler;
    /**
     * True from the start to the end of a touch on the progress bar; while set, onPublish leaves
     * the bar alone so ticker updates do not pull the thumb away from the user's finger.
     */
    private boolean isDraggingProgress;
    /**
     * Progress in milliseconds at which the current-time label was last rewritten from the seek
     * bar; reset to 0 whenever a track is prepared.
     */
    private int mLastProgress;
    private MediaPlayer mediaPlayer;
    String path=null;
    DelayUtils utils=null;
    @Override
    protected FragmentSinglePlayDgBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSinglePlayDgBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        handler = new Handler(Looper.getMainLooper());
        // The fragment must be created with an arguments bundle, otherwise getArguments() returns
        // null and this line throws.
        path=getArguments().getString("path");
        initModel();
    }

    /**
     * Starts the progress ticker and prepares the player asynchronously; a failure is printed and
     * shown as 播放失败, and the prepared listener never runs, so the title and seek bar range stay
     * unset.
     */
    private void initModel() {
        try {
            utils=new DelayUtils();
            // refresh progress once per second while the player exists
            utils.setTimeCallBack(new DelayUtils.TimeCallBack() {
                @Override
                public void onTimeEnd() {
                    // onDestroy sets mediaPlayer to null, so this check stops the ticker once the
                    // player is released instead of touching it.
                    if (null != mediaPlayer) {
                        updateProgress();
                        // Re-arming from inside the callback makes each tick schedule the next
                        // one.
                        utils.start(1);
                    }
                }
            });
            utils.start(1);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // prepareAsync returns at once; start and the UI setup in onChangeImpl wait for this
            // listener, which runs only after preparation succeeds.
            mediaPlayer.setOnPreparedListener(player -> {
                mediaPlayer.start();
                onChangeImpl();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("播放失败");
        }
    }

    /**
     * Position and duration are in milliseconds; the position goes through onPublish, so the seek
     * bar is updated only when the user is not dragging it.
     */
    private void updateProgress() {
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        onPublish(position);
        binding.controller.tvCurrentTime.setText(formatTime(position));
        binding.controller.tvTotalTime.setText(formatTime(duration));
        // The needle follows isPlaying on every tick, so it also reflects play state changes that
        // did not come through play().
        binding.albumCoverView.initNeedle(mediaPlayer.isPlaying());
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.controller.ivMode.setOnClickListener(this);
        binding.controller.ivPlay.setOnClickListener(this);
        binding.controller.ivPrev.setOnClickListener(this);
        binding.controller.ivNext.setOnClickListener(this);
        binding.controller.ivList.setOnClickListener(this);
        binding.controller.sbProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivShare, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivMode, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivPrev, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivPlay, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivNext, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivList, getResources().getColor(R.color.ylContentIconColor));
        // Of the controller buttons, only play stays visible, and onClick handles only back, play
        // and share.
        binding.controller.ivList.setVisibility(View.GONE);
        binding.controller.ivMode.setVisibility(View.GONE);
        binding.controller.ivPrev.setVisibility(View.GONE);
        binding.controller.ivNext.setVisibility(View.GONE);

    }


    public void onPlayerStart() {
        binding.controller.ivPlay.setSelected(true);
        binding.albumCoverView.start();
    }

    public void onPlayerPause() {
        binding.controller.ivPlay.setSelected(false);
        binding.albumCoverView.pause();
        // When the network check passes, the play button is disabled until the ad callback's
        // success runs, whatever its fail flag holds.
        if(checkNetworkAvailable()) {
            binding.controller.ivPlay.setEnabled(false);
            new Ad_Screen_Utils(getActivity(), true, new Ad_Screen_Utils.CQP() {
                @Override
                public void success(boolean fail) {
                    binding.controller.ivPlay.setEnabled(true);
                }
            });

        }

    }


    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            binding.controller.sbProgress.setProgress(progress);
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if(id==R.id.iv_play){
            play();
        } else if(id==R.id.iv_share){
            ShareUtil.shareFile(getActivity(),path,"audio/*");
        }


    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == binding.controller.sbProgress) {
            // Progress is in milliseconds, and the label is rewritten only after moving at least
            // 1000 ms from the last written value; with mLastProgress at 5000, 5600 changes
            // nothing, while 6100 rewrites the label and stores 6100. fromUser is not checked, so
            // the ticker's own setProgress calls pass through here too.
            if (Math.abs(progress - mLastProgress) >= 1000) {
                binding.controller.tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }

        }


    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.controller.sbProgress) {
            isDraggingProgress = true;

        }
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.controller.sbProgress) {
            isDraggingProgress = false;
            // A drag is applied only while playing; when paused, the bar snaps back to 0 and the
            // player's position does not change.
            if (mediaPlayer.isPlaying()) {
                final int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                onPublish(progress);

            } else {
                seekBar.setProgress(0);

            }
        }
    }


    private void onChangeImpl() {
        // The title is the last path segment, e.g. "/music/a.mp3" gives "a.mp3".
        binding.tvTitle.setText(new File(path).getName());
        binding.controller.sbProgress.setSecondaryProgress(0);
        // The range is the duration in milliseconds, so bar values can be passed straight to
        // seekTo.
        binding.controller.sbProgress.setMax(mediaPlayer.getDuration());
        mLastProgress = 0;
        binding.controller.tvCurrentTime.setText("00:00");
        binding.controller.tvTotalTime.setText(formatTime(mediaPlayer.getDuration()));
        if (mediaPlayer.isPlaying()) {
            binding.controller.ivPlay.setSelected(true);
            binding.albumCoverView.start();
        } else {
            binding.controller.ivPlay.setSelected(false);
            binding.albumCoverView.pause();
        }
    }

    private void play(){
        // Toggles on the player's live state, then updates the button selection and cover
        // animation to match.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            onPlayerPause();
        } else {
            mediaPlayer.start();
            onPlayerStart();
        }
    }



    private void onBackPressed() {
        getActivity().finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field is what the ticker callback checks before each tick.
            mediaPlayer = null;
        }
        if (null != utils) {
            // Clearing the callback keeps a pending tick from running after the view and player
            // are gone.
            utils.setTimeCallBack(null);
            utils = null;
        }

    }

    private String formatTime(long time) {
        // time is in milliseconds and is formatted with the "mm:ss" pattern.
        return SystemUtils.formatTime("mm:ss", time);
    }

}
