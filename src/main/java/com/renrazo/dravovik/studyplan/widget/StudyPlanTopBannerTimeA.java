/*
 * Renders one stat cell of the study plan banner: a title, a number animated in a
 * NumberScrollTextView, a unit, and a text view shown in place of the number when there is no
 * value. updateItem stores the entry, copies its type into planType and makes the cell clickable,
 * then renderItem picks the title, unit and number format by type. updateFromList later re-renders
 * from a fresh list using that same planType. animateNumber hands the number to showNumber after a
 * delay so the scroll animation runs, and onClick routes by planType to the learn module or a
 * schema.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.db.entities.StudyPlanItem;
import com.renrazo.common.font.TypefaceProvider;
import com.renrazo.common.widget.NumberScrollTextView;
import com.renrazo.dravovik.studyplan.R;
import com.renrazo.modulemanager.core.ModuleManager;
import com.renrazo.modulemanager.modules.LearnModule;

import java.util.List;

public class StudyPlanTopBannerTimeA extends RelativeLayout implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Stays -1 until updateItem copies an item's type; onClick and updateFromList branch on it.
   */
  public int planType;
  private TextView titleView;
  private TextView unitView;
  private TextView noDataView;
  private NumberScrollTextView timeView;
  private StudyPlanTopBannerA parentBanner;
  /**
   * Set once a zero value has been animated; updateItem clears it so the next bound item animates
   * zero again.
   */
  private boolean zeroShown;
  /**
   * True when the last position argument was above zero; onClick uses false, together with a zero
   * count, to send a type-6 cell to the plan chooser.
   */
  private boolean hasPositiveCount;
  /**
   * Read by the type-6 branch of renderItem to choose between the placeholder text and the dash.
   */
  private int position;
  private StudyPlanItem item;
  private Context context;

  /**
   * All three constructors set the same defaults; hasPositiveCount starts true, so the chooser
   * branch of onClick stays off until an update passes a position of zero or less.
   */
  public StudyPlanTopBannerTimeA(Context context) {
    super(context);
    this.planType = -1;
    this.titleView = (TextView) null;
    this.unitView = (TextView) null;
    this.noDataView = (TextView) null;
    this.timeView = (NumberScrollTextView) null;
    this.parentBanner = (StudyPlanTopBannerA) null;
    this.hasPositiveCount = true;
    this.item = (StudyPlanItem) null;
    this.context = context;
  }

  public StudyPlanTopBannerTimeA(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.planType = -1;
    this.titleView = (TextView) null;
    this.unitView = (TextView) null;
    this.noDataView = (TextView) null;
    this.timeView = (NumberScrollTextView) null;
    this.parentBanner = (StudyPlanTopBannerA) null;
    this.hasPositiveCount = true;
    this.item = (StudyPlanItem) null;
    this.context = context;
  }

  public StudyPlanTopBannerTimeA(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.planType = -1;
    this.titleView = (TextView) null;
    this.unitView = (TextView) null;
    this.noDataView = (TextView) null;
    this.timeView = (NumberScrollTextView) null;
    this.parentBanner = (StudyPlanTopBannerA) null;
    this.hasPositiveCount = true;
    this.item = (StudyPlanItem) null;
    this.context = context;
  }

  /**
   * Called by the parent banner's bindItems; the reference is only stored here.
   */
  public void setStudyPlanTopBanner(StudyPlanTopBannerA bannerA) {
    this.parentBanner = bannerA;
  }

  @Override
  public void onFinishInflate() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 29621,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 29621, new Class[0],
          Void.TYPE);
    } else {
      super.onFinishInflate();
      this.titleView = (TextView) this.findViewById(R.id.title);
      this.unitView = (TextView) this.findViewById(R.id.unit);
      this.timeView = (NumberScrollTextView) this.findViewById(R.id.time);
      this.noDataView = (TextView) this.findViewById(R.id.tvNoData);
      Typeface typeface = TypefaceProvider.getTypeface();
      // A failure while applying the typeface is printed and does not stop inflation.
      try {
        this.timeView.setTypeface(typeface);
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 29622,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 29622,
          new Class[]{View.class}, Void.TYPE);
    } else {
      // Type 1 opens the learn module with a tag when the module exists and is not expired;
      // otherwise it falls through to the item's schema below.
      if (this.planType == 1) {
        LearnModule learnModule = ModuleManager.getLearnModule();
        if (learnModule != null && !learnModule.isExpired()) {
          learnModule.openWithTag(this.context, "plan_study_icon");
          return;
        }
      } else if (this.planType == 6 && !this.hasPositiveCount
          && this.item != null && this.item.getCount() == 0) {
        // Reached only for type 6 when the last position was zero or less and the item's count is
        // zero.
        SchemaHandler.openSchema(this.getContext(), "//study_plan/choose");
        return;
      }

      // Every other case opens the stored item's schema; with no stored item a click does nothing.
      if (this.item != null) {
        SchemaHandler.openSchema(this.getContext(), this.item.getSchema());
      }

    }
  }

  /**
   * position only feeds hasPositiveCount and the type-6 display. A null item still records
   * position and clears the stored item, but leaves the views and the click listener as they were.
   */
  public void updateItem(StudyPlanItem item, int position) {
    if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this,
        patchRedirect, false, 29623, new Class[]{StudyPlanItem.class, Integer.TYPE},
        Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{item, new Integer(position)}, this, patchRedirect, false,
              29623, new Class[]{StudyPlanItem.class, Integer.TYPE}, Void.TYPE);
    } else {
      if (position > 0) {
        this.hasPositiveCount = true;
      } else {
        this.hasPositiveCount = false;
      }

      this.position = position;
      this.item = item;
      if (item != null) {
        // Reset so a zero on this new item is animated even if the view already shows 0.
        this.zeroShown = false;
        this.planType = item.getType();
        this.setOnClickListener(this);
        this.renderItem(item);
      }

    }
  }

  /**
   * Renders only the first entry whose type equals planType. The stored item and click behaviour
   * stay the same; only position and hasPositiveCount change. A null or empty list leaves the
   * views as they were.
   */
  public void updateFromList(List<StudyPlanItem> items, int position) {
    if (PatchProxy.isSupport(new Object[]{items, new Integer(position)}, this,
        patchRedirect, false, 29624, new Class[]{List.class, Integer.TYPE},
        Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{items, new Integer(position)}, this, patchRedirect, false,
              29624, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
    } else {
      if (position > 0) {
        this.hasPositiveCount = true;
      } else {
        this.hasPositiveCount = false;
      }

      this.position = position;
      if (items != null && items.size() > 0) {
        for (int i = 0; i < items.size(); ++i) {
          StudyPlanItem item = items.get(i);
          if (item.getType() == this.planType) {
            this.renderItem(item);
            return;
          }
        }
      }

    }
  }

  private void renderItem(StudyPlanItem item) {
    if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 29625,
        new Class[]{StudyPlanItem.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 29625,
          new Class[]{StudyPlanItem.class}, Void.TYPE);
    } else {
      // Any throwable raised while rendering is printed and swallowed, so a bad entry can leave
      // the cell partly updated instead of crashing.
      try {
        if (item != null) {
          // Each render starts with the number view shown; the zero-count and type-5 branches
          // switch back to the text view.
          this.noDataView.setVisibility(View.GONE);
          this.timeView.setVisibility(View.VISIBLE);
          switch (item.getType()) {
            case 1:
              this.titleView.setText(R.string.study_plan_today_study);
              this.unitView.setText(R.string.study_plan_unit_minute);
              // Duration is divided by 60 for the minute unit and capped: 7250 gives 120, while
              // 70000 gives 1166, which shows as 999.
              long time = item.getDuration() / (long) 60;
              this.animateNumber(time > (long) 999 ? "999" : String.valueOf(time));
              break;
            case 2:
              this.titleView.setText(R.string.study_plan_total_study_time);
              this.unitView.setText(R.string.study_plan_unit_hour);
              // Values of 10 hours or more show as whole hours capped at 9999. Values below 10
              // keep one decimal, cut rather than rounded: 5400 gives 1.5, 35999 gives 9.9997 and
              // shows as 9.9, and 36000 gives 10.
              double duration = (double) item.getDuration() / 3600D;
              String hourTimeStr;
              if (duration >= (double) 10) {
                hourTimeStr = String
                    .valueOf(item.getDuration() / (long) 3600 > (long) 9999 ? "9999"
                        : String.valueOf(item.getDuration() / (long) 3600));
              } else {
                hourTimeStr = String.valueOf(Math.floor(duration * ((double) 10)) / (double) 10);
              }

              this.animateNumber(hourTimeStr);
              break;
            case 3:
              this.titleView.setText(R.string.study_plan_clock_in_day);
              this.unitView.setText(R.string.study_plan_unit_day);
              // The raw duration is shown as days, capped at 999.
              this.animateNumber(item.getDuration() > (long) 999 ? "999"
                  : String.valueOf(item.getDuration()));
              break;
            case 4:
              this.titleView.setText(R.string.study_plan_advance_left);
              // A zero count hides the number and shows the text view with whatever text it
              // already holds.
              if (item.getCount() == 0) {
                this.unitView.setText((CharSequence) "");
                this.timeView.setVisibility(View.GONE);
                this.noDataView.setVisibility(View.VISIBLE);
              } else {
                this.unitView.setText(R.string.study_plan_unit_hour);
                // Hours are shown with one decimal, cut rather than rounded and capped at 999.9:
                // 4000 gives 1.111, shown as 1.1.
                double hourTime = (double) item.getDuration() / 3600D;
                double shownHours = hourTime > 999.9D ? 999.9D : hourTime;
                String showTime =
                    String.valueOf(Math.floor(shownHours * ((double) 10)) / (double) 10);

                this.animateNumber(showTime);
              }
              break;
            case 5:
              this.titleView.setText(R.string.test_result_my_level);
              this.unitView.setText((CharSequence) "");
              this.timeView.setVisibility(View.GONE);
              this.noDataView.setVisibility(View.VISIBLE);
              // Type 5 always shows text, never a number. A non-empty item text other than the
              // placeholder is shown at size 28 in fake bold; otherwise the placeholder is shown
              // at size 18.
              if (!TextUtils.isEmpty(item.getText()) && !"暂无".equals(item.getText())) {
                this.noDataView.setTextSize((float) 28);
                this.noDataView.getPaint().setFakeBoldText(true);
                this.noDataView.setText((CharSequence) item.getText());
              } else {
                this.noDataView.setTextSize((float) 18);
                this.noDataView.getPaint().setFakeBoldText(false);
                this.noDataView.setText((CharSequence) "暂无");
              }
              break;
            case 6:
              this.titleView.setText(R.string.study_plan_advance_left);
              if (item.getCount() == 0) {
                this.unitView.setText((CharSequence) "");
                this.timeView.setVisibility(View.GONE);
                this.noDataView.setVisibility(View.VISIBLE);
                // With a zero count, position 6 shows a large bold dash and any other position
                // shows the placeholder text.
                if (this.position != 6) {
                  this.noDataView.setTextSize((float) 18);
                  this.noDataView.getPaint().setFakeBoldText(false);
                  this.noDataView.setText((CharSequence) "暂无");
                } else {
                  this.noDataView.setTextSize((float) 30);
                  this.noDataView.getPaint().setFakeBoldText(true);
                  this.noDataView.setText((CharSequence) "—");
                }
              } else {
                this.unitView.setText(R.string.study_plan_unit_lesson);
                // With a nonzero count, the raw duration is shown under the lesson unit with no
                // cap.
                this.animateNumber(String.valueOf(item.getDuration()));
              }
          }
        } else {
          // Set directly rather than through animateNumber, so it appears without delay or
          // scrolling.
          this.timeView.setText((CharSequence) "0");
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Skips empty strings and values equal to the current text. The exception is zero ("0" or
   * "0.0"), which is animated once per bound item even when already shown; zeroShown tracks this.
   */
  private void animateNumber(String showTimeString) {
    if (PatchProxy.isSupport(new Object[]{showTimeString}, this, patchRedirect, false, 29626,
        new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{showTimeString}, this, patchRedirect, false, 29626,
          new Class[]{String.class}, Void.TYPE);
    } else {
      if (this.timeView != null && !TextUtils.isEmpty(showTimeString)) {
        boolean needDelay = showTimeString.equals("0") || showTimeString.equals("0.0");
        // A changed value is always shown; an unchanged zero only the first time
        if (!showTimeString.contentEquals(this.timeView.getText())
            || (needDelay && !this.zeroShown)) {
          if (needDelay) {
            this.zeroShown = true;
          }

          // The runnable captures the value, so showNumber later displays exactly the string this
          // call received, 500 ms after posting.
          long delay = (long) 500;
          this.timeView.postDelayed((Runnable) (new Runnable() {
            public final void run() {
              StudyPlanTopBannerTimeA.this.showNumber(showTimeString);
            }
          }), delay);
        }
      }

    }
  }

  /**
   * Sets the final text, calls setPianyilian(0) and then starts the scroll animation on that text.
   */
  private void showNumber(String showTimeString) {
    if (PatchProxy.isSupport(new Object[]{showTimeString}, this, patchRedirect, false, 29631,
        new Class[]{String.class}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{showTimeString}, this, patchRedirect, false, 29631,
              new Class[]{String.class}, Void.TYPE);
    } else {
      this.timeView.setText((CharSequence) showTimeString);
      this.timeView.setPianyilian(0);
      this.timeView.startScroll();
    }
  }
}
