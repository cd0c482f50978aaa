package com.renrazo.doraemon.utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press to the fragments that want it: the topmost added, visible fragment that
 * implements OnBackPressedListener (looking into child fragments first) gets it first.
 */
public final class BackPressedHelper {

    private BackPressedHelper() {
    }

    public interface OnBackPressedListener {
        /** @return true when the fragment consumed the back press */
        boolean onBackPressed();
    }

    /** @return true when some fragment consumed the back press */
    public static boolean dispatchBackPressedEvent(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (dispatchBackPressedEvent(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof OnBackPressedListener
                    && ((OnBackPressedListener) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
