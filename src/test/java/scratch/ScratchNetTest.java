package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.renrazo.base.network.RetrofitCreator;
import com.renrazo.dravovik.model.nano.RespOfListUserVIPGroups;
import com.renrazo.dravovik.model.nano.VipGroupInfo;
import com.renrazo.network.ApiError;
import com.renrazo.network.NetRequestProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ScratchNetTest {
    interface Api {
        @GET("/ez/user_info/list_user_vip_groups")
        Call<RespOfListUserVIPGroups> list(@Query("a") int a, @Query("b") String b);

        @POST("/ez/x")
        Call<RespOfListUserVIPGroups> post(@Body VipGroupInfo body);
    }

    BackendServer server;

    @Before
    public void setUp() throws Exception { server = BackendServer.start(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void all() throws Exception {
        RespOfListUserVIPGroups resp = new RespOfListUserVIPGroups();
        resp.groupInfos = new VipGroupInfo[]{new VipGroupInfo().setAuthCode("a1"), new VipGroupInfo().setAuthCode("a2")};
        server.put("/ez/user_info/list_user_vip_groups", resp);
        Api api = RetrofitCreator.createOkService("https://api.example", Api.class);
        SsResponse<RespOfListUserVIPGroups> r = api.list(3, "x y").execute();
        assertEquals(2, r.body().groupInfos.length);
        assertEquals("a2", r.body().groupInfos[1].getAuthCode());

        RespOfListUserVIPGroups empty = api.post(new VipGroupInfo().setAuthCode("z")).execute().body();
        assertEquals(0, empty.groupInfos.length);

        server.put("/ez/user_info/list_user_vip_groups", new RespOfListUserVIPGroups().setErrNo(7).setErrTips("bad"));
        AtomicReference<Object> got = new AtomicReference<>();
        NetRequestProxy.enqueue(api.list(1, "q"), new Callback<RespOfListUserVIPGroups>() {
            public void onResponse(Call<RespOfListUserVIPGroups> c, SsResponse<RespOfListUserVIPGroups> s) { got.set(s); }
            public void onFailure(Call<RespOfListUserVIPGroups> c, Throwable t) { got.set(t); }
        });
        for (int i = 0; i < 200 && got.get() == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(String.valueOf(got.get()), got.get() instanceof ApiError);
        assertEquals(7, ((ApiError) got.get()).mErrorCode);

        server.putError("/ez/user_info/list_user_vip_groups", 500);
        try { api.list(1, "q").execute(); fail(); } catch (HttpResponseException e) { assertEquals(500, e.getStatusCode()); }

        RespOfListUserVIPGroups viaAwait = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> com.renrazo.network.CallAwait.await(api.post(new VipGroupInfo()), cont));
        assertNotNull(viaAwait);
    }
}
