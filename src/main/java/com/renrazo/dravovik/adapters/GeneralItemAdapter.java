/*
 * Binds lesson language items to holders in a RecyclerView. Each item's class is mapped to a
 * view-type constant, and each constant to a holder class and layout. Every holder then gets the
 * item, the shared action label and the listener through setup. Items are only appended, one by
 * one or as a batch, and each change refreshes the whole list.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.lessonholders.GeneralItemHolder;
import com.renrazo.dravovik.adapters.lessonholders.HeaderHolder;
import com.renrazo.dravovik.adapters.lessonholders.LessonLanguageItemHolder;
import com.renrazo.dravovik.adapters.lessonholders.VocabularyHolder;
import com.renrazo.dravovik.adapters.lessonholders.WordHolder;
import com.renrazo.dravovik.data.lessondata.Dialogue;
import com.renrazo.dravovik.data.lessondata.Expansion;
import com.renrazo.dravovik.data.lessondata.Grammar;
import com.renrazo.dravovik.data.lessondata.ItemHeader;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.data.lessondata.Vocabulary;
import com.renrazo.dravovik.data.lessondata.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a holder type per LanguageItem subclass.
 */
public class GeneralItemAdapter extends RecyclerView.Adapter<LessonLanguageItemHolder>{

    /**
     * addAll runs before the label and listener are stored; this does no harm because binding only
     * reads them later.
     */
    public GeneralItemAdapter(Context context, ArrayList<LanguageItem> items, String actionLabel, LanguageItemClicked listener){
        mContext = context;
        addAll(items);
        mActionLabel = actionLabel;
        mListener = listener;
    }

    /**
     * Appends a single item and then redraws every row instead of inserting just the one.
     */
    public void add(LanguageItem item){
        if (mItems == null){
            mItems = new ArrayList<>();
        }

        mItems.add(item);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<LanguageItem> items){

        if (mItems == null){
            mItems = new ArrayList<>();
        }

        if (items != null && items.size() > 0){
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        LanguageItem item = mItems.get(position);

        // The checks run in this order, so the first matching instanceof decides the type;
        // Dialogue, Expansion, Grammar.Sentence and Grammar all share the general card.
        if (item instanceof Dialogue
                || item instanceof Expansion
                || item instanceof Grammar.Sentence
                || item instanceof Grammar){
            return GENERAL;
        } else if (item instanceof Word) {
            return WORD;
        } else if (item instanceof Vocabulary) {
            return VOCABULARY;
        } else if (item instanceof ItemHeader){
            return HEADER;
        } else {
            return NOTYPE;
        }
    }

    @Override
    public LessonLanguageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LessonLanguageItemHolder holder = null;

        switch (viewType){
            case GENERAL:
                // The general, word and vocabulary types inflate the same card layout and differ
                // only in the holder class that fills it.
                holder = new GeneralItemHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_general_card, parent, false));
                break;

            case WORD:
                holder = new WordHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_general_card, parent, false));
                break;

            case VOCABULARY:
                holder = new VocabularyHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_general_card, parent, false));
                break;

            case HEADER:
                holder = new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_header, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(LessonLanguageItemHolder holder, int position) {
        // Every holder type receives the same action label and listener; the holder decides how to
        // use them for its item.
        holder.setup(mItems.get(position), mActionLabel, mListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * View-type ids only need to be distinct from each other; NOTYPE marks an item of a class not
     * listed in getItemViewType.
     */
    final int NOTYPE = -1;
    final int GENERAL = 1;
    final int WORD = 2;
    final int VOCABULARY = 3;
    final int HEADER = 4;

    private Context mContext;
    private String mActionLabel;
    private List<LanguageItem> mItems;
    private LanguageItemClicked mListener;

    /**
     * Holders call these when a row's action control or audio control is tapped, passing the item
     * bound to that row.
     */
    public interface LanguageItemClicked {
        void onActionClicked(LanguageItem item);
        void onAudioClicked(LanguageItem item);
    }
}
