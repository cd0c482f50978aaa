/*
 * Serializable holder for extra heap-analysis figures: class sizes, class instance counts, and a
 * bitmap instance list with its precomputed total size. toString renders these as one JSON object
 * under the keys ClassSize, ClassNumber and BitmapInstance. The bitmap part carries only the
 * total, not the instances. Setters store the given lists by reference.
 */
package com.bytedance.memory.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分析中获取一些额外信息类
 */
public class AnalyseExtraInfo implements Serializable {
    private static final long serialVersionUID = 1232191359904609012L;
    /**
     * The lists start empty, so the getters return non-null lists before any setter runs.
     */
    private List<ClassSize> mClassSizes = new ArrayList<>();
    private List<ClassNumber> mClassNumbers = new ArrayList<>();
    private List<CustomInstance> mBitmapInstance = new ArrayList<>();
    private long mBitmapInstanceSize;


    @NonNull
    public List<CustomInstance> getBitmapInstance() {
        return mBitmapInstance;
    }

    /**
     * 设置自定义内存实例
     */
    public void setBitmapInstance(@NonNull List<CustomInstance> bitmapInstance) {
        // The total is computed only here, so later edits to the list through getBitmapInstance do
        // not change it; sizes 100 and 250 give 350.
        mBitmapInstance = bitmapInstance;
        long total = 0;
        for (CustomInstance customInstance : bitmapInstance) {
            total += customInstance.getInstanceSize();
        }

        mBitmapInstanceSize = total;
    }

    @NonNull
    public List<ClassSize> getClassSizes() {
        return mClassSizes;
    }

    /**
     * 设置自定义classsize
     */
    public void setClassSizes(@NonNull List<ClassSize> classSizes) {
        mClassSizes = classSizes;
    }

    @NonNull
    public List<ClassNumber> getClassNumbers() {
        return mClassNumbers;
    }

    /**
     * 设置自定义更多class number
     */
    public void setClassNumbers(@NonNull List<ClassNumber> classNumbers) {
        mClassNumbers = classNumbers;
    }

    /**
     * Zero until setBitmapInstance runs.
     */
    public long getBitmapInstanceSize() {
        return mBitmapInstanceSize;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject classSizesJson;
        JSONArray classSizeArray = new JSONArray();
        for (ClassSize classSize : mClassSizes) {
            classSizesJson = new JSONObject();
            // A JSONException skips only that entry; the rest of the array is still built.
            try {
                classSizesJson.put("className", classSize.getClassName());
                classSizesJson.put("size", classSize.getSize());
                classSizeArray.put(classSizesJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject classSizesJson2;
        JSONArray classSizeArray2 = new JSONArray();
        for (ClassNumber classNumber : mClassNumbers) {
            classSizesJson2 = new JSONObject();
            try {
                classSizesJson2.put("className", classNumber.getClassName());
                classSizesJson2.put("count", classNumber.getCount());
                classSizeArray2.put(classSizesJson2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject bitmapTop5Json;
        bitmapTop5Json = new JSONObject();
        try {
            bitmapTop5Json.put("BitmapTotalSize", mBitmapInstanceSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject resultJSON = new JSONObject();

        // Gives, for example,
        // {"ClassSize":[{"className":…,"size":…}],"ClassNumber":[{"className":…,"count":…}],"BitmapInstance":{"BitmapTotalSize":350}}.
        try {
            resultJSON.put("ClassSize", classSizeArray);
            resultJSON.put("ClassNumber", classSizeArray2);
            resultJSON.put("BitmapInstance", bitmapTop5Json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJSON.toString();
    }
}
