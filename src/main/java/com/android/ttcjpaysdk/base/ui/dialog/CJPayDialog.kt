package com.android.ttcjpaysdk.base.ui.dialog

import android.content.Context
import android.app.Dialog

/**
 * The cashier's two-button dialog (built by DialogUtils).
 */
class CJPayDialog(context: Context) : Dialog(context)
