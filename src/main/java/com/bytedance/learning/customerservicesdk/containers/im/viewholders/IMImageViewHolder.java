/*
 * Shows an image message, sizes the image view to the picture's aspect ratio and opens a
 * full-screen preview on tap. bind prefers a local attachment over the URL in the parsed content,
 * and it keeps the chosen URL for the click handler.
 */
package com.bytedance.learning.customerservicesdk.containers.im.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.AppConfig;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.containers.photopreview.activities.PhotoPreviewActivity;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMImageContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMUserEntity;

import java.util.List;
import java.util.Map;

public class IMImageViewHolder extends IMBaseViewHolder<IMImageContent> implements View.OnClickListener {

    private ImageView imageView;

    private String imageUrl;

    /**
     * Image size from the latest bind that found a source; a width of 0 skips resizing.
     */
    int width;
    int height;

    public IMImageViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.msg_iv);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(Message message, IMUserEntity user, boolean shouldShowTime) {
        super.bind(message, user, shouldShowTime);
        List<Attachment> attachments = message.getAttachments();
        if (attachments != null && attachments.size() > 0 ) {
            Attachment attachment = attachments.get(0);
            // The first attachment wins: its local path becomes a file URL, and its size is parsed
            // from the "height" and "width" strings in its ext map.
            this.imageUrl = "file://" + attachment.getLocalPath();
            Map<String,String> ext = attachment.getExt();
            this.height = Integer.valueOf(ext.get("height"));
            this.width = Integer.valueOf(ext.get("width"));

        } else if (content != null && content.getImage() != null) {
            this.imageUrl = content.getImage().url;
            this.height = content.getImage().height;
            this.width = content.getImage().width;
        }

        if (width != 0) {
            //设置imageView的高度
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Keeps the layout width and scales the height by the image ratio using integer
            // division. For example, a width of 600 with an 800 by 400 image gives 600 * 400 / 800
            // = 300.
            layoutParams.height = layoutParams.width * height / width;
            imageView.setLayoutParams(layoutParams);
        }

        AppConfig.ImageLoader.getInstance().loadImage(imageView, imageUrl);
    }

    @Override
    public void onClick(View view) {
        // Null until a bind has found a source, so a tap does nothing before then.
        if (imageUrl == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context != null) {
            PhotoPreviewActivity.start(context, this.imageUrl);
        }
    }
}
