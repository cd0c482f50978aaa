package com.renrazo.dravovik.courses.detailnew

import android.app.Activity
import android.app.Dialog

/**
 * The popup the normal lesson page shows once it is visible, when a popup is pending and the
 * popup switch (AppSwitchSettings.isPopupEnabled) is on. Shown once, then reused.
 */
class LessonNormalPopup(activity: Activity) : Dialog(activity)
