/*
 * Shows one study-plan statistic tile: a title plus either a scrolling number with a unit or a
 * no-data text. setData stores the entry, remembers its type in statusType and renders it.
 * setDataFromList refreshes from the list entry of that same type, so it renders nothing until
 * setData has set a type present in the list. renderData chooses the title, unit and capped
 * formatting per type, and showTime scrolls the number in after a delay. Taps open the entry's
 * URL; type 1 first asks a logged-out user to log in, and type 6 shows a toast while no lessons
 * are counted.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.renrazo.base.AppModuleRegistry;
import com.renrazo.base.AppRouter;
import com.renrazo.base.modules.StudyPlanModule;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.widget.NumberScrollTextView;
import com.renrazo.dravovik.entities.StudyPlanEntity;
import com.renrazo.dravovik.studyplan.R;

import java.util.List;

public class StudyPlanTopBannerTime extends RelativeLayout implements View
        .OnClickListener {

    /**
     * Type of the shown entry, set by setData; it stays -1 until then.
     */
    public int statusType = -1;
    private TextView titleView = null;
    private TextView unitView = null;
    private TextView noDataView = null;
    private NumberScrollTextView timeView = null;
    private StudyPlanTopBanner studyPlanTopBanner = null;
    private Context context = null;
    /**
     * Records that a zero value has already been scrolled in, so showTime animates a repeated 0
     * only once until setData resets it.
     */
    private boolean hasShownTime = false;
    /**
     * True only while lessonCount is positive; it gates the type 4 hours display and type 6 taps.
     */
    private boolean enabled = true;
    private int lessonCount = 0;

    // 当前页面显示的入口的数据
    private StudyPlanEntity data = null;

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);

        if (statusType == 1) { // 今日学习特殊处理
            StudyPlanModule module = AppModuleRegistry.INSTANCE.getStudyPlanModule();
            if (!module.isLoggedIn()) {
                module.login(context, "plan_study_icon");
                return;
            }
        } else if (statusType == 6 && !enabled) { // 提前结业
            ToastUtils.showMessage(getContext(), getResources().getString(R.string.complete_test_first));
            return;
        }

        // Without data, a tap does nothing beyond the checks above.
        if (data != null) {
            AppRouter.open(getContext(), data.getOpenUrl());
        }
    }

    public void setData(StudyPlanEntity data, int lessonCount) {
        if (lessonCount > 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        this.lessonCount = lessonCount;
        this.data = data;
        if (data != null) {
            hasShownTime = false;
            statusType = data.getType();
            // The listener is attached only once a non-null entry arrives, so a tile that never
            // got data ignores taps.
            setOnClickListener(this);
            renderData(data);
        }
    }

    public void setDataFromList(List<StudyPlanEntity> infoList, int lessonCount) {
        if (lessonCount > 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        this.lessonCount = lessonCount;
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                StudyPlanEntity entity = infoList.get(i);
                // Matches on statusType from the last setData; only the first entry with that type
                // is rendered.
                if (entity.getType() == statusType) {
                    renderData(entity);
                    return;
                }
            }
        }
    }

    public StudyPlanTopBannerTime(Context context) {
        super(context);
        this.context = context;
    }

    public StudyPlanTopBannerTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StudyPlanTopBannerTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setStudyPlanTopBanner(StudyPlanTopBanner studyPlanTopBanner) {
        this.studyPlanTopBanner = studyPlanTopBanner;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        unitView = (TextView) findViewById(R.id.unit);
        timeView = (NumberScrollTextView) findViewById(R.id.time);
        noDataView = (TextView) findViewById(R.id.tvNoData);

        // A custom number typeface is applied if the font module supplies one. Failures while
        // setting it are printed, and the default typeface stays.
        Typeface time_typeface = AppModuleRegistry.INSTANCE.getFontModule().getNumberTypeface();
        if (time_typeface != null) {
            try {
                timeView.setTypeface(time_typeface);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Starting at 0 means the first showTime with a real value differs from the current text
        // and scrolls.
        timeView.setText("0");
    }

    private void renderData(StudyPlanEntity data) {
        // Any exception during rendering is printed and swallowed, which can leave the tile partly
        // updated.
        try {
            if (data != null) {
                noDataView.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                switch (data.getType()) {
                    case 1:
                        titleView.setText(R.string.study_plan_today_study);
                        unitView.setText(R.string.study_plan_unit_minute); // 分钟
                        // Shows value / 60 in whole units under the minute label, capped at 999;
                        // for example, 5000 gives 83.
                        long time = data.getValue() / 60;
                        if (time > 999) {
                            time = 999;
                        }
                        showTime(time + "");
                        break;
                    case 2:
                        titleView.setText(R.string.study_plan_total_study_time);
                        unitView.setText(R.string.study_plan_unit_hour); // 小时
                        // Under 10 hours the value shows one decimal, rounded down; for example,
                        // 5400 gives 1.5. From 10 hours on it shows whole hours capped at 9999;
                        // for example, 45000 gives 12.
                        double totalTime = data.getValue() / 3600.0;
                        if (totalTime >= 10) {
                            long totalHours = data.getValue() / 3600;
                            if (totalHours > 9999L) {
                                totalHours = 9999L;
                            }
                            showTime(totalHours + "");
                        } else {
                            totalTime = Math.floor(totalTime * 10) / 10;
                            showTime(totalTime + "");
                        }
                        break;
                    case 3:
                        titleView.setText(R.string.study_plan_clock_in_day);
                        unitView.setText(R.string.study_plan_unit_day); // 天
                        long days = data.getValue();
                        if (days > 999) {
                            days = 999;
                        }
                        showTime(days + "");
                        break;
                    case 4:
                        titleView.setText(R.string.study_plan_advance_left);
                        // With lessons counted, shows hours floored to one decimal and capped at
                        // 999.9; for example, 9000 gives 2.5. Otherwise the no-data view takes the
                        // number's place with its current text.
                        if (enabled) {
                            unitView.setText(R.string.study_plan_unit_hour);
                            double advanceTime = data.getValue() / 3600.0d;
                            if (advanceTime > 999.9) {
                                advanceTime = 999.9d;
                            }
                            advanceTime = Math.floor(advanceTime * 10) / 10;
                            showTime(advanceTime + "");
                        } else {
                            unitView.setText("");
                            timeView.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5: // 5.	我的水平
                        titleView.setText(R.string.test_result_my_level);
                        unitView.setText("");
                        timeView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        // An empty text or the placeholder literal shows the placeholder at size
                        // 18 in regular weight; any other text appears at size 28 in bold.
                        if (TextUtils.isEmpty(data.getText()) || "\u6682\u65e0".equals(data.getText())) {
                            noDataView.setTextSize(18);
                            noDataView.getPaint().setFakeBoldText(false);
                            noDataView.setText("\u6682\u65e0");
                        } else {
                            noDataView.setTextSize(28);
                            noDataView.getPaint().setFakeBoldText(true);
                            noDataView.setText(data.getText());
                        }
                        break;
                    case 6: // 6.	提前结业
                        titleView.setText(R.string.study_plan_advance_left);
                        // Counts 1 to 5 show the value with the lesson unit. A count of 0 or below
                        // shows the placeholder, exactly 6 shows a dash, and above 6 the no-data
                        // view keeps its previous text.
                        if (lessonCount < 6 && lessonCount > 0) {
                            unitView.setText(R.string.study_plan_unit_lesson);
                            showTime(String.valueOf(data.getValue()));
                        } else {
                            unitView.setText("");
                            timeView.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            if (lessonCount <= 0) {
                                noDataView.setTextSize(18);
                                noDataView.getPaint().setFakeBoldText(false);
                                noDataView.setText("\u6682\u65e0");
                            } else if (lessonCount == 6) {
                                noDataView.setTextSize(30);
                                noDataView.getPaint().setFakeBoldText(true);
                                noDataView.setText("—");
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                timeView.setText("0");
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    private void showTime(final String text) {
        if (timeView != null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // shouldShow marks a zero value, either "0" or "0.0".
            boolean shouldShow = false;
            // 第一次不显示0的情况
            if (text.equals("0") || text.equals("0.0")) {
                shouldShow = true;
            }
            // 如果一样，可能不需要显示了。除非是第一次显示0
            if (text.equals(timeView.getText()) && (!shouldShow || hasShownTime)) {
                return;
            }
            if (shouldShow) {
                hasShownTime = true;
            }
            // The text is set only after 500 ms, and each update calls setPianyilian(0) before
            // startScroll.
            timeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeView.setText(text);
                    timeView.setPianyilian(0);
                    timeView.startScroll();
                }
            }, 500);
        }
    }
}
