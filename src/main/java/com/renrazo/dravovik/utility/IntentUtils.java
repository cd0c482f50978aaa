package com.renrazo.dravovik.utility;

import android.content.Context;
import android.content.Intent;

import com.renrazo.dravovik.main.MainActivity;

/**
 * Intents for the pages a push may open by type: the main screen, the sub page (the main screen's
 * study tab) and a user's page (the mine tab: the app shows only the signed-in user's own page).
 */
public class IntentUtils {
    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent getSubIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_name", "study_plan");
        return intent;
    }

    public static Intent getUserIntent(Context context, long uid, String name, String avatar, String source) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_name", "mine");
        return intent;
    }
}
