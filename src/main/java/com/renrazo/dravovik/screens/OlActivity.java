package com.renrazo.dravovik.screens;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.services.mediaplay.MediaPlayManager;

/**
 * Base of the older screens (lesson, show, flash cards, purchase). It binds the media play service
 * their audio player talks to, and spins the "current playing" menu item while audio plays;
 * clearMenuAnimation stops that before the menu is built again.
 */
public abstract class OlActivity extends AppCompatActivity {
    private Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPlayManager.getInstance().bindService(getApplicationContext());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        View playing = currentPlayingView();
        if (playing != null && MediaPlayManager.getInstance().isPlaying()) {
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(2000);
            spin.setRepeatCount(Animation.INFINITE);
            playing.startAnimation(spin);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** Stops the spinning of the "current playing" menu item. */
    public void clearMenuAnimation() {
        View playing = currentPlayingView();
        if (playing != null) {
            playing.clearAnimation();
        }
    }

    private View currentPlayingView() {
        MenuItem item = mMenu == null ? null : mMenu.findItem(R.id.action_current_playing);
        return item == null ? null : item.getActionView();
    }
}
