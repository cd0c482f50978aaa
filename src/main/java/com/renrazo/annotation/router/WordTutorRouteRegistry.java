/*
 * Registers twelve "//word_tutor/..." routes in the caller's route map, each to its own fragment
 * class. A Robust patch check comes first, and when the proxy reports the call as supported, the
 * method returns without adding any of the twelve keys. All keys share one prefix, so lookups must
 * give the full key.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.wordtutor.detail.WordDetailPagesFragment;
import com.renrazo.wordtutor.mainprocess.learn.report.ReportFragment;
import com.renrazo.wordtutor.mainprocess.learn.settings.LearnSettingFragment;
import com.renrazo.wordtutor.mainprocess.learn.summary.LearnSummaryFragment;
import com.renrazo.wordtutor.mainprocess.review.result.ReviewResultFragment;
import com.renrazo.wordtutor.mainprocess.review.settings.ReviewSettingsFragment;
import com.renrazo.wordtutor.newlanding.BookChooseFragment;
import com.renrazo.wordtutor.recite.ReciteUnitListFragment;
import com.renrazo.wordtutor.remind.WordTutorRemindFragment;
import com.renrazo.wordtutor.wordbook.WordBookFragment;
import com.renrazo.wordtutor.wordbook.WordBookReminderFragment;
import com.renrazo.wordtutor.wordlist.WordListFragment;

import java.util.Map;

public class WordTutorRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23991).isSupported) {
            return;
        }
        // "report_error" maps to ReportFragment from the learn.report package.
        dataMap.put("//word_tutor/report_error", ReportFragment.class);
        dataMap.put("//word_tutor/unit_list", ReciteUnitListFragment.class);
        dataMap.put("//word_tutor/review_result", ReviewResultFragment.class);
        dataMap.put("//word_tutor/detail_pages", WordDetailPagesFragment.class);
        dataMap.put("//word_tutor/learn_setting", LearnSettingFragment.class);
        dataMap.put("//word_tutor/study_remind", WordTutorRemindFragment.class);
        // This WordBookFragment is imported from wordtutor.wordbook. It is a different class from
        // the review.wordbook one that "//wordbook" opens in the review routes.
        dataMap.put("//word_tutor/word_book", WordBookFragment.class);
        dataMap.put("//word_tutor/word_list", WordListFragment.class);
        dataMap.put("//word_tutor/learn_summary", LearnSummaryFragment.class);
        // "//word_tutor/word_book_reminder" opens WordBookReminderFragment, which is separate from
        // the word book page above.
        dataMap.put("//word_tutor/word_book_reminder", WordBookReminderFragment.class);
        // The "new_user" route opens BookChooseFragment.
        dataMap.put("//word_tutor/new_user", BookChooseFragment.class);
        dataMap.put("//word_tutor/review_settings", ReviewSettingsFragment.class);
    }
}
