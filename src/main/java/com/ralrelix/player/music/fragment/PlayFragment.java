/*
 * Single-track play screen driven by the shared PlayService from AppCache. The fragment registers
 * itself as the service's only event listener, repaints from the service's state when it opens,
 * and turns button clicks and seek bar drags into service calls; the service in turn pushes track
 * changes, start, pause and position back. The share, list and mode controls are hidden.
 */
package com.ralrelix.player.music.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.ralrelix.player.R;
import com.ralrelix.player.base.BaseFragment;
import com.ralrelix.player.databinding.FragmentSinglePlayDgBinding;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.PlayService;
import com.ralrelix.player.music.utils.AppCache;
import com.ralrelix.player.music.utils.SystemUtils;
import com.yl.vlibrary.utils.ThemeUtils;

/**
 * Plays the music list of PlayService: play/pause, previous/next, a seek bar and the two times.
 */
public class PlayFragment extends BaseFragment<FragmentSinglePlayDgBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayService.OnPlayerEventListener {

    /**
     * Must be non-null by setOthers, which uses it unchecked.
     */
    private PlayService playService;
    /**
     * True from touch down to touch up on the seek bar.
     */
    private boolean isDraggingProgress;

    @Override
    protected FragmentSinglePlayDgBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSinglePlayDgBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        // initView runs before setListener and setOthers, so every later use sees this value.
        playService = AppCache.get().getPlayService();
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(this);
        binding.controller.ivPlay.setOnClickListener(this);
        binding.controller.ivPrev.setOnClickListener(this);
        binding.controller.ivNext.setOnClickListener(this);
        binding.controller.sbProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setOthers() {
        ThemeUtils.RenderIcon(binding.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.controller.ivPrev, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivPlay, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.controller.ivNext, getResources().getColor(R.color.ylContentIconColor));
        binding.ivShare.setVisibility(View.GONE);
        binding.controller.ivList.setVisibility(View.GONE);
        binding.controller.ivMode.setVisibility(View.GONE);
        // The service holds one listener, so registering here replaces any other screen's.
        playService.setOnPlayEventListener(this);
        // Reopened while a track is loaded: show it as it is now.
        if (playService.getPlayingMusic() != null) {
            onChange(playService.getPlayingMusic());
            // Order matters: onChange resets the bar to 0, then onPublish moves it to the current
            // position.
            onPublish(playService.getCurrentPosition());
            if (playService.isPlaying()) {
                // Otherwise the play button stays unselected and the cover still, which shows a
                // paused track.
                onPlayerStart();
            }
        }
    }

    @Override
    public void onChange(Music music) {
        binding.tvTitle.setText(music.getTitle());
        // The max is the duration in milliseconds, so bar values pass straight to seekTo.
        binding.controller.sbProgress.setMax(playService.getDuration());
        // A new track starts from the left end.
        binding.controller.sbProgress.setProgress(0);
        binding.controller.tvCurrentTime.setText(formatTime(0));
        binding.controller.tvTotalTime.setText(formatTime(playService.getDuration()));
    }

    @Override
    public void onPlayerStart() {
        binding.controller.ivPlay.setSelected(true);
        binding.albumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        binding.controller.ivPlay.setSelected(false);
        binding.albumCoverView.pause();
    }

    @Override
    public void onPublish(int progress) {
        // Skipped while the user drags, so published positions do not pull the thumb away.
        if (!isDraggingProgress) {
            // Each setProgress also fires onProgressChanged, which updates the current-time label.
            binding.controller.sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.iv_play) {
            // The service decides whether this starts, pauses or resumes.
            playService.playPause();
        } else if (id == R.id.iv_prev) {
            playService.prev();
        } else if (id == R.id.iv_next) {
            playService.next();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Follows both the published position and the thumb being dragged.
        binding.controller.tvCurrentTime.setText(formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = false;
        // Seeks once on release, not on each move; the service ignores it until the track is
        // prepared.
        playService.seekTo(seekBar.getProgress());
    }

    @Override
    public void onDestroyView() {
        // Unregisters so the service stops calling into a binding whose views are gone.
        playService.setOnPlayEventListener(null);
        super.onDestroyView();
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }
}
