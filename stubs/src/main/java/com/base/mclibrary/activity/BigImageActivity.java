// Stand-in for com.base.mclibrary (not served by the registry): shows the first image of the "list" extra; a tap closes it.
package com.base.mclibrary.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BigImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        @SuppressWarnings("unchecked")
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null && !list.isEmpty()) {
            Glide.with(imageView).load(list.get(0)).into(imageView);
        }
    }
}
