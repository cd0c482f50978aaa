package com.renrazo.dravovik.common;

import android.view.View;

import com.bytedance.frameworks.runtime.service.ServiceLocator;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.modulemanager.modules.DownloadModule;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Batch download of the lessons a page hands it (the current tab's list): entering batch mode
 * shows the download toolbar with the lessons chosen (the ids given, else all of them); the
 * toolbar's download hands the chosen lessons to the download module, its cancel (or back)
 * leaves batch mode. The page's listener hears each step.
 */
public class BatchDownloadController implements BatchDownloadListener {

    private final BatchDownloadToolbarLayout toolbar;
    private final List<CellEntity> lessons = new ArrayList<>();
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private BatchDownloadListener listener;
    private boolean inBatchMode;
    private String title;

    public BatchDownloadController(BatchDownloadToolbarLayout toolbar, List<String> selectedLessonIds) {
        this.toolbar = toolbar;
        if (selectedLessonIds != null) {
            selectedIds.addAll(selectedLessonIds);
        }
        toolbar.setDownloadController(this);
    }

    public void setListener(BatchDownloadListener listener) {
        this.listener = listener;
    }

    public void setLessons(List<CellEntity> lessons) {
        this.lessons.clear();
        if (lessons != null) {
            this.lessons.addAll(lessons);
        }
    }

    public boolean isInBatchMode() {
        return inBatchMode;
    }

    public boolean isShowing() {
        return isInBatchMode();
    }

    /** Enters batch mode for the course titled so; the lessons named are chosen, else all. */
    public void enterBatchMode(String title, List<String> lessonIds) {
        this.title = title;
        selectedIds.clear();
        if (lessonIds != null) {
            selectedIds.addAll(lessonIds);
        } else {
            for (CellEntity cell : lessons) {
                String id = lessonIdOf(cell);
                if (id != null) {
                    selectedIds.add(id);
                }
            }
        }
        inBatchMode = true;
        toolbar.setVisibility(View.VISIBLE);
        toolbar.updateDownloadButton(selectedIds.size());
        if (listener != null) {
            listener.onBatchModeEntered();
            listener.onShow();
        }
    }

    public void show(String title, List<String> lessonIds) {
        enterBatchMode(title, lessonIds);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onDownloadClick() {
        List<CellEntity> chosen = new ArrayList<>();
        for (CellEntity cell : lessons) {
            if (selectedIds.contains(lessonIdOf(cell))) {
                chosen.add(cell);
            }
        }
        DownloadModule module = ServiceLocator.getService(DownloadModule.class);
        if (module != null && !chosen.isEmpty()) {
            module.addLessons(chosen);
        }
        inBatchMode = false;
        if (listener != null) {
            listener.onBatchDownloadConfirmed();
            listener.onDismiss();
        }
    }

    @Override
    public void onCancelClick() {
        inBatchMode = false;
        if (listener != null) {
            listener.onBatchModeExited();
            listener.onCancel();
        }
    }

    /** Back leaves batch mode (true: handled); otherwise the page goes back. */
    public boolean consumeBackPressed() {
        if (!inBatchMode) {
            return false;
        }
        toolbar.setVisibility(View.GONE);
        onCancelClick();
        return true;
    }

    public boolean handleBackPressed() {
        return consumeBackPressed();
    }

    private static String lessonIdOf(CellEntity cell) {
        return cell != null && cell.getLesson() != null ? cell.getLesson().lessonId : null;
    }
}
