/*
 * Registers five review routes in the caller's route map: word book, note list, note detail, desk
 * and favor. The usual Robust patch check runs first and can end the call early.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.review.DeskFragment;
import com.renrazo.dravovik.review.favor.FavorFragment;
import com.renrazo.dravovik.review.note.detail.NoteDetailFragment;
import com.renrazo.dravovik.review.note.list.NoteListFragment;
import com.renrazo.dravovik.review.wordbook.WordBookFragment;

import java.util.Map;

public class ReviewRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23988).isSupported) {
            return;
        }
        // This WordBookFragment is the review.wordbook class. The wordtutor.wordbook class with
        // the same simple name is bound to "//word_tutor/word_book", so changing this import
        // leaves that route alone.
        dataMap.put("//wordbook", WordBookFragment.class);
        dataMap.put("//note/list", NoteListFragment.class);
        dataMap.put("//desk_common", DeskFragment.class);
        dataMap.put("//favor", FavorFragment.class);
        dataMap.put("//note/detail", NoteDetailFragment.class);
    }
}
