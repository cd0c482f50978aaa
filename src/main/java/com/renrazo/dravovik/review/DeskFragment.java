/*
 * Shows the desk screen: a row of count cards above a three-page pager of learning records,
 * offline lessons and favourites. The header base class builds the pager from getTabs and then
 * calls onViewLoaded, which draws two placeholder cards and asks DeskPresenter to refresh.
 * onTabsLoaded, the DeskView callback, redraws the cards from the list it is given. Becoming
 * visible, logging in, and vocabulary or note events each ask the presenter to refresh again. Most
 * methods first let PatchProxy dispatch to a redirect held in patchRedirect2, and run their own
 * body only when isSupport says no.
 */
package com.renrazo.dravovik.review;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.imageloader.ImageResultCallback;
import com.renrazo.imageloader.OLImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.common.AppStatus;
import com.renrazo.base.event.VocabularyFollowEvent;
import com.renrazo.base.pagetrace.PageTraceViewWrapper;
import com.renrazo.base.pagetrace.PageTracker;
import com.renrazo.base.statusbar.ImmersiveHelper;
import com.renrazo.base.statusbar.StatusBarUtils;
import com.renrazo.base.utility.ViewUtils2;
import com.renrazo.dravovik.commonlib.kt.ScreenUtilKt;
import com.renrazo.dravovik.commonlib.kt.UtilsExtKt;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.DeskTab;
import com.renrazo.dravovik.review.download.DownloadFragment;
import com.renrazo.dravovik.review.favor.FavorFragment;
import com.renrazo.dravovik.review.learnrecord.LearnRecordFragment;
import com.renrazo.dravovik.review.note.NoteChangeEvent;
import com.renrazo.frontier.WsChannelManager;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAccountModule;
import com.renrazo.tablayout.TabFragmentItem;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DeskFragment extends DeskTabsHeaderFragment implements DeskView {
    /**
     * Passed to every PatchProxy.isSupport check in the outer class; the anonymous listeners below
     * carry their own patchRedirect field instead.
     */
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * Pager pages, built lazily by getTabs on its first call and then reused. The order learn
     * record, offline, favourites fixes the indexes used elsewhere: selectOfflineTab and
     * handleLoginSuccess both assume the offline page is index 1.
     */
    private final List<TabFragmentItem> tabs = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter(Context context) {
        // The casts to DeskPresenter elsewhere in this class depend on the presenter being created
        // by newPresenter here.
        return newPresenter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect2, false, 28041, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect2, false, 28041, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // When getPresenter returns null, init is skipped rather than failing.
            DeskPresenter presenter = (DeskPresenter) this.getPresenter();
            if (presenter != null) {
                presenter.init();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is wrapped under the page key desk, the same key that onResume and
        // onDestroyView report to PageTracker.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, 28042, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, 28042, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : PageTraceViewWrapper.wrap("desk", super.onCreateView(inflater, container, savedInstanceState));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28043, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            PageTracker.Companion.getInstance().onPageResume("desk");
        }
    }

    @Override
    public List<TabFragmentItem> getTabs() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28044, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28044, new Class[0], List.class);
        } else {
            // The list is built only while it is empty, so repeated calls return the same three
            // entries instead of appending duplicates. The titles are read through getActivity, so
            // this needs an attached activity; the base class calls it from setupPagerAdapter
            // during onViewCreated.
            if (CollectionUtils.isEmpty(this.tabs)) {
                String learnRecordTitle = getActivity().getString(R.string.desk_learn_record);
                String offlineTitle = getActivity().getString(R.string.desk_offline_lesson);
                String favorTitle = getActivity().getString(R.string.desk_lesson_favor);
                // Each tab uses its title for both TabInfo fields and gets an empty argument
                // Bundle.
                tabs.add(new TabFragmentItem(new TabFragmentItem.TabInfo(learnRecordTitle, learnRecordTitle), LearnRecordFragment.class, new Bundle()));
                tabs.add(new TabFragmentItem(new TabFragmentItem.TabInfo(offlineTitle, offlineTitle), DownloadFragment.class, new Bundle()));
                tabs.add(new TabFragmentItem(new TabFragmentItem.TabInfo(favorTitle, favorTitle), FavorFragment.class, new Bundle()));
            }

            return this.tabs;
        }
    }

    @NonNull
    public DeskPresenter newPresenter(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, this, patchRedirect2, false, 28045, new Class[]{Context.class}, DeskPresenter.class) ? (DeskPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect2, false, 28045, new Class[]{Context.class}, DeskPresenter.class) : new DeskPresenter(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{isVisibleToUser ? (byte) 1 : 0}, this, patchRedirect2, false, 28046, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isVisibleToUser ? (byte) 1 : 0}, this, patchRedirect2, false, 28046, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            // Pushes the hint down to each page the adapter has already created, skipping pages
            // that are still null. Only the page at the pager's current item gets true, and only
            // while this fragment is visible. Example: visible with current item 2 gives pages 0
            // and 1 false and page 2 true; hidden gives all three false.
            if (this.pagerAdapter != null && this.pagerAdapter.getCount() != 0) {
                int i;
                for (i = 0; i < this.pagerAdapter.getCount(); ++i) {
                    if (this.pagerAdapter.getFragment(i) != null) {
                        boolean hint = isVisibleToUser && this.viewPager.getCurrentItem() == i;
                        this.pagerAdapter.getFragment(i).setUserVisibleHint(hint);
                    }
                }
            }

            // Becoming visible reloads the card counts, and calls WsChannelManager.onAppForeground
            // only when AppStatus does not report the app as in the background.
            if (isVisibleToUser) {
                if (this.getPresenter() != null) {
                    ((DeskPresenter) this.getPresenter()).refreshTabs();
                }

                if (!AppStatus.INSTANCE.isInBackground()) {
                    WsChannelManager.INSTANCE.onAppForeground();
                }
            }
        }
    }

    @Override
    public void onViewLoaded(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect2, false, 28047, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect2, false, 28047, new Class[]{View.class}, Void.TYPE);
        } else {
            // The base calls this after the pager is set up. Two placeholder cards are drawn at
            // once, and the presenter is asked for the real list; when that list reaches
            // onTabsLoaded it replaces the placeholders.
            this.renderTabs(defaultTabs());
            ((DeskPresenter) this.getPresenter()).refreshTabs();
        }
    }

    @Override
    public void initViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, patchRedirect2, false, 28048, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, patchRedirect2, false, 28048, new Class[]{View.class}, Void.TYPE);
        } else {
            // super fills the rootView field, so the margin call below has to come after it.
            super.initViews(rootView);
            // When ImmersiveHelper reports support, rootView is pushed down by giving it a top
            // margin equal to the status bar height.
            if (ImmersiveHelper.isSupported()) {
                ViewUtils2.setMargins(this.rootView, -3, StatusBarUtils.getStatusBarHeight(this.getContext()), -3, -3);
            }

        }
    }

    private List<DeskTab> defaultTabs() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28049, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28049, new Class[0], List.class);
        } else {
            // Placeholder cards shown until the presenter answers: a type 3 card, then a type 1
            // card. Only count, type and text are set. Count 0 is not -1, so renderTabs shows a
            // zero count line on both.
            List<DeskTab> defaultList = new ArrayList<>();
            DeskTab wordTab = new DeskTab();
            wordTab.setCount(0L);
            wordTab.setType(3);
            wordTab.setText("单词本");
            defaultList.add(wordTab);
            DeskTab noteTab = new DeskTab();
            noteTab.setCount(0L);
            noteTab.setType(1);
            noteTab.setText("笔记");
            defaultList.add(noteTab);
            return defaultList;
        }
    }

    private void renderTabs(List<DeskTab> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, patchRedirect2, false, 28050, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, patchRedirect2, false, 28050, new Class[]{List.class}, Void.TYPE);
        } else {
            // A null or empty list leaves the current cards as they are. Otherwise every card is
            // removed and the row is rebuilt in list order.
            if (!CollectionUtils.isEmpty(tabs)) {
                this.iconLayout.removeAllViews();

                for (int i = 0; i < tabs.size(); ++i) {
                    final DeskTab deskTab = tabs.get(i);
                    // Inflated against iconLayout for its layout params but not attached; it is
                    // added at the end of the loop with computed params.
                    final View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.desk_tab_item, this.iconLayout, false);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 28059, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 28059, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Without an account module a tap does nothing. A logged-in user
                                // goes straight to the tab's schema. Otherwise a login flow is
                                // started with source desk, but only while the fragment still has
                                // a context.
                                IAccountModule learnModule = ModuleManager.INSTANCE.getAccountModule();
                                if (learnModule == null) {
                                    return;
                                }

                                if (learnModule.isLogin()) {
                                    SchemaHandler.openSchema(DeskFragment.this.getContext(), deskTab.getSchema());
                                } else if (DeskFragment.this.getContext() != null) {
                                    // open the tab's schema once login succeeds
                                    learnModule.login(DeskFragment.this.getContext(), "desk", null, () -> {
                                        this.openTabSchema(deskTab);
                                    });
                                }
                            }
                        }

                        // Opens the tab's schema once the login flow above completes, using the
                        // fragment's current context.
                        private void openTabSchema(DeskTab deskTab) {
                            if (PatchProxy.isSupport(new Object[]{deskTab}, this, patchRedirect, false, 28060, new Class[]{DeskTab.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{deskTab}, this, patchRedirect, false, 28060, new Class[]{DeskTab.class}, Void.TYPE);
                            } else {
                                SchemaHandler.openSchema(DeskFragment.this.getContext(), deskTab.getSchema());
                            }

                        }
                    };
                    itemView.setOnClickListener(onClickListener);
                    TextView titleView = itemView.findViewById(R.id.title);
                    TextView descView = itemView.findViewById(R.id.desc);
                    // Count -1 means no count line: the description is hidden and the title's top
                    // margin becomes toPx(52) to take its place. Any other count is formatted into
                    // the note string for type 1 or the word string for type 3. Other types leave
                    // the description text as inflated.
                    if (deskTab.getCount() != -1L) {
                        if (deskTab.getType() == 1) {
                            descView.setText(this.getResources().getString(R.string.desk_note_num, new Object[]{deskTab.getCount()}));
                        } else if (deskTab.getType() == 3) {
                            descView.setText(this.getResources().getString(R.string.desk_word_num, new Object[]{deskTab.getCount()}));
                        }
                    } else {
                        descView.setVisibility(View.GONE);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                        layoutParams.topMargin = UtilsExtKt.toPx(52);
                    }

                    // Type-based background, shown until the icon bitmap arrives. Types other than
                    // 1 and 3 keep the layout's own background.
                    if (deskTab.getType() == 1) {
                        itemView.setBackground(this.getResources().getDrawable(R.drawable.desk_tab_biji_bg));
                    } else if (deskTab.getType() == 3) {
                        itemView.setBackground(this.getResources().getDrawable(R.drawable.desk_tab_danciben_bg));
                    }

                    titleView.setText(deskTab.getText());
                    // Each card is half the screen width minus toPx(11.5), and its height keeps a
                    // 176:122 ratio. Example: on a 1080 px screen where toPx(11.5) is 35, width is
                    // 505 and height is 122 × 505 / 176 = 350.07, truncated to 350.
                    float iconWidth = ScreenUtilKt.getScreenWidth() / 2.0F - ((float) UtilsExtKt.toPx(11.5D));
                    int width = (int) iconWidth;
                    int height = (int) (122.0F * iconWidth / 176.0F);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    // The icon URL is formatted for the card's exact pixel size before loading.
                    String iconUrl = ImageLoaderUtils.formatUrl(deskTab.getIconUrl(), width, height);
                    ImageLoaderUtils.loadBitmap(new OLImageRequestBuilder(null).imageUrl(iconUrl).imageLoaderListener(new ImageResultCallback() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onBitmapLoaded(@Nullable Bitmap bitmap) {
                            // The loaded bitmap replaces the type background, but only while the
                            // fragment is still added, since the load can finish after the
                            // fragment has been removed.
                            if (PatchProxy.isSupport(new Object[]{bitmap}, this, patchRedirect, false, 28061, new Class[]{Bitmap.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bitmap}, this, patchRedirect, false, 28061, new Class[]{Bitmap.class}, Void.TYPE);
                            } else if (DeskFragment.this.isAdded()) {
                                itemView.setBackground(new BitmapDrawable(DeskFragment.this.getResources(), bitmap));
                            }

                        }

                        // A failed load leaves the type background in place.
                        @Override
                        public void onLoadFailed(@Nullable Throwable t) {
                        }
                    }).build());
                    // A right gap of toPx(3) separates the cards; the last card gets none, so the
                    // row ends flush.
                    if (i != tabs.size() - 1) {
                        layoutParams.rightMargin = UtilsExtKt.toPx(3);
                    }

                    this.iconLayout.addView(itemView, layoutParams);
                }

            }
        }
    }

    @Override
    public void onViewsCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, 28051, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, 28051, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewsCreated(view, savedInstanceState);
            // Runs after super has built the pager, so the page switch has an adapter to act on. A
            // pending request from the file module jumps to the offline page, and the flag is
            // cleared straight away so the jump happens only once.
            if (ModuleManager.INSTANCE.getFileModule() != null && ModuleManager.INSTANCE.getFileModule().shouldOpenOfflineTab()) {
                this.selectOfflineTab();
                ModuleManager.INSTANCE.getFileModule().setShouldOpenOfflineTab(false);
            }

        }
    }

    public void selectOfflineTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28052, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28052, new Class[0], Void.TYPE);
        } else {
            // Index 1 is the offline page because of the order set in getTabs.
            this.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void handleLoginSuccess(@Nullable UserEntity userEntity) {
        if (PatchProxy.isSupport(new Object[]{userEntity}, this, patchRedirect2, false, 28053, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userEntity}, this, patchRedirect2, false, 28053, new Class[]{UserEntity.class}, Void.TYPE);
        } else {
            // Login changes the counts and the downloaded lessons, so both are reloaded. Page 1
            // is reloaded only once it exists as a DownloadFragment.
            if (this.getPresenter() != null) {
                ((DeskPresenter) this.getPresenter()).refreshTabs();
            }

            if (this.pagerAdapter != null && this.pagerAdapter.getFragment(1) instanceof DownloadFragment) {
                ((DownloadFragment) this.pagerAdapter.getFragment(1)).observeLessons();
            }
        }
    }

    @Override
    public void handleLogout(@Nullable UserEntity userEntity) {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28054, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28054, new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
            PageTracker.Companion.getInstance().onPageDestroy("desk");
        }
    }

    @Override
    public void onTabsLoaded(List<DeskTab> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, patchRedirect2, false, 28055, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, patchRedirect2, false, 28055, new Class[]{List.class}, Void.TYPE);
        } else {
            // Replaces the cards with the presenter's list; renderTabs ignores an empty list, so
            // the cards already shown stay.
            this.renderTabs(tabs);
        }
    }

    public void updateStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, 28056, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, 28056, new Class[0], Void.TYPE);
        } else {
            // Acts only while userVisible is set and ImmersiveHelper reports support; it then sets
            // a light, translucent status bar on the activity window.
            if (this.userVisible && ImmersiveHelper.isSupported()) {
                ImmersiveHelper.setLightStatusBar(this.getActivity().getWindow(), true);
                ImmersiveHelper.setTranslucentStatusBar(this.getActivity().getWindow(), true);
            }

        }
    }

    /**
     * Following vocabulary changes the word count, so the cards are reloaded through the
     * presenter.
     */
    @Subscriber
    private void onVocabularyFollow(VocabularyFollowEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect2, false, 28057, new Class[]{VocabularyFollowEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect2, false, 28057, new Class[]{VocabularyFollowEvent.class}, Void.TYPE);
        } else {
            if (this.getPresenter() != null) {
                ((DeskPresenter) this.getPresenter()).refreshTabs();
            }

        }
    }

    /**
     * A note change alters the note count, so the cards are reloaded the same way.
     */
    @Subscriber
    private void onNoteChange(NoteChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect2, false, 28058, new Class[]{NoteChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect2, false, 28058, new Class[]{NoteChangeEvent.class}, Void.TYPE);
        } else {
            if (this.getPresenter() != null) {
                ((DeskPresenter) this.getPresenter()).refreshTabs();
            }

        }
    }
}
