/*
 * Shows a system message's text in a single view and relies on the base bind to parse it into
 * IMSystemContent.
 */
package com.bytedance.learning.customerservicesdk.containers.im.viewholders;

import android.view.View;
import android.widget.TextView;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMSystemContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;

public class IMSystemMsgViewHolder extends IMBaseViewHolder<IMSystemContent> {

    private TextView textView;

    public IMSystemMsgViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.msg_tv);
    }

    @Override
    public void bind(Message message, IMUserEntity user, boolean shouldShowTime) {
        super.bind(message, user, shouldShowTime);
        // content is set by super.bind, so that call must come first.
        this.textView.setText(content.getText());
    }
}
