package com.renrazo.dravovik.entities;

/**
 * One row of the home list; itemType says which part is filled (a lesson, a section title, the
 * categories, the banners, a slider, a camp, an icon or a course); exposed keeps its show event
 * to once.
 */
public class HomeCell {
    public int itemType;
    public boolean exposed;
    public LessonInfo lesson;
    public SectionTitle sectionTitle;
    public CategoryCell categoryCell;
    public BannerCell bannerCell;
    public SliderEntity slider;
    public CampEntity camp;
    public IconEntity icon;
    public CourseCell courseCell;

    public HomeCell() {
    }

    public int getItemType() {
        return itemType;
    }

    public LessonInfo getLesson() {
        return lesson;
    }

    public SectionTitle getSectionTitle() {
        return sectionTitle;
    }

    public CategoryCell getCategoryCell() {
        return categoryCell;
    }

    public BannerCell getBannerCell() {
        return bannerCell;
    }

    public SliderEntity getSlider() {
        return slider;
    }

    public CampEntity getCamp() {
        return camp;
    }

    public IconEntity getIcon() {
        return icon;
    }

    public CourseCell getCourseCell() {
        return courseCell;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    /** The title of a section: its text, level, the more text and the level test image. */
    public static class SectionTitle {
        public String title = "";
        public int level;
        public String moreText = "";
        public String testImageUrl = "";

        public String getTitle() {
            return title;
        }

        public int getLevel() {
            return level;
        }

        public String getMoreText() {
            return moreText;
        }

        public String getTestImageUrl() {
            return testImageUrl;
        }
    }
}
