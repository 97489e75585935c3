/*
 * Routes callbacks from several unrelated call sites through one object: dispatchId chooses the
 * branch, and target and payload are cast to whatever that branch needs. As a ListenerSet event it
 * forwards analytics callbacks to an AnalyticsListener, and as an iteration-finished event it
 * reports the batched flags. As a future resolver it wires a completer into still capture, camera
 * initialisation, surface provision or provider setup. Each call reads only the three final
 * fields, so passing an id with the wrong target or payload types ends in a ClassCastException.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import android.util.Log;
import android.util.SparseArray;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.config.CaptureConfig;
import app.config.CaptureStage;
import app.config.ConfigOption;
import app.config.MutableOptions;
import app.config.MutableTagBundle;
import app.core.BundleImageProcessor;
import app.core.CameraRuntime;
import app.core.CaptureBundle;
import app.core.CaptureConfigBuilder;
import app.core.FutureCanceller;
import app.core.StillImageCapture;
import app.core.TakePictureRequest;
import app.executors.AdapterUtilsKt;
import app.executors.DirectExecutor;
import app.futures.ChainedFuture;
import app.futures.FailedFuture;
import app.preview.SizedSurfaceHolder;
import app.quirks.CaptureQuirk;
import app.quirks.DeviceQuirks;
import app.tasks.CameraInitTask;
import app.tasks.IndexedCallback;
import app.ui2.MultiHolder;
import app.view.TextureViewRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

// One callback object for several call sites; dispatchId selects which one it stands for.
public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    /**
     * Selects the branch in each method, and the same number means different things in invoke and
     * in attachCompleter; an id not listed in a switch runs that switch's default branch.
     */
    public final int dispatchId;
    /**
     * Cast per branch: the event time for analytics events, or the capture sequence, camera, image
     * capture, holder, provider or preview for resolvers.
     */
    public final Object target;
    /**
     * Cast per branch to the event value or to the second input a resolver needs, such as a
     * builder, context, request, size, camera or surface; the flag-set invoke reads it as the
     * Player.
     */
    public final Object payload;

    /**
     * Forwards one event to one listener, and ListenerSet calls it once per registered listener.
     * Example: id 12 with an EventTime target and a Tracks payload calls onTracksChanged, while id
     * 10 has no case, falls to the default and calls the list form of onCues, so its payload must
     * be a List.
     */
    @Override
    public final void invoke(Object listener) {
        int id = dispatchId;
        Object payload = this.payload;
        Object target = this.target;
        switch (id) {
            case 7:
                ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) target, (Metadata) payload);
                return;
            case 8:
                ((AnalyticsListener) listener).onDeviceInfoChanged((AnalyticsListener.EventTime) target, (DeviceInfo) payload);
                return;
            case 9:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) target, (TrackSelectionParameters) payload);
                return;
            case 11:
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) target, (VideoSize) payload);
                return;
            case 12:
                ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) target, (Tracks) payload);
                return;
            case 13:
                ((AnalyticsListener) listener).onAudioAttributesChanged((AnalyticsListener.EventTime) target, (AudioAttributes) payload);
                return;
            case 14:
                ((AnalyticsListener) listener).onAvailableCommandsChanged((AnalyticsListener.EventTime) target, (Player.Commands) payload);
                return;
            case 15:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) target, (CueGroup) payload);
                return;
            case 16:
                ((AnalyticsListener) listener).onPlaybackParametersChanged((AnalyticsListener.EventTime) target, (PlaybackParameters) payload);
                return;
            default:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) target, (List) payload);
        }
    }

    /**
     * Runs after the listeners have received the events of one iteration; only payload is read
     * here, it must be the Player, and target is ignored.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
        // The collector keeps its event times private, so the events go on without them.
        ((AnalyticsListener) listener).onEvents((Player) payload, new AnalyticsListener.Events(flags, new SparseArray<>()));
    }

    public CallbackDispatcher(int dispatchId, Object target, Object payload) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Returns an empty list for every id and argument, so callers see no track infos, and the list
     * from Collections.emptyList cannot be modified.
     */
    public final List create(int rendererIndex, TrackGroup group, int[] support) {
        int id = dispatchId;
        switch (id) {
            case 18:
            default:
                // ExoPlayer keeps its track-info classes and their factories package-private, so no
                // track infos can be built from here.
                return Collections.emptyList();
        }
    }

    /**
     * Hooks the completer into the work that will finish it and returns a label that
     * CallbackToFutureAdapter uses when describing the future; if nothing ever sets, fails or
     * cancels the completer, the future stays pending.
     */
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer callback) {
        switch (dispatchId) {
            case 0: {
                CaptureSequence sequence = (CaptureSequence) target;
                CaptureConfigBuilder builder = (CaptureConfigBuilder) payload;
                // Throws NullPointerException before the builder is touched if no sequence was
                // given.
                sequence.getClass();
                // The completer reaches the builder only inside a StillCaptureCallback built on
                // the sequence; nothing else in this branch completes it.
                builder.addCaptureCallback(new StillCaptureCallback(sequence, callback));
                return "submitStillCapture";
            }
            case 2: {
                CameraRuntime camera = (CameraRuntime) target;
                Context context = (Context) payload;
                Executor executor = camera.executor;
                // The time is read before the task is queued, so the task receives the moment
                // initialisation was requested rather than the moment the executor runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new CameraInitTask(camera, context, executor, callback, elapsedRealtime, 1));
                return "CameraX initInternal";
            }
            case 3: {
                StillImageCapture imageCapture = (StillImageCapture) target;
                TakePictureRequest options = (TakePictureRequest) payload;
                // A ModelAction wrapping the completer is added to pendingFuture on the main
                // executor before the capture is prepared and the requests are submitted.
                imageCapture.pendingFuture.addCompletionListener(new ModelAction(callback, 2), AdapterUtilsKt.mainExecutor());
                imageCapture.prepareForCapture();
                Log.d("ImageCapture", "issueTakePicture");
                ArrayList list = new ArrayList();
                ListenableFuture future;
                // Each validation failure sets future to a FailedFuture and breaks out, skipping
                // request building; that failed future still goes through the callback and
                // cancellation wiring below.
                block: {
                    CaptureBundle bundle;
                    String tag;
                    // With a bundle processor, several stages are allowed when a captureProcessor
                    // exists and the count is within maxCaptureStages; without one, at most one
                    // stage is allowed.
                    if (imageCapture.bundleProcessor != null) {
                        bundle = imageCapture.resolveCaptureBundle(CaptureBundle.defaultBundle());
                        List stages = bundle.stages;
                        if (stages == null) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new FailedFuture(error);
                            break block;
                        }
                        // Example: three stages with no captureProcessor fail here, while three
                        // stages with a captureProcessor and a maxCaptureStages of 2 fail at the
                        // next check instead.
                        if (imageCapture.captureProcessor == null && stages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            future = new FailedFuture(error);
                            break block;
                        }
                        if (stages.size() > imageCapture.maxCaptureStages) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            future = new FailedFuture(error);
                            break block;
                        }
                        imageCapture.bundleProcessor.setCaptureBundle(bundle);
                        BundleImageProcessor processor = imageCapture.bundleProcessor;
                        DirectExecutor executor = AdapterUtilsKt.directExecutor();
                        ModelAction onResult = new ModelAction(options, 9);
                        // The executor and callback are set together under the processor's lock,
                        // so code holding that lock never sees one updated without the other.
                        synchronized (processor.lock) {
                            processor.callbackExecutor = executor;
                            processor.imageCallback = onResult;
                        }
                        // The processor's tag key is later put on every built request with index
                        // 0.
                        tag = imageCapture.bundleProcessor.tagKey;
                    } else {
                        bundle = imageCapture.resolveCaptureBundle(CaptureBundle.defaultBundle());
                        List stages = bundle.stages;
                        if (stages == null) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new FailedFuture(error);
                            break block;
                        } else if (stages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            future = new FailedFuture(error);
                            break block;
                        } else {
                            // Without a bundle processor no tag is used, so the requests carry no
                            // tag entry.
                            tag = null;
                        }
                    }
                    // One request is built per stage, each starting from the image capture's base
                    // template, options, session surfaces and capture setting.
                    for (CaptureStage stage : (List<CaptureStage>) bundle.stages) {
                        CaptureConfigBuilder builder = new CaptureConfigBuilder();
                        CaptureConfig info = imageCapture.captureConfig;
                        builder.templateType = info.templateType;
                        builder.addOptions(info.options);
                        builder.addSurfaces(Collections.unmodifiableList(imageCapture.sessionConfigBuilder.surfaces));
                        builder.applyCaptureSetting(imageCapture.captureSetting);

                        if (imageCapture.getImageFormat() == ImageFormat.JPEG) {
                            StillImageCapture.DEFAULT_CONFIG.getClass();
                            int flag;
                            // flag is 1 only when DeviceQuirks reports no CaptureQuirk, and only
                            // then is the request rotation written; for JPEG the quality is
                            // written either way.
                            if (((CaptureQuirk) DeviceQuirks.get(CaptureQuirk.class)) != null) {
                                flag = 0;
                            } else flag = 1;
                            if (flag != 0) {
                                ConfigOption key = CaptureConfig.OPTION_ROTATION;
                                Integer value = options.rotation;
                                ((MutableOptions) builder.options).insertOption(key, value);
                            }

                            ConfigOption key2 = CaptureConfig.OPTION_QUALITY;
                            Integer value = options.quality;
                            ((MutableOptions) builder.options).insertOption(key2, value);
                        }

                        // The stage's own options are added after the base and JPEG options.
                        builder.addOptions(stage.captureConfig.options);
                        if (tag != null) {
                            Integer index = 0;
                            ((MutableTagBundle) builder.tagBundle).tags.put(tag, index);
                        }
                        // Every request carries the image capture's shared capture callback.
                        builder.addCaptureCallback(imageCapture.captureCallback);
                        list.add(builder.build());
                    }
                    // All requests go out in one submission, and its future is the one watched
                    // below.
                    future = imageCapture.submitRequests(list);
                }

                // The callback receives both the image capture and the completer and runs on the
                // image capture's callbackExecutor, whether the submission succeeded or failed
                // validation.
                Futures.addCallback(future, new IndexedCallback(7, imageCapture, callback), imageCapture.callbackExecutor);
                // Cancelling the completer's future triggers a FutureCanceller that holds the
                // submission future; the null check skips this when no completer was given.
                FutureCanceller listener = new FutureCanceller(future, 0);
                DirectExecutor executor = AdapterUtilsKt.directExecutor();
                CallbackToFutureAdapter.Completer completer = callback;
                if (completer != null) {
                    completer.addCancellationListener(listener, executor);
                }
                return "takePictureInternal";
            }
            case 4: {
                SizedSurfaceHolder holder = (SizedSurfaceHolder) target;
                Size size = (Size) payload;
                // The completer is kept on the holder, and nothing in this branch completes it.
                holder.resultCompleter = callback;
                // For a 640 by 480 size the label reads "SettableFuture size: 640x480 hashCode: "
                // followed by the holder's hash code.
                return "SettableFuture size: " + size + " hashCode: " + holder.hashCode();
            }
            case 5: {
                androidx.camera.lifecycle.ProcessCameraProvider provider = (androidx.camera.lifecycle.ProcessCameraProvider) target;
                CameraRuntime camera = (CameraRuntime) payload;
                // Chaining the future and registering the callback happen while holding
                // provider.a_5, so they cannot interleave with other code synchronised on it;
                // returning inside the block releases the lock.
                synchronized (provider.a_5) {
                    Futures.addCallback(ChainedFuture.from(provider.c).transform(new ModelAction(camera, 2), AdapterUtilsKt.directExecutor()), new MultiHolder(provider, 9, callback, camera), AdapterUtilsKt.directExecutor());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            default: {
                TextureViewRenderer preview = (TextureViewRenderer) target;
                Surface surface = (Surface) payload;
                preview.getClass();
                Log.d("TextureViewImpl", "Surface set on Preview.");
                // callback::set is the result listener, so the future completes with the value the
                // surface request reports for this surface.
                preview.surfaceRequest.provideSurface(surface, AdapterUtilsKt.directExecutor(), callback::set);
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }
}
