/*
 * Fallback row for view types the adapter does not recognise; it reuses the received-text layout
 * and the text view from IMTextViewHolder.
 */
package com.bytedance.learning.customerservicesdk.containers.im.viewholders;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;

public class IMUnknownViewHolder extends IMTextViewHolder {

    private static final String TAG = "IMUnknownViewHolder";

    public IMUnknownViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Message message, IMUserEntity user, boolean shouldShowTime) {
        // super.bind is not called, so no content is parsed and the time, status, notice and
        // avatar views are not updated. It only logs the message and shows fixed text.
        Logger.w(IMUnknownViewHolder.TAG, "UnknownViewHolder bind(): " + message );
        this.textView.setText("不支持的消息类型");
    }

}
