/*
 * Renders one customer-service entrance row from an Entrance model and sends taps to its schema
 * URL after an access check. onFinishInflate must run before bindEntrance, because it looks up the
 * title, icon and tag views that binding fills in. Any of those views missing from the layout
 * leaves that part unbound. A tap goes through checkAuthority, which either lets the schema open
 * or shows a login prompt, the membership dialog or the login screen instead. Each method first
 * offers its call to the Robust patch redirect and returns early when a patch handles it.
 */
package com.renrazo.dravovik.mine.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.widget.MemberDialog;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.model.nano.Entrance;
import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.utility.BannerImageTarget;
import com.renrazo.imageloader.ImageLoaderUtils;

public class MineCustomerEntranceItem extends RelativeLayout {
    /**
     * Assigned by the Robust hotfix runtime; when no patch is installed, each PatchProxy.isSupport
     * check below falls through to the normal body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These child views are resolved in onFinishInflate and stay null until then, so bindEntrance
     * called any earlier binds nothing.
     */
    private TextView titleView = null;
    private ImageView iconView = null;
    private TextView labelView = null;

    public MineCustomerEntranceItem(Context context) {
        super(context);
    }

    public MineCustomerEntranceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineCustomerEntranceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // When a hotfix patch covers this method, the patched body runs instead and the original
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12127, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12127, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        this.titleView = (TextView) findViewById(R.id.item_title);
        this.iconView = (ImageView) findViewById(R.id.item_icon);
        this.labelView = (TextView) findViewById(R.id.label_text);
    }

    public void bindEntrance(Entrance entrance) {
        if (PatchProxy.isSupport(new Object[]{entrance}, this, patchRedirect, false, 12128, new Class[]{Entrance.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entrance}, this, patchRedirect, false, 12128, new Class[]{Entrance.class}, Void.TYPE);
            return;
        }
        // A null entrance skips both the tag block and the title block; the tag is only touched
        // when the label view exists.
        if (this.labelView != null && entrance != null) {
            if (TextUtils.isEmpty(entrance.getTagText())) {
                // GONE, so an empty tag takes up no space.
                this.labelView.setVisibility(View.GONE);
            } else {
                this.labelView.setText(entrance.getTagText());
                // Both tag colors must be strings Color.parseColor accepts, such as "#FF6600"; any
                // other value throws IllegalArgumentException and stops the rest of the binding.
                this.labelView.setTextColor(Color.parseColor(entrance.getTagTextColor()));
                // The label's background must be a GradientDrawable, because the recolor below
                // casts it to one to tint the badge.
                this.labelView.setVisibility(View.VISIBLE);
                ((GradientDrawable) this.labelView.getBackground()).setColor(Color.parseColor(entrance.getTagBackgroudColor()));
            }
        }
        if (!(this.titleView == null || entrance == null)) {
            // The access level is read once here and captured by the click listener, so a tap
            // checks the level present at bind time; the schema URL, by contrast, is read again
            // from entrance on each tap.
            int authority = entrance.getAuthorityRequired();
            final String title = entrance.getTitle();
            this.titleView.setText(title);
            if (!TextUtils.isEmpty(entrance.getSchemaUrl())) {
                // The listener is only attached when a schema URL exists, so this binding gives an
                // entrance without one no tap action.
                setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12132, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12132, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // A false result means checkAuthority has already shown a prompt or the
                        // login screen, so nothing more happens here.
                        if (MineCustomerEntranceItem.this.checkAuthority(authority, title)) {
                            String schema = entrance.getSchemaUrl();
                            SchemaHandler.openSchema(MineCustomerEntranceItem.this.getContext(), schema);
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(entrance.getIconUrl()) && this.iconView != null) {
                BannerImageTarget iconTarget = new BannerImageTarget(this.iconView, new IconLoadListener(this));
                // The same bundled drawable serves as the placeholder while loading and as the
                // image on failure, so a broken URL still shows an icon.
                Drawable placeHolder = androidx.core.content.ContextCompat.getDrawable(this.iconView.getContext(), R.drawable.ic_mine_customer_item);
                // The URL is formatted with the icon's layout width and height, so the icon must
                // already have layout params when this runs.
                Glide.with(this.iconView).load(ImageLoaderUtils.formatUrl(entrance.getIconUrl(), this.iconView.getLayoutParams().width, this.iconView.getLayoutParams().height)).placeholder(placeHolder).error(placeHolder).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions()).into(iconTarget);
            }
        }
    }

    // Sets the loaded icon once the load has succeeded.
    final void applyIconDrawable(boolean ok, Drawable d) {
        // A failed load or a null drawable is ignored, and the view keeps whatever it already
        // shows.
        if (ok && d != null) {
            this.iconView.setImageDrawable(d);
        }
    }

    private void showLoginDialog(String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, patchRedirect, false, 12129, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reason}, this, patchRedirect, false, 12129, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Cancel only dismisses the dialog; confirm opens the login screen with the source tag
        // "mine".
        new androidx.appcompat.app.AlertDialog.Builder(getContext()).setMessage(reason).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 12133, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 12133, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                LoginManager.getInstance().openLogin(MineCustomerEntranceItem.this.getContext(), "mine");
            }
        }).create().show();
    }

    // 0: open to all, 1: needs login, 2: needs login and membership, otherwise: needs login.
    private boolean checkAuthority(int authority, String title) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(authority), title}, this, patchRedirect, false, 12130, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(authority), title}, this, patchRedirect, false, 12130, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Example: authority 1 with no user logged in shows a dialog whose message is the login
        // prompt followed by the title, and returns false; once logged in, the same call returns
        // true.
        switch (authority) {
            case 0:
                return true;
            case 1:
                if (!LoginManager.getInstance().isLogin()) {
                    showLoginDialog("登录后查看" + title);
                    return false;
                }
                return true;
            case 2:
                // Level 2 treats a logged-out user like a non-member, so that user gets the
                // membership dialog rather than a login prompt.
                boolean vipValidate = LoginManager.getInstance().isLogin() && LoginManager.getInstance().isVip();
                if (vipValidate) {
                    return true;
                }
                new MemberDialog(getContext(), "mine").show();
                return false;
            default:
                // Unknown levels skip the dialog and open the login screen directly; z stays false
                // in that case, so the tap is blocked until the user logs in.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().openLogin(getContext(), "mine");
                } else {
                    z = true;
                }
                return z;
        }
    }
}
