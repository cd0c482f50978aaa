/*
 * Dialog that shows an icon and a formatted label for a level from 1 to 6, setting both from fixed
 * resources in its constructor.
 */
package com.renrazo.dravovik.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.dravovik.R

class FavorView(context: Context, level: Int) : Dialog(context, R.style.f6) {

    init {

        this.setContentView(R.layout.hs)

        // Levels map 1→A1, 2→A2, 3→B1, 4→B2, 5→C1, 6→C2, each with its own drawable; any other
        // value matches no branch and leaves the layout's defaults in place.
        when (level) {
            1 -> {
                // The views are looked up only after setContentView, because they exist only once
                // the layout is inflated.
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6p))

                // The label is a format string resource filled with the level code, for example
                // "B1" for level 3.
                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "A1")
            }

            2 -> {
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6q))

                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "A2")
            }

            3 -> {
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6r))

                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "B1")
            }

            4 -> {
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6s))

                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "B2")
            }

            5 -> {
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6t))

                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "C1")
            }

            6 -> {
                findViewById<ImageView>(R.id.ajy).setImageDrawable(context.resources.getDrawable(R.drawable.a6u))

                findViewById<TextView>(R.id.bg9).text = context.resources.getString(R.string.cy, "C2")
            }
        }


    }

}
