/*
 * Each kind reads receiver and argument as its own pair of types and then performs one step with
 * them. These steps cover camera surface bookkeeping, view tags, a font callback, fragment strict
 * mode, the profile installer and ExoPlayer listener calls. The casts happen inside run, so a kind
 * paired with the wrong receiver or argument type fails with ClassCastException only when the task
 * runs, not when it is built.
 */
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

import androidx.lifecycle.MutableLiveData;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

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

import t.a2_2;

import v.d0_2;
import v.p0_2;
import v.q0_2;
import v.r_2;


// Runs one of several deferred callbacks, selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run, and any kind without its own case, such as 5, 11 or 14, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * receiver is usually the object acted on and argument the value handed to it, but kind 18
     * reverses these roles, with the listener in argument.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((i_2) this.receiver).getClass();
                throw null;
            case 1:
                ((i_2) this.receiver).getClass();
                throw null;
            case 2:
                // Kind 2 expects the stack trace text as argument, and it is used only in the
                // error log.
                d0_2 surface = (d0_2) this.receiver;
                String stackTrace = (String) this.argument;
                surface.getClass();
                try {
                    // get() blocks until the future completes, and only a normal completion
                    // reaches f, which receives j after decrementing it along with i's current
                    // value.
                    surface.e.get();
                    surface.f(d0_2.j.decrementAndGet(), d0_2.i.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    Log.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    // The exception is built while holding the lock on a, so the values reported
                    // as closed (c) and use_count (b) are read together, and the original
                    // exception is kept as the cause.
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), e);
                    }
                }
            case 3:
                q_2 stateHolder = (q_2) this.receiver;
                // Kind 3 detaches the given observer from the LiveData held in the receiver's c
                // field.
                p0_2 observer = (p0_2) this.argument;
                ((MutableLiveData) stateHolder.c).removeObserver(observer);
                break;
            case 4:
                p0_2 stateObserver = (p0_2) this.receiver;
                q0_2 stateUpdate = (q0_2) this.argument;
                // Updates are ignored unless the observer's flag a is set.
                if (stateObserver.a.get()) {
                    stateUpdate.getClass();
                    j1_2 tracker = stateObserver.b;
                    tracker.getClass();

                    r_2 state = (r_2) stateUpdate.a;
                    j_2 idle = j_2.IDLE;

                    // Closing and released states reset the tracker to IDLE and, if a chain was
                    // started earlier, clear tracker.a and call a() once. States in neither group
                    // leave the tracker untouched.
                    if (state != r_2.CLOSING && state != r_2.CLOSED && state != r_2.RELEASING && state != r_2.RELEASED) {
                        // Opening states start a new future chain only when tracker.a is false, so
                        // repeated OPEN updates start it only once.
                        if ((state == r_2.OPENING || state == r_2.OPEN || state == r_2.PENDING_OPEN) && !tracker.a) {
                            b0_2 camera = (b0_2) tracker.b;
                            tracker.b(idle);
                            ArrayList arrayList = new ArrayList();
                            // The chain is a callback-backed future filled with the camera and the
                            // shared list, then an async step, then a plain transform, each using
                            // directExecutor so it runs on the thread that completed the previous
                            // stage. The final future is kept in tracker.f, and its result goes to
                            // a callback that also sees the list.
                            Futures.addCallback(tracker.f = Futures.transform(FluentFuture.from(CallbackToFutureAdapter.getFuture(new e0.e_2(tracker, 1, camera, arrayList)))
                                    .transformAsync(new n.e_2(tracker, 3), MoreExecutors.directExecutor()), new n.e_2(tracker, 18), MoreExecutors.directExecutor()),
                                    new g6.b_2(tracker, 10, arrayList, camera), MoreExecutors.directExecutor());
                            // Set after the chain is wired, marking it active for the closing
                            // branch above.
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
                // Kind 8 forwards the surface request unchanged through the receiver's a.k field.
                f0.e_2 textureViewImpl = (f0.e_2) this.receiver;
                a2_2 surfaceRequest = (a2_2) this.argument;
                textureViewImpl.a.k.a(surfaceRequest);
                break;
            case 9:
                f0.q_2 surfaceViewImpl = (f0.q_2) this.receiver;
                a2_2 newRequest = (a2_2) this.argument;
                p_2 surfaceHolder = surfaceViewImpl.f;
                // a() runs before the new request and its resolution are stored, and d is reset to
                // false along with them.
                surfaceHolder.a();
                surfaceHolder.b = newRequest;
                Size resolution = newRequest.b;
                surfaceHolder.a = resolution;
                surfaceHolder.d = false;
                // When b() returns false, the view's holder is resized to the request size, so
                // 1920x1080 gives setFixedSize(1920, 1080), and the new surface is then awaited.
                if (!surfaceHolder.b()) {
                    Log.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceHolder.e.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                break;
            case 10:
                s_2 surfaceOwner = (s_2) this.receiver;
                a2_2 finishedRequest = (a2_2) this.argument;
                // h and g are cleared only when h is the same object as the finished request, so
                // finishing an older request leaves a newer one in place.
                if (surfaceOwner.h != null && surfaceOwner.h == finishedRequest) {
                    surfaceOwner.h = null;
                    surfaceOwner.g = null;
                }
                // l is run and dropped no matter which request finished.
                if (surfaceOwner.l != null) {
                    surfaceOwner.l.a();
                    surfaceOwner.l = null;
                }
                break;
            case 12:
                f0_2 tagOwner = (f0_2) this.receiver;
                View[] views = (View[]) this.argument;
                int startTag = tagOwner.p;
                // -1 means no tag id. Each view first gets the current nanoTime under tag p and
                // only then is tag q cleared, so if p and q are the same id the cleared null wins.
                if (tagOwner.p != -1) {
                    for (View view : views) {
                        view.setTag(startTag, Long.valueOf(System.nanoTime()));
                    }
                }
                int clearTag = tagOwner.q;
                if (tagOwner.q != -1) {
                    for (int index = 0; index < views.length; index++) {
                        views[index].setTag(clearTag, null);
                    }
                }
                break;
            // Kind 13 delivers the typeface to the callback on whatever thread runs this task.
            case 13:
                ((ResourcesCompat.FontCallback) this.receiver).onFontRetrieved((Typeface) this.argument);
                break;
            case 15:
                // Kind 15 logs the fragment name with the violation and then rethrows it, so this
                // branch never returns normally.
                String fragmentName = (String) this.receiver;
                Violation violation = (Violation) this.argument;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 16:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.receiver;
                Context context = (Context) this.argument;

                profileInstallerInitializer.getClass();
                // On API 28 and later, createAsync gives a handler whose messages are not held
                // back by synchronization barriers.
                Handler handler = Build.VERSION.SDK_INT >= 28 ?
                        Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                // The bound is 1000, so nextInt yields 0 to 999 and the write is posted 5000 to
                // 5999 ms later, so a draw of 250 gives 5250 ms.
                int diff = Math.max(1000, 1);
                int delayInMs = random.nextInt(diff);

                // The lambda captures context, which is therefore held until the delayed write
                // runs.
                Runnable profileInstaller = () -> ProfileInstaller.writeProfile(context);
                handler.postDelayed(profileInstaller, delayInMs + 5000);
                break;
            // Kinds 17, 19, 20 and 21 forward straight to ExoPlayer event dispatchers, while kind
            // 18 reads the observer's network type at run time, not at construction, and hands it
            // to the listener.
            case 17:
                ((AudioRendererEventListener.EventDispatcher) this.receiver).decoderReleased((String) this.argument);
                break;
            case 18:
                ((NetworkTypeObserver.Listener) this.argument).onNetworkTypeChanged(((NetworkTypeObserver) this.receiver).getNetworkType());
                break;
            case 19:
                ((VideoRendererEventListener.EventDispatcher) this.receiver).decoderReleased((String) this.argument);
                break;
            case 20:
                ((VideoRendererEventListener.EventDispatcher) this.receiver).videoSizeChanged((VideoSize) this.argument);
                break;
            case 21:
                ((VideoRendererEventListener.EventDispatcher) this.receiver).videoCodecError((Exception) this.argument);
                break;
            // Reached by every kind without its own case, so the receiver must be a
            // SphericalGLSurfaceView and the argument a SurfaceTexture, or the casts throw.
            default:
                // ExoPlayer keeps the view's surface-texture handler private, so the texture can't
                // be handed to it from here; only the casts are left.
                SphericalGLSurfaceView sphericalView = (SphericalGLSurfaceView) this.receiver;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                break;
        }
    }
}
