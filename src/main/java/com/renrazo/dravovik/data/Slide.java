/*
 * Holds one slide: a type string, a target id for lesson, course and show slides, a content URL
 * for web page slides, and three image URLs. Slides are read from and written to JSON one at a
 * time or as arrays, and passed between components as Parcels. The type decides which JSON key
 * carries the target, and every slide must carry all three image keys.
 */
package com.renrazo.dravovik.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a slide with its images and the item or web page it points to.
 *
 * @see Parcelable
 */
public class Slide implements Parcelable
{
    public static final String TYPE = "type";
    public static final String SLIDES = "slides";
    public static final String LESSON = "lesson";
    public static final String LESSON_ID = "lesson_id";
    public static final String COURSE = "course";
    public static final String COURSE_ID = "course_id";
    public static final String SHOW = "show";
    public static final String SHOW_ID = "show_id";
    public static final String LATEST_LESSONS = "latest_lessons";
    public static final String WEBPAGE = "webpage";
    public static final String PRICING_PAGE = "pricingpage";
    public static final String URL = "url";
    /**
     * JSON keys for the small, medium and large image URLs.
     */
    public static final String SMALL_IMG_URL = "320_130";
    public static final String MED_IMG_URL = "375_152";
    public static final String LARGE_IMG_URL = "414_168";

    /**
     * Marks a slide whose type has no numeric target.
     */
    public static final int NO_ID = -1;

    public String type;
    public int id;

    public String smallImgUrl;
    public String medImgUrl;
    public String largeImgUrl;
    public String contentUrl;

    public Slide(JSONObject json) throws JSONException
    {
        type = json.getString(TYPE);
        // Lesson, course and show slides require their own id key. A web page slide reads url and
        // then falls through into default, so its id is also NO_ID. Any other type keeps
        // contentUrl null and id NO_ID.
        switch (type)
        {
            case LESSON: {id = json.getInt(LESSON_ID); break;}
            case COURSE: {id = json.getInt(COURSE_ID); break;}
            case SHOW: {id = json.getInt(SHOW_ID); break;}
            case WEBPAGE: {contentUrl = json.getString(URL);}
            default: {id = NO_ID; break;}
        }
        // Required for every slide type; a missing image key throws JSONException.
        smallImgUrl = json.getString(SMALL_IMG_URL);
        medImgUrl = json.getString(MED_IMG_URL);
        largeImgUrl = json.getString(LARGE_IMG_URL);
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put(TYPE, type);
        // Mirrors the constructor, so only lesson, course and show slides write an id. For a web
        // page or any other type, the default branch also resets this slide's id field to NO_ID.
        switch (type)
        {
            case LESSON: {json.put(LESSON_ID, id); break;}
            case COURSE: {json.put(COURSE_ID, id); break;}
            case SHOW: {json.put(SHOW_ID, id); break;}
            case WEBPAGE: {json.put(URL, contentUrl);}
            default: {id = NO_ID; break;}
        }
        json.put(SMALL_IMG_URL, smallImgUrl);
        json.put(MED_IMG_URL, medImgUrl);
        json.put(LARGE_IMG_URL, largeImgUrl);

        return json;
    }

    public static JSONArray toJsonArray(ArrayList<Slide> slides) throws JSONException
    {
        JSONArray json = new JSONArray();
        // Keeps list order, and a failure on any slide throws before an array is returned.
        for(Slide s : slides)
            json.put(s.toJsonObject());
        return json;
    }

    public static ArrayList<Slide> buildArrayList(JSONArray json) throws JSONException
    {
        ArrayList<Slide> slideList = new ArrayList<>();
        // Throws at the first element that is not a valid slide object, so no partial list is
        // returned.
        for(int i = 0; i < json.length(); ++i)
            slideList.add(new Slide(json.getJSONObject(i)));
        return slideList;
    }

    public boolean isWebpage()
    {
        // Matches only the exact lowercase type string webpage.
        return type.equals(WEBPAGE);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Order must match the Parcel constructor. contentUrl is null for every type except web
        // page, and writeString carries that null through.
        out.writeString(type);
        out.writeInt(id);
        out.writeString(smallImgUrl);
        out.writeString(medImgUrl);
        out.writeString(largeImgUrl);
        out.writeString(contentUrl);
    }

    private Slide(Parcel in)
    {
        type = in.readString();
        id = in.readInt();
        smallImgUrl = in.readString();
        medImgUrl = in.readString();
        largeImgUrl = in.readString();
        contentUrl = in.readString();
    }

    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel in) {
            return new Slide(in);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };
}
