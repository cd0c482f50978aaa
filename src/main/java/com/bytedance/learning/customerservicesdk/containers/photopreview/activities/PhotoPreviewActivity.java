package com.bytedance.learning.customerservicesdk.containers.photopreview.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bytedance.learning.customerservicesdk.AppConfig;

/** Shows one image of the chat full screen; a tap closes it. */
public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a non-activity context
            // such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // FIT_CENTER scales the whole image to fit the screen while keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        AppConfig.ImageLoader.getInstance().loadImage(imageView, getIntent().getStringExtra(EXTRA_URL));
    }
}
