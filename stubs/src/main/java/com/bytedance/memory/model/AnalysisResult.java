// Stand-in for the memory-widget SDK's analysis result (com.bytedance.memory.model.AnalysisResult):
// the big objects, leaked activities and bitmaps found, and the instance counts per class.
package com.bytedance.memory.model;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResult {
    public List<AnalysisResultItem> bigObjItems = new ArrayList<>();
    public List<AnalysisResultItem> activityItems = new ArrayList<>();
    public List<AnalysisResultItem> bitmapItems = new ArrayList<>();
    public List<ClassNumber> classNumbers = new ArrayList<>();
}
