/*
 * Shows a text message in msg_tv; subclasses reuse that view through the protected textView field.
 */
package com.bytedance.learning.customerservicesdk.containers.im.viewholders;

import android.view.View;
import android.widget.TextView;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMTextContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;

public class IMTextViewHolder extends IMBaseViewHolder<IMTextContent> {

    protected TextView textView;

    public IMTextViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.msg_tv);
    }

    @Override
    public void bind(Message message, IMUserEntity user, boolean shouldShowTime) {
        super.bind(message, user, shouldShowTime);
        // super.bind has already parsed content. If content is null or getText throws, the raw
        // message content string is shown instead.
        try {
            this.textView.setText(content.getText());
        } catch (Exception e) {
            this.textView.setText(message.getContent());
        }
    }

}
