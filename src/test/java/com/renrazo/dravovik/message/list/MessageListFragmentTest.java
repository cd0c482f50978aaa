/*
 * Tests the message list two ways against a local backend answering myMessageList. One test drives
 * MessageListLoader directly through refresh and loadMore; the other opens the inbox link, builds
 * the CommonActivity it starts, and taps a row. Both poll by idling the main looper for 100 ms and
 * sleeping 100 ms, at most 50 times, so work on other threads and the main-looper callbacks both
 * get time to finish.
 */
package com.renrazo.dravovik.message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.MessageItem;
import com.renrazo.dravovik.message.adapter.MessageListAdapter;
import com.renrazo.dravovik.message.list2.MessageListLoader;
import com.renrazo.dravovik.model.nano.MyMessage;
import com.renrazo.dravovik.model.nano.MyMessageListResponse;
import com.renrazo.dravovik.model.nano.RespOfMyMessageList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The message inbox, opened by its link //my/message as the mine tab opens it: the backend
 * stand-in serves two messages and the inbox's list holds both, in order. Loading more asks for
 * the page after the last one served.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * One message whose title and content are both the given text, with hasMore true. For example,
     * page("Page 2", 20) tells the loader to ask next from offset 20.
     */
    private static RespOfMyMessageList page(String title, int nextOffset) {
        RespOfMyMessageList answer = new RespOfMyMessageList();
        answer.data = new MyMessageListResponse().setNextOffset(nextOffset).setHasMore(true);
        answer.data.messageList = new MyMessage[]{new MyMessage().setTitle(title).setContent(title)};
        return answer;
    }

    @Test
    public void loadingMoreTwiceBringsTheNextPagesInTurn() throws Exception {
        // Keys carry the query: offsets 0, 10 and 20 with count 10. Each answer's nextOffset names
        // the next key, so Page 1 (nextOffset 10) leads to offset=10.
        backend.put("/ez/studentapp/v15/myMessageList?offset=0&count=10", page("Page 1", 10));
        backend.put("/ez/studentapp/v15/myMessageList?offset=10&count=10", page("Page 2", 20));
        backend.put("/ez/studentapp/v15/myMessageList?offset=20&count=10", page("Page 3", 30));

        MessageListLoader loader = new MessageListLoader();
        // pages is how many items must be held after each round: round 1 refreshes, rounds 2 and 3
        // load more.
        for (int pages = 1; pages <= 3; pages++) {
            if (pages == 1) {
                loader.refresh();
            } else {
                loader.loadMore();
            }
            // Waits until loading has stopped and at least pages items are held, giving up after
            // 50 rounds so the asserts below report what arrived.
            for (int i = 0; i < 50 && (loader.isLoading() || loader.getItems().size() < pages); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
        }

        // Three items means each loadMore appended its page rather than replacing the list.
        assertEquals(3, loader.getItems().size());
        assertEquals("Page 1", loader.getItems().get(0).title);
        assertEquals("Page 2", loader.getItems().get(1).title);
        assertEquals("Page 3", loader.getItems().get(2).title);
    }

    @Test
    public void inboxListsTheServersMessages() throws Exception {
        RespOfMyMessageList answer = new RespOfMyMessageList();
        answer.data = new MyMessageListResponse();
        answer.data.messageList = new MyMessage[]{
                new MyMessage().setTitle("Course update").setContent("Lesson 3 is ready").setSchema("//aboutus"),
                new MyMessage().setTitle("Reminder").setContent("Keep your streak going")};
        // Registered on the bare path, with no offset or count in the key, unlike the loader test.
        backend.put("/ez/studentapp/v15/myMessageList", answer);

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the started intent instead of launching it, so the link's target is
        // read from the shadow application.
        SchemaHandler.openSchema(app, "olschema1335://my/message");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent so the activity gets the same extras the link produced.
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();

        androidx.recyclerview.widget.RecyclerView list = host.findViewById(com.renrazo.dravovik.R.id.list_view);
        // Polls until the list shows both messages or 50 rounds pass.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        MessageListAdapter rows = (MessageListAdapter) list.getAdapter();
        assertEquals(2, rows.getData().size());
        MessageItem first = (MessageItem) rows.getData().get(0);
        MessageItem second = (MessageItem) rows.getData().get(1);
        assertEquals("Course update", first.title);
        assertEquals("Lesson 3 is ready", first.content);
        assertEquals("Reminder", second.title);

        // A tap on the first row, where a finger lands on its text, opens the message's link.
        TextView content = list.getLayoutManager().findViewByPosition(0).findViewById(com.renrazo.dravovik.R.id.sa);
        // The centre of the content text in window coordinates: with the view at (0, 100), 200
        // wide and 40 high, the tap lands at (100, 120).
        int[] at = new int[2];
        content.getLocationInWindow(at);
        float x = at[0] + content.getWidth() / 2f;
        float y = at[1] + content.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, sent through the decor view so the tap goes
        // through normal touch dispatch instead of a direct performClick.
        host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent link = ProgramPages.nextStarted(host);
        assertNotNull("the row opens its link", link);
        // Host and path extras are joined; for the row's //aboutus link they must read /aboutus.
        assertEquals("/aboutus", "/" + link.getStringExtra("uri_host") + link.getStringExtra("uri_path"));
    }
}
