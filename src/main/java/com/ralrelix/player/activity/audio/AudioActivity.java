/*
 * Hosts audio playback in the fl_content container, choosing the fragment from the optional "path"
 * intent extra: with none it shows PlayFragment, otherwise a SinglePlayFragment that receives the
 * path under the same "path" argument key.
 */
package com.ralrelix.player.activity.audio;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralrelix.player.R;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.ActivityAudioDgBinding;
import com.ralrelix.player.music.fragment.PlayFragment;
import com.ralrelix.player.music.fragment.SinglePlayFragment;

public class AudioActivity extends BaseActivity<ActivityAudioDgBinding> {


    @Override
    protected ActivityAudioDgBinding getViewBinding() {
        return ActivityAudioDgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        String path = getIntent().getStringExtra("path");
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // one falls back to the general PlayFragment.
        if (TextUtils.isEmpty(path)) {
            // commitAllowingStateLoss does not throw if the activity state has already been saved;
            // a fragment change made that late may be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new PlayFragment()).commitAllowingStateLoss();
        } else {
            SinglePlayFragment singlePlayFragment = new SinglePlayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            singlePlayFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, singlePlayFragment).commitAllowingStateLoss();
        }
    }
}
