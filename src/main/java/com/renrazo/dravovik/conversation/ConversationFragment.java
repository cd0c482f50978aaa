/*
 * Shows the conversation list in a RecyclerView and keeps it current from several callback
 * sources. onViewCreated binds the header views and builds a ConversationListAdapter with this
 * fragment as its action listener. It then registers conversationListener with g.a(), hands this
 * fragment to e.a() and adds memberInfoObserver to o.a(). Conversation changes and stranger box
 * updates both end in refreshConversations, which reloads the list from g.a().c(), adds a
 * synthetic stranger box row when one is held and pushes the result into the adapter.
 * onDestroyView removes the listener and the observer and calls e.a().b().
 */
package com.renrazo.dravovik.conversation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.f.a_2;
import com.bytedance.im.core.f.c;
import com.bytedance.im.core.f.e;
import com.bytedance.im.core.internal.utils.i;
import com.bytedance.im.core.internal.utils.o;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.g;
import com.bytedance.im.core.model.j;
import com.bytedance.im.core.model.u;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapter.ConversationListAdapter;
import com.renrazo.dravovik.adapter.ConversationListAdapter.OnConversationActionListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
  Description : 会话表列表
 */
public class ConversationFragment extends Fragment implements View.OnClickListener, a_2, OnConversationActionListener {
    /**
     * Redirect hook read by the outer class's PatchProxy.proxy calls; when a call reports
     * isSupported, the method returns the redirected result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private TextView titleView;
    private TextView subtitleView;
    public ConstraintLayout contentLayout;
    public ConversationListAdapter adapter;
    /**
     * Synthetic row built from the latest stranger box update; while it is null,
     * refreshConversations adds nothing to the list.
     */
    private Conversation strangerBoxConversation;
    private PopupWindow popupWindow;
    /**
     * Kept in a field so onDestroyView can remove the same instance that onViewCreated registered.
     */
    private u memberInfoObserver;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 41870);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         // With a null root, the layout's root element gets no layout_* attributes from a parent
         // here; the fragment manager attaches the returned view itself.
         return inflater.inflate(R.layout.hn, (ViewGroup)null);
      }
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 41869).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            this.contentLayout = (ConstraintLayout)view.findViewById(R.id.qn);
            this.contentLayout.setOnLongClickListener((view1) -> {
                return this.showDeleteMenu(view1);
            });
            this.titleView = (TextView)view.findViewById(R.id.bn3);
            this.subtitleView = (TextView)view.findViewById(R.id.bn8);
            this.refreshHeader();
            RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.b0u);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.adapter = new ConversationListAdapter();
            // Item taps and long presses in the list come back to this fragment's onItemClick and
            // onItemLongClick.
            this.adapter.listener = (OnConversationActionListener)this;
            recyclerView.setAdapter(this.adapter);
            // This must run after the adapter exists, because every reloading conversation
            // callback goes through refreshConversations, which writes into this.adapter.
            this.registerListeners();
            // Hands this fragment, as an a_2, to e.a(); the a(c) callback at the end of the class
            // routes stranger box updates into updateStrangerBox.
            e.a().a(this);
            ((ImageView)view.findViewById(R.id.ada)).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                   }
               });
            // Both callbacks only redraw the existing rows and do not reload the list;
            // onDestroyView removes this observer again.
            o.a().a((u)(this.memberInfoObserver = new u() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void a(List<String> conversationIds) {
                            if (!PatchProxy.proxy(new Object[]{conversationIds}, this, quickRedirect, false, 41855).isSupported) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void a() {
                            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41854).isSupported) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }));
        }
    }

    /**
     * Picking the single item hides contentLayout with GONE, so it also stops taking space.
     * Returning false reports the long click as not consumed.
     */
    private boolean showDeleteMenu(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 41864);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        String[] items1 = new String[]{"删除"};
        AlertDialog dialog = (new AlertDialog.Builder(this.getContext())).setItems(items1, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!PatchProxy.proxy(new Object[]{dialog, which}, this, quickRedirect, false, 41853).isSupported) {
                    ConversationFragment.this.contentLayout.setVisibility(View.GONE);
                }
            }
        }).create();
        dialog.show();
        return false;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 41868).isSupported) {
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41866).isSupported) {
            super.onStart();
        }
    }

    /**
     * Five callbacks reload the whole list through refreshConversations: a, b and c with one
     * conversation, the map update and the indexed update. The member, read index and ext value
     * callbacks do nothing, and a() returns 0. The listener is added in registerListeners and
     * removed in onDestroyView.
     */
    public j conversationListener = new j() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void a(Conversation conversation) {
            if (!PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 41856).isSupported) {
                ConversationFragment.this.refreshConversations();
            }
        }

        @Override
        public void b(Conversation conversation) {
            if (!PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 41857).isSupported) {
                ConversationFragment.this.refreshConversations();
            }
        }

        @Override
        public void c(Conversation conversation) {
            if (!PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 41858).isSupported) {
                ConversationFragment.this.refreshConversations();
            }
        }

        @Override
        public void a(Map<String, Conversation> map) {
            if (!PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 41860).isSupported) {
                ConversationFragment.this.refreshConversations();
            }
        }

        @Override
        public void a(Conversation conversation, int index) {
            if (!PatchProxy.proxy(new Object[]{conversation, index}, this, quickRedirect, false, 41859).isSupported) {
                ConversationFragment.this.refreshConversations();
            }
        }

        @Override
        public void a(String conversationId, List<Member> updatedMembers) {
        }

        @Override
        public void a(String conversationId, int readIndex) {
        }

        @Override
        public void a(String conversationId, int index, List<Long> extValues) {
        }

        @Override
        public int a() {
            return 0;
        }
    };

    /**
     * A null argument clears the stranger box row. Otherwise it takes the conversation in
     * strangerBox.b and changes that object in place. Its id becomes the marker that isStrangerBox
     * tests, and its unread count becomes strangerBox.a. Both branches then reload the list.
     */
    private void updateStrangerBox(c strangerBox) {
        if (!PatchProxy.proxy(new Object[]{strangerBox}, this, quickRedirect, false, 41867).isSupported) {
            if (strangerBox == null) {
                this.strangerBoxConversation = null;
                this.refreshConversations();
            } else {
                this.strangerBoxConversation = strangerBox.b;
                this.strangerBoxConversation.setConversationId("stranger_box");
                this.strangerBoxConversation.setUnreadCount(strangerBox.a);
                this.refreshConversations();
            }
        }
    }

    /**
     * Rebuilds the full list on each call rather than updating single rows.
     */
    private void refreshConversations() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41865).isSupported) {
            List<Conversation> list = g.a().c();
            if (this.strangerBoxConversation != null) {
                // The stranger box is appended to the list returned by g.a().c(). The list is then
                // sorted by Conversation's natural ordering, so the row takes its place among the
                // others instead of staying last. Without a stranger box, the order from g.a().c()
                // is kept.
                list.add(this.strangerBoxConversation);
                Collections.sort(list);
            }
            this.adapter.setConversations(list);
            this.adapter.refresh();
        }
    }

    private void refreshHeader() {
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41872).isSupported) {
            super.onResume();
            // The adapter was created in onViewCreated, which runs before onResume, so it is
            // non-null here. This only calls refresh() and does not reload from g.a().c() as
            // refreshConversations does.
            this.adapter.refresh();
            this.refreshHeader();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41876).isSupported) {
            super.onDestroyView();
            // The listener and observer hold this fragment and its adapter. Removing them stops
            // callbacks after the view is gone; e.a().b() is called without an argument.
            g.a().b(this.conversationListener);
            e.a().b();
            o.a().b(this.memberInfoObserver);
        }
    }

    @Override
    public void onItemClick(View itemView, Conversation conversation) {
        if (!PatchProxy.proxy(new Object[]{itemView, conversation}, this, quickRedirect, false, 41873).isSupported) {
            // The stranger box row is synthetic, so tapping it opens nothing.
            if (this.isStrangerBox(conversation)) {
                return;
            }

            // System conversations do not open a chat
            if (conversation.getConversationType() == -34) {
                return;
            }
            // The conversation id is appended to the chat URI as it is, without URL encoding, and
            // SchemaHandler opens it.
            SchemaHandler.openSchema(this.getContext(), "ollocal://im/chat?conversationId=" + conversation.getConversationId());
        }
    }

    private boolean isStrangerBox(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 41863);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Recognizes the row by the id that updateStrangerBox assigns; a null conversation
            // gives false.
            return conversation != null && "stranger_box".equals(conversation.getConversationId());
        }
    }

    @Override
    public void onItemLongClick(View view, Conversation conversation) {
        if (!PatchProxy.proxy(new Object[]{view, conversation}, this, quickRedirect, false, 41862).isSupported) {
            // Conversations of type -1 get no menu; all others get a two-item dialog.
            if (conversation.getConversationType() != -1) {
                String[] items = new String[]{"删除", "删除改会话以及之前的会话"};
                AlertDialog dialog = (new AlertDialog.Builder(this.getContext())).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
                dialog.show();
            }

        }
    }

    private void registerListeners() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41871).isSupported) {
            g.a().a(this.conversationListener);
            g.a().b();
        }
    }

    /**
     * Logs the received value through i.a and hands it to updateStrangerBox, where null clears the
     * row.
     */
    @Override
    public void a(c strangerBox) {
        if (!PatchProxy.proxy(new Object[]{strangerBox}, this, quickRedirect, false, 41874).isSupported) {
            i.a("ConversationFragmentonStrangerBoxUpdate, strangerBox:" + com.bytedance.im.core.internal.utils.e.a(strangerBox));
            this.updateStrangerBox(strangerBox);
        }
    }
}
