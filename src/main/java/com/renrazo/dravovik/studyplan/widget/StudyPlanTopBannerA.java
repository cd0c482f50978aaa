/*
 * Shows a banner of up to three StudyPlanTopBannerTimeA stat cells found in the inflated layout.
 * onFinishInflate caches the container and the three cells, and bindItems relies on those cached
 * cells. bindItems feeds the first three list entries to those cells in order and passes this
 * banner to each as its parent. bindAllItems walks the container's children and lets each cell
 * pick its own entry from the whole list by type. Every method first offers the call to PatchProxy
 * and runs its own body only when no redirect takes it.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.collection.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.db.entities.StudyPlanItem;
import com.renrazo.dravovik.studyplan.R;

import java.util.List;

public class StudyPlanTopBannerA extends StudyPlanBannerBase {
  public static ChangeQuickRedirect patchRedirect;
  private StudyPlanTopBannerTimeA todayStudyView;
  private StudyPlanTopBannerTimeA advanceView;
  private StudyPlanTopBannerTimeA totalClockinView;
  /**
   * Also looked up lazily in bindAllItems, so that method still finds the container when this
   * field is null.
   */
  private LinearLayout bannerContainer = null;

  public StudyPlanTopBannerA(Context context) {
    super(context);
  }

  public StudyPlanTopBannerA(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public StudyPlanTopBannerA(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onFinishInflate() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 29613,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 29613, new Class[0],
          Void.TYPE);
    } else {
      super.onFinishInflate();
      this.bannerContainer = (LinearLayout) this.findViewById(R.id.banner_container);
      this.todayStudyView = (StudyPlanTopBannerTimeA) this
          .findViewById(R.id.today_study_layout);
      this.advanceView = (StudyPlanTopBannerTimeA) this.findViewById(R.id.advance_layout);
      this.totalClockinView = (StudyPlanTopBannerTimeA) this
          .findViewById(R.id.total_clockin_layout);
    }
  }

  /**
   * Binds by position: entry 0 goes to the today-study cell, 1 to the advance cell and 2 to the
   * total clock-in cell. A missing or null entry leaves its cell as it was, so a two-item list
   * leaves the third cell untouched. planType is handed on as each cell's position argument.
   */
  @Override
  public void bindItems(List<StudyPlanItem> items, int planType) {
    if (PatchProxy.isSupport(new Object[]{items, new Integer(planType)}, this, patchRedirect,
        false, 29614, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{items, new Integer(planType)}, this,
          patchRedirect,
          false, 29614, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
    } else if (!b.a(items)) {
      if (items.size() > 0 && items.get(0) != null) {
        this.todayStudyView.updateItem(items.get(0), planType);
        this.todayStudyView.setStudyPlanTopBanner(this);
      }

      if (items.size() > 1 && items.get(1) != null) {
        this.advanceView.updateItem(items.get(1), planType);
        this.advanceView.setStudyPlanTopBanner(this);
      }

      if (items.size() > 2 && items.get(2) != null) {
        this.totalClockinView.updateItem(items.get(2), planType);
        this.totalClockinView.setStudyPlanTopBanner(this);
      }

    }
  }

  /**
   * Unlike bindItems, this matches by type: each cell searches the full list for the entry whose
   * type equals the planType it took from an earlier updateItem. A cell never bound that way still
   * has planType -1 and matches nothing.
   */
  @Override
  public void bindAllItems(List<StudyPlanItem> items, int planType) {
    if (PatchProxy.isSupport(new Object[]{items, new Integer(planType)}, this,
        patchRedirect, false, 29615, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy
          .accessDispatch(new Object[]{items, new Integer(planType)}, this, patchRedirect, false,
              29615, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
    } else {
      if (this.bannerContainer == null) {
        this.bannerContainer = (LinearLayout) this.findViewById(R.id.banner_container);
      }

      if (this.bannerContainer.getChildCount() > 0) {
        for (int i = 0; i < this.bannerContainer.getChildCount(); ++i) {
          View child = this.bannerContainer.getChildAt(i);
          // Children of other view types in the container are skipped.
          if (child instanceof StudyPlanTopBannerTimeA) {
            ((StudyPlanTopBannerTimeA) child).updateFromList(items, planType);
          }
        }
      }

    }
  }
}
