/*
 * Shows a word bubble in a PopupWindow for a word or range picked in a SentenceTextView or a
 * WebView, looks up its meaning through vocabularySimple, and renders phonetics, meanings, audio,
 * favourite and dictionary actions. A lookup passes through three view states kept in one
 * BubbleLayout: a loading speaker shown 300 ms after the request only if no reply has come yet, an
 * error state with a retry button, and the details view. The show methods register the instance on
 * BusProvider, and each dismiss listener or dismissPopup unregisters it. The lookup callbacks read
 * back the last word, position, offsets and dismiss listener stored in fields, so each request
 * overwrites the state of the previous one.
 */
package com.renrazo.dravovik.courses.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import bolts.Task;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.m;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.event.LoginEvent;
import com.renrazo.base.event.SelectionHighlightEvent;
import com.renrazo.base.event.VocabularyCollectEvent;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.web.WebSelectionPopup;
import com.renrazo.base.web.event.ClosePopEvent;
import com.renrazo.base.widget.lottie.LottieAnimationUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioListener;
import com.renrazo.dravovik.audio.AudioPlayer;
import com.renrazo.dravovik.entities.AudioStructEntity;
import com.renrazo.dravovik.entities.SentenceVocabularyEntity;
import com.renrazo.dravovik.entities.VocabularyEntity;
import com.renrazo.dravovik.entities.CommentConverter;
import com.renrazo.dravovik.courses.VocabularyChangedEvent;
import com.renrazo.dravovik.courses.dynamic.DynamicDataManager;
import com.renrazo.dravovik.courses.dynamic.VocabularyDynamicEntity;
import com.renrazo.dravovik.courses.dynamic.LessonDynamicUtils;
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd;
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete;
import com.renrazo.dravovik.model.nano.RespOfVocabularySimple;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.network.NetworkExecutor;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.uikit.widget.BubbleLayout;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebSelectionPopup through showForWebView; the other show methods need the
 * SentenceTextView constructor, because they read sentenceTextView without a null check.
 */
public class BubblePopupWindow implements WebSelectionPopup {

    public Context context;
    public BubbleLayout bubbleLayout;
    public PopupWindow popupWindow;
    /**
     * Set by showSentence and showLoading; only onDictionaryClick calls it, and only when it is
     * non-null.
     */
    private PopupWindowListener popupWindowListener;

    private TextView wordTextView;
    private TextView phoneticTextView;
    private TextView meaningTextView;
    public TextView favorView;
    public ImageView speakerIcon;
    /**
     * Plays a Lottie animation while word audio plays; clicking it starts playback, and
     * audioListener or dismissAndNotify stops it.
     */
    public LottieAnimationView lottieAnimationView;

    /**
     * Created lazily on the first playAudio call, so it stays null until the user plays a word.
     */
    public AudioPlayer audioPlayer;
    /**
     * Added to the computed arrow x position in showPopupAtOffsets and showPopupAtRange, letting
     * callers shift the arrow without moving the window.
     */
    public int lookOffset;
    /**
     * Added to the status bar height in showPopupAtRange; a line whose top minus the bubble height
     * reaches or passes that sum gets the bubble below it instead.
     */
    public int statusBarOffset;

    private View detailsView;
    private View dictionaryView;

    private TextView errorText;
    private TextView retryButton;
    public SentenceTextView sentenceTextView;
    /**
     * Captured at construction and used when sentenceTextView.getLayout() returns null, for
     * example before the text view has been laid out again.
     */
    public Layout textViewLayout;

    /**
     * Window x offset used by every showAtLocation and update call, and subtracted when the arrow
     * position is computed, because the arrow is placed relative to the bubble's left edge and not
     * the screen's.
     */
    public int horizontalMargin;
    private int popupWidth;
    /**
     * In dp; a selection whose top sits less than this far down the screen gets the bubble below
     * it (Look.TOP), otherwise above (Look.BOTTOM).
     */
    private float popupThreshold = 250f;
    /**
     * Replaced on each successful lookup and read by onVocabularyCollect to decide whether a
     * collect event concerns the word being shown.
     */
    public SentenceVocabularyEntity sentenceVocabularyEntity;
    /**
     * Unhighlighted copy of the sentence text; highlightSentence and highlightRange rebuild spans
     * from it each time so earlier highlights never pile up.
     */
    private SpannableStringBuilder sourceText;
    /**
     * Character range of the current range lookup, read again by rangeLookupCallback for
     * highlighting and repositioning.
     */
    public int startOffset = 0;
    public int endOffset = 0;
    /**
     * Word of the last showWordLookup, reused by both failure paths to build the retry action.
     */
    public String word;
    /**
     * Screen y of the selection for word lookups; wordLookupCallback places an above-style bubble
     * at position minus the bubble height.
     */
    public int position = 0;
    /**
     * Dismiss listener of the latest lookup, passed on to showVocabulary or the retry handler when
     * the reply arrives.
     */
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Set only by showForWebView; while it is null stopAudioPlayback does nothing.
     */
    private WebView webView;

    /**
     * Written into the dictionary schema and into every JSON payload as "position"; a
     * server-supplied schema has "word_bubble" replaced by this value.
     */
    public String enterFrom = "word_bubble";

    /**
     * When playback ends, the player is stopped and the speaker animation halted, so the icon does
     * not keep looping after the sound.
     */
    private AudioListener audioListener = new AudioListener() {
        @Override
        public void onPlayEnd(String url, String audioKey) {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
            LottieAnimationUtils.stopAnimation(lottieAnimationView, lottieAnimationView);
        }
    };

    /**
     * Reply handler for showWordLookup (WebView selections): on data it shows the details and
     * fixes the vertical position, on an empty body it shows a toast and dismisses, on failure it
     * shows the error state.
     */
    private Callback wordLookupCallback = new Callback<RespOfVocabularySimple>() {
        @Override
        public void onResponse(Call<RespOfVocabularySimple> call, SsResponse<RespOfVocabularySimple> response) {
            if (response != null && response.body() != null && response.body().data != null) {
                // Stopping the loading animation here makes the 300 ms runnable see isRunning() as
                // false, so it will not switch back to the loading view after details appear.
                hideSpeakerView();

                // The new content changes the bubble height, which is known only after the next
                // layout, so the position is corrected in a one-shot pre-draw pass.
                bubbleLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the listener runs once per reply and not on every later
                        // frame.
                        bubbleLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (bubbleLayout.getLook() == BubbleLayout.Look.BOTTOM) {
                            // Only an above-style bubble moves, so its bottom edge meets the
                            // selection: with position 900 and a measured height 300 the window
                            // top becomes 600, while width and height (-1) stay unchanged.
                            popupWindow.update(horizontalMargin, position - bubbleLayout.getHeight(), -1, -1, true);
                        }
                        // Returning false cancels this frame, so the bubble is not drawn once at
                        // the old position before the update takes effect.
                        return false;
                    }
                });
                sentenceVocabularyEntity = new SentenceVocabularyEntity();
                sentenceVocabularyEntity.setVocabulary(CommentConverter.Companion.toVocabulary(response.body().data, false));
                // If the reply beat the 300 ms runnable, the bubble is still GONE and the
                // selection has not been highlighted yet, so the highlight event is posted here;
                // otherwise the runnable already did it.
                if (bubbleLayout.getVisibility() == View.GONE && isPopupShowing()) {
                    BusProvider.post(new SelectionHighlightEvent());
                }
                showVocabulary(sentenceVocabularyEntity.getVocabulary(), dismissListener);
            } else {
                // A reply without data counts as no result: a toast is shown and the bubble is
                // closed instead of showing an empty details view.
                ToastUtils.showToast(bubbleLayout.getContext(), R.string.qv);
                dismissPopup();
            }
        }

        @Override
        public void onFailure(Call<RespOfVocabularySimple> call, Throwable throwable) {
            // Network failure keeps the bubble open with the error text and a retry button bound
            // to the same word and position.
            hideSpeakerView();
            showErrorState(word, position, dismissListener);
        }
    };

    /**
     * Reply handler for showRangeLookup (SentenceTextView selections); it repositions with
     * updatePopupPosition and highlights the character range directly instead of posting an event.
     */
    private Callback rangeLookupCallback = new Callback<RespOfVocabularySimple>() {
        @Override
        public void onResponse(Call<RespOfVocabularySimple> call, SsResponse<RespOfVocabularySimple> response) {
            if (response != null && response.body() != null && response.body().data != null) {
                hideSpeakerView();
                bubbleLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        bubbleLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Runs after layout so updatePopupPosition reads the bubble height of the
                        // new content through getHeight().
                        updatePopupPosition(startOffset, endOffset);
                        return false;
                    }
                });
                // Highlights only when the loading runnable has not run yet, so the range is
                // highlighted once whichever comes first.
                if (bubbleLayout.getVisibility() == View.GONE && isPopupShowing()) {
                    highlightRange(startOffset, endOffset);
                }
                sentenceVocabularyEntity = new SentenceVocabularyEntity();
                sentenceVocabularyEntity.setVocabulary(CommentConverter.Companion.toVocabulary(response.body().data, false));
                showVocabulary(sentenceVocabularyEntity.getVocabulary(), dismissListener);

            } else {
                ToastUtils.showToast(bubbleLayout.getContext(), R.string.qv);
                dismissPopup();
            }
        }

        @Override
        public void onFailure(Call<RespOfVocabularySimple> call, Throwable throwable) {
            hideSpeakerView();
            // Failure leaves the offsets and word in the retry handler, so a tap repeats the same
            // range lookup.
            showRetryButton(startOffset, endOffset, word, dismissListener);
        }
    };

    /**
     * Constructor for use without a sentence view, as for WebView selections; sentenceTextView and
     * textViewLayout stay null.
     */
    public BubblePopupWindow(Context context) {
        this.context = context;
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.l0, null);
        // When inflation yields nothing the constructor returns early, leaving the views and
        // popupWindow unset.
        if (bubbleLayout == null) {
            return;
        }

        // On API 18 and lower a root inflated without a parent gets explicit match-parent width
        // and wrap-content height layout params.
        if (bubbleLayout.getLayoutParams() == null && Build.VERSION.SDK_INT <= 18) {
            bubbleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // bindViews must run before initPopup, because it computes popupWidth, which initPopup
        // gives to the window.
        bindViews();
        initPopup();
    }

    /**
     * Constructor for sentence selections; it keeps the view and its current Layout so the
     * positioning code has a fallback when getLayout() is null.
     */
    public BubblePopupWindow(SentenceTextView textView) {
        this.sentenceTextView = textView;
        context = this.sentenceTextView.getContext();
        this.textViewLayout = this.sentenceTextView.getLayout();
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.l0, null);
        if (bubbleLayout == null) {
            return;
        }

        if (bubbleLayout.getLayoutParams() == null && Build.VERSION.SDK_INT <= 18) {
            bubbleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        bindViews();
        initPopup();
    }

    private void bindViews() {
        wordTextView = bubbleLayout.findViewById(R.id.akq);
        phoneticTextView = bubbleLayout.findViewById(R.id.a93);
        lottieAnimationView = bubbleLayout.findViewById(R.id.a94);
        meaningTextView = bubbleLayout.findViewById(R.id.ag7);
        favorView = bubbleLayout.findViewById(R.id.ph);
        dictionaryView = bubbleLayout.findViewById(R.id.at4);
        speakerIcon = bubbleLayout.findViewById(R.id.a18);
        errorText = bubbleLayout.findViewById(R.id.pd);
        retryButton = bubbleLayout.findViewById(R.id.abf);
        detailsView = bubbleLayout.findViewById(R.id.jt);

        // Margin is 20 dp per side; at density 3 that is 60 px, and on a 1080 px screen popupWidth
        // becomes 1080 - 2 * 60 = 960.
        horizontalMargin = (int) UIUtils.dip2Px(context, 20);
        popupWidth = UIUtils.getScreenWidth(context) - horizontalMargin * 2;
    }

    /**
     * Focusable plus outside-touchable lets a tap outside the bubble dismiss it, which fires
     * whichever dismiss listener was set last.
     */
    private void initPopup() {
        popupWindow = new PopupWindow();
        popupWindow.setContentView(bubbleLayout);
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Clipping is off so the computed top can put the bubble partly above or below the screen
        // bounds without the window shifting it.
        popupWindow.setClippingEnabled(false);
        // A fully transparent background drawable is given, so only BubbleLayout's own drawing is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 点击句子，展示句子详情
     */
    public void showSentence(SpannableStringBuilder spannableSource, SentenceVocabularyEntity sentenceVocabularyEntity,
                             PopupWindow.OnDismissListener onDismissListener, PopupWindowListener popupWindowListener) {
        // Shows an already known sentence vocabulary with no network request: details first, then
        // positioning and highlighting.
        this.popupWindowListener = popupWindowListener;
        // Registered so the @Subscriber methods below receive events; showVocabulary's dismiss
        // listener undoes it.
        BusProvider.register(this);
        // Filling in the content before showPopupAtRange matters, because the global-layout pass
        // there measures the bubble height to choose above or below.
        showVocabulary(sentenceVocabularyEntity.getVocabulary(), onDismissListener);
        showPopupAtRange(sentenceVocabularyEntity.getStartIndex(), sentenceVocabularyEntity.getEndIndex());
        // Assigned before highlightSentence, which returns at once while sourceText or
        // sentenceVocabularyEntity is null.
        this.sourceText = spannableSource;
        this.sentenceVocabularyEntity = sentenceVocabularyEntity;
        highlightSentence();
    }

    /**
     * 划词结果出现之前的loading态
     */
    public void showLoading(final int startOffset, final int endOffset, String text, SpannableStringBuilder spannableSource,
                            final PopupWindow.OnDismissListener onDismissListener, PopupWindowListener popupWindowListener) {
        // Starts a range lookup for a selection in the sentence view: the bubble is hidden,
        // positioned, and filled in by rangeLookupCallback.
        this.popupWindowListener = popupWindowListener;
        BusProvider.register(this);
        // Temporary dismiss listener for the loading and error phases; showVocabulary replaces it
        // once details arrive.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BusProvider.unregister(BubblePopupWindow.this);
                stopAnimation();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        // Everything starts hidden, so a reply within 300 ms goes straight to details with no
        // loading flash.
        hideAll();

        ((AnimationDrawable) speakerIcon.getDrawable()).start();

        // 300ms退出状态之后，再进入下一个状态
        BaseApplication.sApplicationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context == null || speakerIcon == null) {
                    return;
                }

                // The spinner still runs only if no reply has stopped it through hideSpeakerView,
                // so the loading view appears only for replies slower than 300 ms.
                if (((AnimationDrawable) speakerIcon.getDrawable()).isRunning()) {
                    // A still hidden bubble means the callback has not highlighted the range yet,
                    // so the highlight is done here.
                    if (bubbleLayout.getVisibility() == View.GONE && isPopupShowing()) {
                        highlightRange(startOffset, endOffset);
                    }
                    showSpeakerView();
                }
            }
        }, 300);

        // 显示定位
        showPopupAtOffsets(startOffset, endOffset);
        // The request goes out after the window is shown, so rangeLookupCallback always finds a
        // popup to reposition.
        showRangeLookup(startOffset, endOffset, text, onDismissListener);
        // highlightRange needs this text; until it is set, highlight calls return without changing
        // the view.
        this.sourceText = spannableSource;
    }

    /**
     * WebView 选词气泡
     */
    @Override
    public void showForWebView(WebView webView, int baseOffset, String searchText, int selectionLeft, int selectionTop, int selectionWidth, final int selectionHeight, final PopupWindow.OnDismissListener onDismissListener) {
        // Without a network no request is sent and nothing is shown, so the dismiss listener is
        // not set and will not fire.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.qr);
            return;
        }
        this.webView = webView;
        // Converts the selection's top into the coordinate space used for showAtLocation by adding
        // the caller's base offset.
        final int selectionY = baseOffset + selectionTop;

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BusProvider.unregister(BubblePopupWindow.this);
                stopAnimation();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });

        BusProvider.register(this);
        hideAll();

        ((AnimationDrawable) speakerIcon.getDrawable()).start();
        BaseApplication.sApplicationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context == null || speakerIcon == null) {
                    return;
                }

                if (((AnimationDrawable) speakerIcon.getDrawable()).isRunning()) {
                    if (bubbleLayout.getVisibility() == View.GONE && isPopupShowing()) {
                        // WebView selections are highlighted by a SelectionHighlightEvent on the
                        // bus instead of spans, since there is no sentence text to restyle.
                        BusProvider.post(new SelectionHighlightEvent());
                    }
                    showSpeakerView();
                }
            }
        }, 300);

        // 显示位置坐标
        bubbleLayout.setLookPosition(selectionLeft + selectionWidth / 2 - horizontalMargin - bubbleLayout.getLookWidth() / 2);
        // 条件判断，要显示在上方，还是下方
        if (selectionY < UIUtils.dip2Px(webView.getContext(), popupThreshold)) {
            // 下方
            bubbleLayout.setLook(BubbleLayout.Look.TOP);
            // Below the selection: for selectionY 400 and height 60 the window top is 460, with
            // the arrow on top pointing up.
            popupWindow.showAtLocation(webView, Gravity.NO_GRAVITY, horizontalMargin, selectionHeight + selectionY);
        } else {// 上方
            bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
            // Above the selection the window starts 74 dp higher; wordLookupCallback later
            // corrects this with the real bubble height.
            popupWindow.showAtLocation(webView, Gravity.NO_GRAVITY, horizontalMargin, selectionY - (int) UIUtils.dip2Px(context, 74));
        }

        // The selection y is stored as position so wordLookupCallback can place an above-style
        // bubble exactly.
        showWordLookup(searchText, selectionY, onDismissListener);
    }

    private void hideAll() {
        bubbleLayout.setVisibility(View.GONE);
        speakerIcon.setVisibility(View.GONE);

        detailsView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Stores the word, y position and listener for wordLookupCallback before sending the request,
     * because the callback reads only these fields.
     */
    public void showWordLookup(String word, int position, PopupWindow.OnDismissListener onDismissListener) {
        this.word = word;
        this.position = position;
        this.dismissListener = onDismissListener;

        NetworkExecutor.INSTANCE.enqueue(ApiFactory.getEzClientApi().vocabularySimple(word), wordLookupCallback);
    }

    /**
     * Loading state: the speaker drawable is restarted here, because the retry handlers call this
     * after hideSpeakerView has stopped it.
     */
    public void showSpeakerView() {
        bubbleLayout.setVisibility(View.VISIBLE);

        speakerIcon.setVisibility(View.VISIBLE);
        detailsView.setVisibility(View.GONE);

        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);

        ((AnimationDrawable) speakerIcon.getDrawable()).start();
    }

    /**
     * Error state for word lookups; the retry checks the network first and shows a toast instead
     * of sending a request when offline.
     */
    public void showErrorState(String searchWord, int position, PopupWindow.OnDismissListener onDismissListener) {
        bubbleLayout.setVisibility(View.VISIBLE);
        speakerIcon.setVisibility(View.GONE);
        detailsView.setVisibility(View.GONE);

        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, R.string.qr);
                    return;
                }
                showSpeakerView();
                showWordLookup(searchWord, position, onDismissListener);
            }
        });
    }

    /**
     * Error state for range lookups; its retry goes to showRangeLookup with the captured offsets
     * and word.
     */
    public void showRetryButton(int startOffset, int endOffset, String searchWord, PopupWindow.OnDismissListener onDismissListener) {
        bubbleLayout.setVisibility(View.VISIBLE);
        speakerIcon.setVisibility(View.GONE);
        detailsView.setVisibility(View.GONE);

        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpeakerView();
                showRangeLookup(startOffset, endOffset, searchWord, onDismissListener);
            }
        });
    }

    /**
     * Unlike showWordLookup this does not store the word field; rangeLookupCallback reads only the
     * offsets and listener.
     */
    public void showRangeLookup(int startOffset, int endOffset, String word, PopupWindow.OnDismissListener onDismissListener) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.dismissListener = onDismissListener;

        NetworkExecutor.INSTANCE.enqueue(ApiFactory.getEzClientApi().vocabularySimple(word), rangeLookupCallback);
    }

    /**
     * Besides hiding the icon, stopping the animation is the signal the delayed loading runnables
     * check.
     */
    public void hideSpeakerView() {
        ((AnimationDrawable) speakerIcon.getDrawable()).stop();
        speakerIcon.setVisibility(View.GONE);
    }

    /**
     * Binds a vocabulary entry to the details view and wires the dictionary, audio and favourite
     * actions; a null entry leaves the bubble unchanged.
     */
    public void showVocabulary(VocabularyEntity entity, PopupWindow.OnDismissListener onDismissListener) {
        if (entity == null) {
            return;
        }

        bubbleLayout.setVisibility(View.VISIBLE);
        detailsView.setVisibility(View.VISIBLE);

        speakerIcon.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);

        // Each listener closes over this entity, so later clicks act on the word shown now even if
        // sentenceVocabularyEntity is replaced.
        dictionaryView.setOnClickListener(view -> {
            onDictionaryClick(entity, view);
        });
        wordTextView.setText(entity.getTarget());
        if (!TextUtils.isEmpty(entity.getPhonetics())) {
            // With no phonetics the text is cleared, so a previous word's phonetics never remain.
            phoneticTextView.setText(context.getResources().getString(R.string.oz, entity.getPhonetics()));
        } else {
            phoneticTextView.setText("");
        }
        // All meaning strings go on separate lines.
        meaningTextView.setText(entity.joinSourceStr("\n"));

        lottieAnimationView.setOnClickListener(view -> {
            onAudioClick(entity, view);
        });

        // The favourite state comes from a local database, so the query runs off the main thread
        // and loadFavorState posts the UI change back.
        Task.callInBackground(() -> {
            return loadFavorState(entity);
        });
        favorView.setOnClickListener(v -> {
            onFavorClick(entity, v);
        });

        // Final dismiss listener: it drops the bus registration and stops audio and animations
        // before the caller's listener runs.
        popupWindow.setOnDismissListener(() -> {
            BusProvider.unregister(this);
            dismissAndNotify(onDismissListener);
        });
    }

    /**
     * Opens the dictionary detail page for the entity and closes the bubble afterwards.
     */
    private void onDictionaryClick(VocabularyEntity entity, View view) {
        if (popupWindowListener != null) {
            popupWindowListener.onOpenDictionary();
        }


        // Default schema with the target word, encoded for the query inside the encoded url.
        // enterFrom is inserted at both places that carry it.
        String openSchema = "ollocal://dictionary/detail?url=https%3A%2F%2Fm.lessons.example%2Fofflinetpl%2Fez_fe_client%2Ftemplate%2Fdictionary.html%3Fquery%3D" + Uri.encode(Uri.encode(entity.getTarget())) +
                "%26gd_ext_json%3D%257B%2522content%2522%253A%2522dictionary%2522%252C%2522enter_from%2522%253A%2522" +
               enterFrom +
                "%2522%257D&gd_ext_json=%7B%22content%22%3A%22dictionary%22%2C%22enter_from%22%3A%22" +
                enterFrom +
                "%22%7D";


        // A schema from the server takes priority over the built-in URL; replaceAll swaps every
        // "word_bubble" for enterFrom, so a caller-set entry point reaches the page.
        if (!TextUtils.isEmpty(entity.getDictDetailSchema())) {
            openSchema = entity.getDictDetailSchema().replaceAll("word_bubble", enterFrom);
        } else {
            // Without a server schema, the alternate built-in URL is used only when a project
            // model exists and reports enabled; otherwise the default stays.
            if (ModuleManager.INSTANCE.getProjectModel() != null) {
                if (ModuleManager.INSTANCE.getProjectModel().isEnabled()) {
                    // The target is encoded twice because it sits inside the url parameter, which
                    // is itself encoded inside the schema.
                    openSchema = "ollocal://dictionary/detail?url=http%3A%2F%2Fboe.lessons.example%2Fofflinetpl%2Fez_fe_client%2Ftemplate%2Fdictionary.html%3Fquery%3D"+Uri.encode(Uri.encode(entity.getTarget())) +
                            "%26gd_ext_json%3D%257B%2522content%2522%253A%2522dictionary%2522%252C%2522enter_from%2522%253A%2522" +
                            enterFrom +
                            "%2522%257D&gd_ext_json=%7B%22content%22%3A%22dictionary%22%2C%22enter_from%22%3A%22" +
                            enterFrom +
                            "%22%7D";
                }
            }
        }
        // Opened with the dictionary view's context, then the bubble is dismissed so it does not
        // stay above the new page.
        SchemaHandler.openSchema(dictionaryView.getContext(), openSchema);
        dismissPopup();
    }

    private void onAudioClick(VocabularyEntity entity, View view) {
        // The target string doubles as the audio key for the player.
        playAudio(entity.getAudio(), entity.getTarget());
    }

    /**
     * Runs on a background thread; state is read here and applied only inside the posted Runnable,
     * because views must be touched on the main thread.
     */
    private Void loadFavorState(VocabularyEntity entity) throws Exception {
        String userId =  "";
        if (ModuleManager.INSTANCE.getAccountModule() != null) {
            userId = ModuleManager.INSTANCE.getAccountModule().getLoginUserId();
        }
        // With no account module the query uses an empty user id.
        VocabularyDynamicEntity state = DynamicDataManager.INSTANCE.vocabularyDynamicDao().query(entity.getVocabularyId(), userId);
        BaseApplication.sApplicationHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != null) {
                    // A progress above zero counts as favourited; when no row exists, the word is
                    // treated as not favourited.
                    entity.setFavor(state.getProgress() > 0);
                    favorView.setSelected(state.getProgress() > 0);
                } else {
                    entity.setFavor(false);
                    favorView.setSelected(false);
                }
            }
        });

        // Void-returning callable required by Task.callInBackground; the result is not used.
        return null;
    }

    private void onFavorClick(VocabularyEntity entity, View view) {
        toggleFavor(entity);
    }

    /**
     * Stops the speaker animation and any playing audio before the caller's listener runs, so
     * sound does not go on after the bubble closes.
     */
    private void dismissAndNotify(PopupWindow.OnDismissListener onDismissListener) {
        stopAnimation();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }

        LottieAnimationUtils.stopAnimation(lottieAnimationView, lottieAnimationView);

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Offline, only a toast is shown: no animation and no playback.
     */
    private void playAudio(AudioStructEntity audioStructEntity, String audioKey) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.qr);
            return;
        }

        // The animation loops without end; audioListener.onPlayEnd or dismissAndNotify stops it.
        LottieAnimationUtils.playAnimation(lottieAnimationView, lottieAnimationView, com.airbnb.lottie.LottieDrawable.INFINITE);

        // The player is built on first use and kept for later clicks in the same bubble.
        if (audioPlayer == null) {
            initAudioPlayer();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Lesson fields are added only for sentence views; WebView bubbles send just the
            // position.
            if (sentenceTextView != null) {
                jsonObject.put("lesson_id", sentenceTextView.defaultText);
                jsonObject.put("lesson_type", sentenceTextView.tag);
            }
            jsonObject.put("position", enterFrom);
            com.ss.android.common.c.a.a("vocabulary_play", jsonObject);
            // Inside the try, so the WebView pause is skipped if building the JSON throws;
            // playback below still starts.
            stopAudioPlayback();
        } catch (JSONException e) {
        }
        audioPlayer.play(audioStructEntity, audioKey, 2);
    }

    /**
     * 播放单词的时候，暂停课文的播放
     */
    private void stopAudioPlayback() {
        // Only WebView bubbles can pause page audio, so sentence views return here.
        if (webView == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "stopAudio");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends a "view.onPageStateChange" event with type "stopAudio" to the page through
        // JsbridgeEventHelper.a.a.
        JsbridgeEventHelper.a.a("view.onPageStateChange", jsonObject, webView);
    }

    /**
     * Adds or removes the word from the user's collection based on the entity's current favour
     * flag, then posts VocabularyChangedEvent.
     */
    private void toggleFavor(VocabularyEntity entity) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.qr);
            return;
        }

        // A logged-out user is sent to login and nothing is changed; with no account module the
        // toggle goes ahead without a login check.
        if (ModuleManager.INSTANCE.getAccountModule() != null) {
            if (!ModuleManager.INSTANCE.getAccountModule().isLogin()) { // 去登录
                ModuleManager.INSTANCE.getAccountModule().login(context, "collect_word");
                return;
            }
        }

        // The favour flag is not flipped here; in this class it changes only in loadFavorState and
        // onVocabularyCollect.
        boolean isFavor = entity.isFavor();
        if (isFavor) {
            List<String> ids = new ArrayList<>();
            ids.add(entity.getVocabularyId());

            ReqOfMyWordDelete requestDeleteFavor = new ReqOfMyWordDelete();
            // The delete request takes an array of ids; here it holds just this one word.
            requestDeleteFavor.vocabularyId = ids.toArray(new String[0]);

            LessonDynamicUtils.deleteWord(requestDeleteFavor, entity, null);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("position", enterFrom);
                if (sentenceTextView != null) {
                    jsonObject.put("lesson_id", sentenceTextView.defaultText);
                    jsonObject.put("lesson_type", sentenceTextView.tag);
                }
                jsonObject.put("delete_type", "single");
                com.ss.android.common.c.a.a("vocabulary_collect_cancel", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ReqOfMyWordAdd requestAddWord = new ReqOfMyWordAdd();
            requestAddWord.setVocabularyId(entity.getVocabularyId());
            requestAddWord.setTarget(entity.getTarget());

            LessonDynamicUtils.addWord(requestAddWord, entity, null);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("position", enterFrom);
                if (sentenceTextView != null) {
                    jsonObject.put("lesson_id", sentenceTextView.defaultText);
                    jsonObject.put("lesson_type", sentenceTextView.tag);
                }
                com.ss.android.common.c.a.a("vocabulary_collect", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Posted on both the add and delete paths, after the request has been started.
        BusProvider.post(new VocabularyChangedEvent());
    }

    /**
     * The tag "bubble_popup_window" is passed to the player; audioListener is attached at once so
     * the end of playback always stops the animation.
     */
    private void initAudioPlayer() {
        audioPlayer = new AudioPlayer(context, "bubble_popup_window");
        audioPlayer.setAudioListener(audioListener);
    }

    /**
     * 显示定位
     */
    private void showPopupAtOffsets(int startOffset, int endOffset) {
        // Shows the bubble for a character range, choosing above or below from the line's screen
        // position, and then places the arrow under the range's middle.
        int[] location = new int[2];
        this.sentenceTextView.getLocationOnScreen(location);
        Layout layout = this.sentenceTextView.getLayout();
        // getLayout() can be null between layouts, so the Layout saved at construction is used
        // instead.
        if (layout == null) {
            layout = this.textViewLayout;
        }
        // An empty text or an end offset past the text leaves the window unshown, so the lookup's
        // reply is then handled with no window showing.
        if (TextUtils.isEmpty(this.sentenceTextView.getText()) || endOffset > this.sentenceTextView.getText().length()) {
            return;
        }

        float width = Layout.getDesiredWidth(sentenceTextView.getText(), startOffset, endOffset, sentenceTextView.getPaint());

        // A range that wraps lines measures wider than it looks, so the part on the second line,
        // plus 12, is taken off: a width of 300 with the end at x 40 gives 248.
        if (layout.getLineForOffset(startOffset) != layout.getLineForOffset(endOffset)) {         // 分两行
            float lineEndOffset = layout.getPrimaryHorizontal(endOffset) + 12;
            width = width - lineEndOffset;
        }

        int offsetY;

        // Arrow x relative to the bubble: start x 100, screen x 0, width 60, arrow width 20,
        // margin 60 give 100 + (60 - 20) / 2 - 60 = 60.
        int left = (int) (layout.getPrimaryHorizontal(startOffset) + location[0] + (width - bubbleLayout.getLookWidth()) / 2 - horizontalMargin);
        // A result of zero or less becomes 4 so the arrow stays inside the bubble's left edge.
        if (left <= 0) {
            left = 4;
        }
        int top = layout.getLineTop(layout.getLineForOffset(startOffset));
        // With popupThreshold 250 dp at density 3 (750 px), a line top at screen y 500 puts the
        // bubble below the line, and one at 900 puts it above.
        if (location[1] + top < UIUtils.dip2Px(context, popupThreshold)) {
            // 显示下方
            offsetY = location[1] + layout.getLineBottom(layout.getLineForOffset(startOffset)) + 4;
            bubbleLayout.setLook(BubbleLayout.Look.TOP);
            bubbleLayout.invalidate();
            popupWindow.showAtLocation(sentenceTextView, Gravity.NO_GRAVITY, horizontalMargin, offsetY);
        } else {
            // 显示上方
            offsetY = location[1] + top - (int) UIUtils.dip2Px(context, 74);
            bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
            bubbleLayout.invalidate();
            popupWindow.showAtLocation(sentenceTextView, Gravity.NO_GRAVITY, horizontalMargin, offsetY);
        }

        // lookOffset is added after the clamp, so a negative offset can still move the arrow left
        // of 4.
        left = left + lookOffset;
        bubbleLayout.setLookPosition(left);
    }

    /**
     * Colours the sentence range of sentenceVocabularyEntity on a fresh copy of sourceText and
     * puts that copy into the view.
     */
    public void highlightSentence() {
        if (sourceText == null || sentenceTextView == null || sentenceVocabularyEntity == null) {
            return;
        }

        // Copying sourceText keeps the original free of spans, so the next highlight starts clean.
        SpannableStringBuilder spannable = new SpannableStringBuilder(sourceText);
        int startIndex = sentenceVocabularyEntity.getStartIndex();
        int endIndex = sentenceVocabularyEntity.getEndIndex();
        spannable.setSpan(new ForegroundColorSpan(sentenceTextView.getResources().getColor(R.color.pr)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new BackgroundColorSpan(sentenceTextView.getResources().getColor(R.color.p4)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sentenceTextView.setText(spannable);
    }

    /**
     * Same as highlightSentence for an arbitrary range, with the bounds clamped to the text.
     */
    public void highlightRange(int startOffset, int endOffset) {
        if (sourceText == null || sentenceTextView == null) {
            return;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(sourceText);
        int safeStart = Math.max(startOffset, 0); // 保证不越界
        int safeEnd = Math.min(endOffset, spannable.length());
        // Offsets -2 and 50 on a 30-character text become 0 and 30; an empty or reversed range
        // sets the plain text, which removes any earlier highlight.
        if (safeStart < safeEnd) {
            spannable.setSpan(new ForegroundColorSpan(sentenceTextView.getResources().getColor(R.color.pr)), safeStart, safeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new BackgroundColorSpan(sentenceTextView.getResources().getColor(R.color.p4)), safeStart, safeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sentenceTextView.setText(spannable);
    }

    /**
     * Shows the window at (0, 0) first so the bubble gets laid out, then the global-layout pass
     * moves it next to the range using the measured height.
     */
    private void showPopupAtRange(int startIndex, int endIndex) {
        if (TextUtils.isEmpty(sentenceTextView.getText()) || startIndex < 0 || endIndex > sentenceTextView.getText().length() || startIndex > endIndex) {
            return;
        }

        // A layout listener is used because the bubble height needed for the above position is
        // known only after the first layout.
        bubbleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bubbleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The measured height replaces the fixed 74 dp used in showPopupAtOffsets, so the
                // bubble sits exactly 4 px above the line.
                int measureHeight = bubbleLayout.getMeasuredHeight();
                int[] location = new int[2];
                sentenceTextView.getLocationOnScreen(location);
                Layout layout = sentenceTextView.getLayout();
                if (layout == null) {
                    layout = textViewLayout;
                }
                if (TextUtils.isEmpty(sentenceTextView.getText()) || endIndex > sentenceTextView.getText().length()) {
                    return;
                }
                try {
                    float textWidth = Layout.getDesiredWidth(sentenceTextView.getText(), startIndex, endIndex, sentenceTextView.getPaint());

                    // 分两行了
                    if (layout.getLineForOffset(startIndex) != layout.getLineForOffset(endIndex)) {
                        float lineEndOffset = layout.getPrimaryHorizontal(endIndex) + 12;
                        textWidth = textWidth - lineEndOffset;
                    }

                    int left = (int) (layout.getPrimaryHorizontal(startIndex) + location[0] + (textWidth - bubbleLayout.getLookWidth()) / 2 - horizontalMargin);
                    if (left <= 0) {
                        left = 4;
                    }

                    int top;
                    // Compares the space above the line with the status bar: line top at 200,
                    // bubble height 300 and a bar of 80 give -100 <= 80, so the bubble goes below.
                    if (location[1] + layout.getLineTop(layout.getLineForOffset(startIndex)) - measureHeight <= statusBarOffset + com.renrazo.uikit.statusbar.StatusBarSizeUtil.getStatusBarHeight(context)) {
                        // 显示下方
                        top = location[1] + layout.getLineBottom(layout.getLineForOffset(startIndex)) + 4;
                        bubbleLayout.setLook(BubbleLayout.Look.TOP);
                    } else {
                        // 显示上方
                        top = location[1] + layout.getLineTop(layout.getLineForOffset(startIndex)) - measureHeight - 4;
                        bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                    }

                    left = left + lookOffset;
                    bubbleLayout.setLookPosition(left);

                    bubbleLayout.invalidate();
                    // Moves the already showing window to its final top; -1 keeps the current
                    // width and height.
                    popupWindow.update(horizontalMargin, top, -1, -1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionMonitor.ensureNotReachHere(e);
                }
            }
        });
        // Shown before layout so the listener above fires; it starts at (0, 0) until the update
        // moves it.
        popupWindow.showAtLocation(sentenceTextView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 根据底部不同，更新popupWindow的top和left
     */
    public void updatePopupPosition(int startOffset, int endOffset) {
        // Called from rangeLookupCallback after layout; only an above-style bubble moves, by its
        // current height, and a below-style one keeps the top set when it was shown.
        int measureHeight = bubbleLayout.getMeasuredHeight();
        int[] location = new int[2];
        sentenceTextView.getLocationOnScreen(location);
        Layout layout = sentenceTextView.getLayout();
        if (layout == null) {
            layout = textViewLayout;
        }

        if (TextUtils.isEmpty(sentenceTextView.getText()) || endOffset > sentenceTextView.getText().length()) {
            return;
        }

        try {
            float textWidth = Layout.getDesiredWidth(sentenceTextView.getText(), startOffset, endOffset, sentenceTextView.getPaint());

            // 分两行了
            if (layout.getLineForOffset(startOffset) != layout.getLineForOffset(endOffset)) {
                float lineEndOffset = layout.getPrimaryHorizontal(endOffset) + 12;
                textWidth = textWidth - lineEndOffset;
            }

            int left = (int) (layout.getPrimaryHorizontal(startOffset) + location[0] + (textWidth - bubbleLayout.getLookWidth()) / 2 - horizontalMargin);
            int top = layout.getLineTop(layout.getLineForOffset(startOffset));

            // Uses the same 250 dp rule as showPopupAtOffsets, so the side chosen there stays the
            // same after content arrives.
            if (location[1] + top < UIUtils.dip2Px(context, popupThreshold)) {
                bubbleLayout.setLook(BubbleLayout.Look.TOP);
                bubbleLayout.invalidate();
            } else {
                bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                bubbleLayout.invalidate();
                // With the line top at screen y 1200 and a bubble 300 tall, the window top becomes
                // 900, which keeps its bottom on the line.
                int offset = bubbleLayout.getHeight();
                popupWindow.update(horizontalMargin, location[1] + top - offset, -1, -1, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ExceptionMonitor.ensureNotReachHere(e);
        }
    }

    /**
     * Closes the window and unregisters from the bus; the dismiss listener set last also runs
     * through PopupWindow.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            BusProvider.unregister(this);
        }
    }

    /**
     * False when the window was never created or is not on screen; the callbacks check it before
     * highlighting.
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Stops only the Lottie speaker animation; audio playback is left alone.
     */
    public void stopAnimation() {
        LottieAnimationUtils.stopAnimation(lottieAnimationView, lottieAnimationView);
    }

    /**
     * Keeps the favourite icon in step when a VocabularyCollectEvent arrives while this bubble is
     * registered.
     */
    @Subscriber
    private void onVocabularyCollect(VocabularyCollectEvent event) {
        if (sentenceVocabularyEntity != null && sentenceVocabularyEntity.getVocabulary() != null) {
            // Entity and icon are updated only when m.a returns true for the shown target and the
            // event's vocabulary.
            if (m.a(sentenceVocabularyEntity.getVocabulary().getTarget(), event.getVocabulary())) {
                sentenceVocabularyEntity.getVocabulary().setFavor(event.getFollow());
                favorView.setSelected(event.getFollow());
            }
        }
    }

    /**
     * A login while the bubble is open closes it, so the favourite state shown is not left from
     * before the login.
     */
    @Subscriber
    private void onLogin(LoginEvent event) {
        dismissPopup();
    }

    /**
     * Lets other components close the bubble by posting ClosePopEvent.
     */
    @Subscriber
    private void onClosePop(ClosePopEvent event) {
        dismissPopup();
    }

}
