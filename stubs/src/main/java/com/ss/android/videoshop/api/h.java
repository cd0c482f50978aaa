// Stand-in for the maker's video player framework (VideoShop), renamed play listener: what a player
// (SimpleMediaView) or a video context tells the pages that listen to it. a_2 is the adapter with
// empty bodies.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

public interface h {
    /** completed */
    void a(o p0, b_2 p1);

    /** video play */
    void b(o p0, b_2 p1);

    /** buffer end */
    void c(o p0, b_2 p1);

    /** buffer start */
    void d(o p0, b_2 p1);

    /** engine init play */
    void e(o p0, b_2 p1);

    /** video pre play */
    void f(o p0, b_2 p1);

    /** video status released (engine released) */
    void g(o p0, b_2 p1);

    /** prepare */
    void h(o p0, b_2 p1);

    /** prepared */
    void i(o p0, b_2 p1);

    /** render start (first frame) */
    void j(o p0, b_2 p1);

    /** video pause */
    void k(o p0, b_2 p1);

    /** video pre-completed */
    void l(o p0, b_2 p1);

    /** video pre-release */
    void m(o p0, b_2 p1);

    /** video released */
    void n(o p0, b_2 p1);

    /** video replay */
    void o(o p0, b_2 p1);

    /** video retry */
    void p(o p0, b_2 p1);

    /** buffer count */
    void a(o p0, b_2 p1, int p2);

    /** buffering percent */
    void b(o p0, b_2 p1, int p2);

    /** engine play start */
    void c(o p0, b_2 p1, int p2);

    /** load state changed */
    void d(o p0, b_2 p1, int p2);

    /** playback state changed */
    void e(o p0, b_2 p1, int p2);

    /** stream changed */
    void f(o p0, b_2 p1, int p2);

    /** video status exception */
    void g(o p0, b_2 p1, int p2);

    /** progress (position, duration) */
    void a(o p0, b_2 p1, int p2, int p3);

    /** video size changed */
    void b(o p0, b_2 p1, int p2, int p3);

    /** barrage mask callback */
    void a(o p0, b_2 p1, int p2, String p3);

    /** engine info message */
    void b(o p0, b_2 p1, int p2, String p3);

    /** video model fetched */
    void a(o p0, b_2 p1, boolean p2);

    /** render seek complete */
    void b(o p0, b_2 p1, boolean p2);

    /** seek complete */
    void c(o p0, b_2 p1, boolean p2);

    /** resolution changed */
    void a(o p0, b_2 p1, Resolution p2, boolean p3);

    /** stream bitrate changed */
    void a(o p0, b_2 p1, Resolution p2, int p3);

    /** before a seek */
    void a(o p0, b_2 p1, long p2);

    /** seek start */
    void b(o p0, b_2 p1, long p2);

    /** engine infos */
    void a(o p0, b_2 p1, VideoEngineInfos p2);

    /** resolution changed by quality */
    void a(o p0, b_2 p1, String p2, boolean p3, boolean p4);

    /** error */
    void a(o p0, b_2 p1, Error p2);

    /** before full screen */
    void a(o p0, b_2 p1, VideoContext p2, boolean p3, int p4, boolean p5, boolean p6);

    /** video info updated */
    void a(VideoInfo p0);

    /** a layer command (true: taken, the player does not run it) */
    boolean a(o p0, b_2 p1, com.ss.android.videoshop.a.d p2);

    /** intercept full screen */
    boolean a(o p0, b_2 p1, boolean p2, int p3, boolean p4);

    /** full screen */
    void a(o p0, b_2 p1, boolean p2, int p3, boolean p4, boolean p5);

    abstract class a_2 implements h {
        @Override
        public void a(o p0, b_2 p1) {
        }

        @Override
        public void b(o p0, b_2 p1) {
        }

        @Override
        public void c(o p0, b_2 p1) {
        }

        @Override
        public void d(o p0, b_2 p1) {
        }

        @Override
        public void e(o p0, b_2 p1) {
        }

        @Override
        public void f(o p0, b_2 p1) {
        }

        @Override
        public void g(o p0, b_2 p1) {
        }

        @Override
        public void h(o p0, b_2 p1) {
        }

        @Override
        public void i(o p0, b_2 p1) {
        }

        @Override
        public void j(o p0, b_2 p1) {
        }

        @Override
        public void k(o p0, b_2 p1) {
        }

        @Override
        public void l(o p0, b_2 p1) {
        }

        @Override
        public void m(o p0, b_2 p1) {
        }

        @Override
        public void n(o p0, b_2 p1) {
        }

        @Override
        public void o(o p0, b_2 p1) {
        }

        @Override
        public void p(o p0, b_2 p1) {
        }

        @Override
        public void a(o p0, b_2 p1, int p2) {
        }

        @Override
        public void b(o p0, b_2 p1, int p2) {
        }

        @Override
        public void c(o p0, b_2 p1, int p2) {
        }

        @Override
        public void d(o p0, b_2 p1, int p2) {
        }

        @Override
        public void e(o p0, b_2 p1, int p2) {
        }

        @Override
        public void f(o p0, b_2 p1, int p2) {
        }

        @Override
        public void g(o p0, b_2 p1, int p2) {
        }

        @Override
        public void a(o p0, b_2 p1, int p2, int p3) {
        }

        @Override
        public void b(o p0, b_2 p1, int p2, int p3) {
        }

        @Override
        public void a(o p0, b_2 p1, int p2, String p3) {
        }

        @Override
        public void b(o p0, b_2 p1, int p2, String p3) {
        }

        @Override
        public void a(o p0, b_2 p1, boolean p2) {
        }

        @Override
        public void b(o p0, b_2 p1, boolean p2) {
        }

        @Override
        public void c(o p0, b_2 p1, boolean p2) {
        }

        @Override
        public void a(o p0, b_2 p1, Resolution p2, boolean p3) {
        }

        @Override
        public void a(o p0, b_2 p1, Resolution p2, int p3) {
        }

        @Override
        public void a(o p0, b_2 p1, long p2) {
        }

        @Override
        public void b(o p0, b_2 p1, long p2) {
        }

        @Override
        public void a(o p0, b_2 p1, VideoEngineInfos p2) {
        }

        @Override
        public void a(o p0, b_2 p1, String p2, boolean p3, boolean p4) {
        }

        @Override
        public void a(o p0, b_2 p1, Error p2) {
        }

        @Override
        public void a(o p0, b_2 p1, VideoContext p2, boolean p3, int p4, boolean p5, boolean p6) {
        }

        @Override
        public void a(VideoInfo p0) {
        }

        @Override
        public boolean a(o p0, b_2 p1, com.ss.android.videoshop.a.d p2) {
            return false;
        }

        @Override
        public boolean a(o p0, b_2 p1, boolean p2, int p3, boolean p4) {
            return false;
        }

        @Override
        public void a(o p0, b_2 p1, boolean p2, int p3, boolean p4, boolean p5) {
        }
    }
}
