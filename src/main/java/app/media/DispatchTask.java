package app.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.lifecycle.c0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import f0.j_2;
import f0.p_2;
import f0.s_2;

import java.util.ArrayList;
import java.util.Random;

import app.util2.i_2;

import app.camera.b0_2;
import app.camera.j1_2;

import o.q_2;

import r0.f0_2;

import s5.n_2;

import t.a2_2;

import v.d0_2;
import v.p0_2;
import v.q0_2;
import v.r_2;

import y0.l_2;

// Runs one of several deferred callbacks, selected by kind.
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Receiver and argument are cast per kind, so each kind must be built with matching types,
        // or this throws ClassCastException. Unlisted kinds such as 5, 11, 14 and 22 onward fall
        // to the default branch.
        switch (this.kind) {
            case 0:
                ((i_2) this.receiver).getClass();
                throw null;
            case 1:
                ((i_2) this.receiver).getClass();
                throw null;
            case 2:
                d0_2 surface = (d0_2) this.receiver;
                String stackTrace = (String) this.argument;
                Size size = d0_2.g;
                surface.getClass();
                try {
                    // Blocks until surface.e completes. On success, f is called with the
                    // decremented static j, the current i and a fixed reason.
                    surface.e.get();
                    surface.f(d0_2.j.decrementAndGet(), d0_2.i.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    m3.f_2.g("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), e);
                    }
                }
            case 3:
                q_2 stateHolder = (q_2) this.receiver;
                p0_2 observer = (p0_2) this.argument;
                ((c0_2) stateHolder.c).i(observer);
                break;
            case 4:
                p0_2 stateObserver = (p0_2) this.receiver;
                q0_2 stateUpdate = (q0_2) this.argument;
                // Updates are ignored once stateObserver.a reads false.
                if (stateObserver.a.get()) {
                    stateUpdate.getClass();
                    j1_2 tracker = stateObserver.b;
                    tracker.getClass();

                    r_2 state = (r_2) stateUpdate.a;
                    j_2 idle = j_2.IDLE;

                    // Closing-side states go to the else branch. Of the rest, only OPENING, OPEN
                    // and PENDING_OPEN act, and only while tracker.a is false.
                    if (state != r_2.CLOSING && state != r_2.CLOSED && state != r_2.RELEASING && state != r_2.RELEASED) {
                        if ((state == r_2.OPENING || state == r_2.OPEN || state == r_2.PENDING_OPEN) && !tracker.a) {
                            b0_2 camera = (b0_2) tracker.b;
                            tracker.b(idle);
                            ArrayList arrayList = new ArrayList();
                            m3.f_2.b(tracker.f = m3.f_2.C(y.e_2.a(n_2.u(new e0.e_2(tracker, 1, camera, arrayList)))
                                    .c(new n.e_2(tracker, 3), x.h_2.i()), new n.e_2(tracker, 18), x.h_2.i()),
                                    new g6.b_2(tracker, 10, arrayList, camera), x.h_2.i());
                            // Setting tracker.a stops later open-side updates from starting a
                            // second chain until a closing state clears it.
                            tracker.a = true;
                        }
                    } else {
                        tracker.b(idle);
                        if (tracker.a) {
                            tracker.a = false;
                            tracker.a();
                        }
                    }
                }
                return;
            case 6:
                a.a_2.A(this.receiver);
                throw null;
            case 7:
                a.a_2.A(this.receiver);
                throw null;
            case 8:
                f0.e_2 textureViewImpl = (f0.e_2) this.receiver;
                a2_2 surfaceRequest = (a2_2) this.argument;
                textureViewImpl.a.k.a(surfaceRequest);
                break;
            case 9:
                f0.q_2 surfaceViewImpl = (f0.q_2) this.receiver;
                a2_2 newRequest = (a2_2) this.argument;
                p_2 surfaceHolder = surfaceViewImpl.f;
                // Holder state is reset and loaded with the new request first. If b() returns
                // false, the SurfaceView is sized to the request and the work waits for a new
                // surface.
                surfaceHolder.a();
                surfaceHolder.b = newRequest;
                Size resolution = newRequest.b;
                surfaceHolder.a = resolution;
                surfaceHolder.d = false;
                if (!surfaceHolder.b()) {
                    m3.f_2.f("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceHolder.e.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                break;
            case 10:
                s_2 surfaceOwner = (s_2) this.receiver;
                a2_2 finishedRequest = (a2_2) this.argument;
                // Only the request still held in h is cleared, so a late finish of an older
                // request keeps a newer one. l is released either way.
                if (surfaceOwner.h != null && surfaceOwner.h == finishedRequest) {
                    surfaceOwner.h = null;
                    surfaceOwner.g = null;
                }
                if (surfaceOwner.l != null) {
                    surfaceOwner.l.a();
                    surfaceOwner.l = null;
                }
                break;
            case 12:
                f0_2 tagOwner = (f0_2) this.receiver;
                View[] viewArr = (View[]) this.argument;
                int startTag = tagOwner.p;
                // A tag id of -1 skips that step. Otherwise the start tag gets the current
                // nanoTime, and the other tag is cleared on every view.
                if (tagOwner.p != -1) {
                    for (View view : viewArr) {
                        view.setTag(startTag, Long.valueOf(System.nanoTime()));
                    }
                }
                int clearTag = tagOwner.q;
                if (tagOwner.q != -1) {
                    for (int index = 0; index < viewArr.length; index++) {
                        viewArr[index].setTag(clearTag, null);
                    }
                }
                break;
            case 13:
                ((l_2) this.receiver).onFontRetrieved((Typeface) this.argument);
                break;
            case 15:
                String fragmentName = (String) this.receiver;
                r1.j_2 violation = (r1.j_2) this.argument;
                r1.b_2 policy = r1.c_2.a;
                // Logged before the rethrow so the fragment name is kept, since throwing ends this
                // run.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 16:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.argument;

                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ?
                        v1.g_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // Math.max(1000, 1) is always 1000, so the delay is 5000 plus 0–999, giving 5000
                // to 5999 ms.
                int diff = Math.max(1000, 1);
                int delayInMs = random.nextInt(diff);

                v1.d_2 profileInstaller = new v1.d_2(context, 0);
                handler.postDelayed(profileInstaller, delayInMs + 5000);
                break;
            case 17:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.receiver, (String) this.argument);
                break;
            case 18:
                NetworkTypeObserver.a((NetworkTypeObserver) this.receiver, (NetworkTypeObserver.Listener) this.argument);
                break;
            case 19:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.receiver, (String) this.argument);
                break;
            case 20:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.receiver, (VideoSize) this.argument);
                break;
            case 21:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.receiver, (Exception) this.argument);
                break;
            default:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.receiver, (SurfaceTexture) this.argument);
                break;
        }
    }
}
