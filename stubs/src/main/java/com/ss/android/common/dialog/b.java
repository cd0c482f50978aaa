// Stand-in for the maker's themed alert dialog (renamed b) with its builder a_2, whose renamed
// methods map onto the platform AlertDialog.Builder.
package com.ss.android.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class b {
    public static class a_2 {
        private final android.app.AlertDialog.Builder mBuilder;

        public a_2(Context context) {
            mBuilder = new android.app.AlertDialog.Builder(context);
        }

        /** setTitle */
        public a_2 a(int titleId) { mBuilder.setTitle(titleId); return this; }

        /** setMessage */
        public a_2 b(CharSequence message) { mBuilder.setMessage(message); return this; }

        /** setPositiveButton */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) { mBuilder.setPositiveButton(textId, listener); return this; }

        /** setPositiveButton */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) { mBuilder.setPositiveButton(text, listener); return this; }

        /** setNegativeButton */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) { mBuilder.setNegativeButton(textId, listener); return this; }

        /** setNegativeButton */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) { mBuilder.setNegativeButton(text, listener); return this; }

        /** setItems */
        public a_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) { mBuilder.setItems(items, listener); return this; }

        /** setSingleChoiceItems */
        public a_2 a(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) { mBuilder.setSingleChoiceItems(items, checkedItem, listener); return this; }

        /** setOnDismissListener */
        public a_2 a(DialogInterface.OnDismissListener listener) { mBuilder.setOnDismissListener(listener); return this; }

        /** create */
        public android.app.AlertDialog a() { return mBuilder.create(); }

        /** show */
        public android.app.AlertDialog b() { return mBuilder.show(); }
    }
}
