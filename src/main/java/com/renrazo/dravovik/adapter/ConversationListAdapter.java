package com.renrazo.dravovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Conversation;
import com.renrazo.dravovik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: one ConversationViewHolder row per conversation; a tap or long press on a
 * row goes to the listener with its conversation.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    public interface OnConversationActionListener {
        void onItemClick(View itemView, Conversation conversation);

        void onItemLongClick(View view, Conversation conversation);
    }

    public OnConversationActionListener listener;
    private final List<Conversation> conversations = new ArrayList<>();

    /** Replaces the conversations shown (none for null); refresh() redraws the rows. */
    public void setConversations(List<Conversation> list) {
        conversations.clear();
        if (list != null) {
            conversations.addAll(list);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_list, parent, false);
        return new ConversationViewHolder(parent.getContext(), row);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        final Conversation conversation = conversations.get(position);
        holder.bind(conversation);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, conversation);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, conversation);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
