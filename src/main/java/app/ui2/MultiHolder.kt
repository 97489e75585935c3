/*
 * Bundles many unrelated roles into one class, choosing the role with the integer kind set by each
 * constructor and keeping its data in three untyped slots (primary, secondary, tertiary). Each
 * method casts those slots to the types its role needs, so it works only on an instance built for
 * that role, and any other instance fails with ClassCastException. The roles include content info,
 * a scroll indicator listener, camera future callbacks split by kind, a byte array pool with a
 * stream cache, a camera repository, a view model provider, coil request options, constraint
 * layout measuring, and an animator cancel listener. The companion lazily creates one shared kind
 * 0 instance.
 */
package app.ui2

import android.animation.Animator
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.FutureCallback as ResultCallback
import app.camera.CameraFactory
import app.camera.CameraRequestSink
import app.camera.RequestTracker
import app.camera.core.CameraInitException
import app.camera.core.CameraLookupException
import app.camera.core.CaptureError
import app.camera.core.RequestCancelledException
import app.camera.core.SessionResult
import app.camera.core.SurfaceResult
import app.capture.CaptureItem
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as CompleterResolver
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.core.util.Consumer as ResultConsumer
import app.futures.FutureChecks
import app.futures.HandlerFuture
import app.hardware.ConfiguredHardwareCheck
import app.input.ContentInfo
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour as SizeBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidget as Widget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure as MeasureData
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer as Measurer
import app.pipeline.CaptureTask
import app.push.util.MessagePushHelper
import android.os.CancellationSignal.OnCancelListener as CancelListener
import androidx.constraintlayout.core.PriorityGoalRow as PriorityRow
import app.solver.WeightedVariable
import coil.ImageLoader as StartupLoader
import app.util2.BitmapConfigs
import app.camera.core.ErrorSink
import app.util2.DeviceFlags
import app.util2.HardwareCheck
import app.util2.LoaderConfig
import app.util2.SizeChecks
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyExtras
import androidx.lifecycle.viewmodel.CreationExtras as ExtrasBundle
import androidx.lifecycle.ViewModelProvider.Factory as ModelFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtrasBundle
import viewsize.UndefinedDimension
import coil.target.GenericViewTarget
import com.google.common.util.concurrent.ListenableFuture
import java.io.FileInputStream
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.Options
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import top.zibin.luban.io.BufferedInputStreamWrap as RewindableInputStream

// kind tells which constructor made this instance; the methods switch on it.
public class MultiHolder private constructor(
    public var kind: Int,
    public var primary: Any?,
    public val secondary: Any?,
    public val tertiary: Any?,
) : NestedScrollView.OnScrollChangeListener, ContentInfo, CompleterResolver<Any?>, ResultCallback<Void?>, CancelListener {

    /**
     * The content info getters read the slots directly, so they suit an instance from the
     * four-argument constructor with a Uri in primary and tertiary and a ClipDescription in
     * secondary.
     */
    public override fun getLinkUri(): Uri? = tertiary as Uri?

    public override fun getContentUri(): Uri? = primary as Uri?

    public override fun getDescription(): ClipDescription? = secondary as ClipDescription?

    public override fun requestPermission(): Unit {

    }

    public override fun getInfo(): Any? = null

    // kind 7 keeps a lock, a camera map and a set; the other kinds keep a stream cache and a byte array pool.
    public constructor(kind: Int) : this(
        kind,
        if (kind != 7) HashSet<String>() else Any(),
        if (kind != 7) ConcurrentHashMap<String, Any>() else LinkedHashMap<String, Any?>(),
        if (kind != 7) SizedArrayPool() else HashSet<Any?>()
    )

    /**
     * Kind 2 keeps the context in primary and the location manager in secondary; tertiary only
     * holds a placeholder object.
     */
    public constructor(context: Context?, locationManager: LocationManager?) : this(
        2,
        context,
        locationManager,
        Any()
    )

    /**
     * This and the next constructor both end in kind 15, passing the empty extras; the mask value
     * is not stored.
     */
    public constructor(store: ViewModelStore, factory: ModelFactory) : this(store, factory, 0)

    public constructor(store: ViewModelStore, factory: ModelFactory, mask: Int) : this(store, factory, EmptyExtras)

    /**
     * Kind 15 is the view model provider: the store goes in primary, the factory in secondary, and
     * the default extras in tertiary, which getViewModel copies for every creation.
     */
    public constructor(store: ViewModelStore, factory: ModelFactory, defaultCreationExtras: ExtrasBundle) : this(
        15,
        store,
        factory,
        defaultCreationExtras
    )

    /**
     * Owners with a default view model factory pass their default creation extras; all others get
     * the empty extras.
     */
    public constructor(owner: ViewModelStoreOwner, factory: ModelFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras
    )

    /**
     * Kind 16 keeps the fragment in primary, the layout in secondary and the adapter in tertiary.
     */
    public constructor(
        adapter: FragmentStateAdapter,
        fragment: Fragment,
        layout: FrameLayout
    ) : this(16, fragment, layout, adapter)

    /**
     * Kind 18 serves buildRequest. Restricted devices get ConfiguredHardwareCheck(false), SDK
     * levels other than 26 and 27 get ConfiguredHardwareCheck(true), and levels 26 and 27 get
     * MessagePushHelper.
     */
    public constructor(loader: StartupLoader?, config: LoaderConfig?) : this(
        18,
        loader,
        config,
        if (DeviceFlags.RESTRICTED) ConfiguredHardwareCheck(false) else if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) ConfiguredHardwareCheck(
            true
        ) else MessagePushHelper()
    )

    /**
     * The first argument goes to the last slot, and the caller picks the kind, as the future
     * callbacks in onFailure and handleSuccess require (kinds 3 to 6, 9 and the rest).
     */
    public constructor(tertiary: Any?, kind: Int, primary: Any?, secondary: Any?) : this(
        kind,
        primary,
        secondary,
        tertiary
    )

    /**
     * Kind 17 keeps the given value, the page change callback and the RecyclerView in that order.
     */
    public constructor(primary: Any?, callback: ViewPager2.OnPageChangeCallback, view: RecyclerView) : this(
        17,
        primary,
        callback,
        view
    )

    /**
     * Kind 11 stores second in secondary and first in tertiary but leaves primary null, so until
     * primary is set, toString prints "[ ] null".
     */
    public constructor(first: PriorityRow?, second: PriorityRow?) : this(
        11,
        null,
        second,
        first
    )

    /**
     * Kind 12 keeps the list that collectMatchConstraints fills in primary, one reused MeasureData
     * for measureWidget in secondary, and the container that applyMeasureResult lays out in
     * tertiary.
     */
    public constructor(container: WidgetContainer?) : this(
        12,
        ArrayList<Any?>(),
        MeasureData(),
        container
    )

  /**
   * Only kind 11 builds this text; every other kind falls back to the default object string.
   */
  public override fun toString(): String =  if (kind==11)  {
      var s = "[ "
      if ((primary as WeightedVariable?) != null) {
          // The range is inclusive, so nine strengths are printed and strengths must hold at least
          // nine entries.
          for (i in 0..8) {
              s = "$s${(primary as WeightedVariable).strengths[i]} "
          }
      }
      "$s] ${primary as WeightedVariable?}"
  } else super.toString()

    /**
     * Ending the animator makes it jump to its final values; secondary is used only to name the
     * operation in the log.
     */
    public override fun onCancel()  {
        (primary as Animator).end()
        // Level 2 is the value of Log.VERBOSE.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation ${secondary} has been canceled."
            )
        }
    }

    /**
     * The failure branches match the success branches of handleSuccess kind for kind.
     */
    public override fun onFailure(throwable: Throwable?) {
        when (kind) {
            // For kind 3 any failure is rethrown as IllegalStateException, with the cause kept.
            3 -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                throwable
            )
            4 -> {
                // For kind 4, cancellation cancels the future in secondary without interrupting
                // it, and any other failure completes primary with null, as success does; the
                // boolean from either call goes to FutureChecks.checkState.
                FutureChecks.checkState(
                    null,
                    if (throwable is RequestCancelledException) (secondary as ListenableFuture<*>).cancel(false)
                    else (primary as FutureCompleter<Any?>).set(null)
                )
                return
            }
            5 -> {
                val cancelled = throwable is RequestCancelledException
                FutureChecks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$throwable",
                    cancelled
                )
                // For kind 5 the consumer gets code 1 here and code 0 on success, with the same
                // surface in both cases.
                val consumer = primary as ResultConsumer<SurfaceResult>
                val surface = secondary as Surface?
                consumer.accept(SurfaceResult(1, surface))
                return
            }
            6 -> {
                // A CaptureError is passed on as is; any other throwable is wrapped in a
                // CaptureError with code 2.
                if (throwable is CaptureError) {
                    (secondary as ErrorSink).setError(throwable)
                } else {
                    (secondary as ErrorSink).setError(
                        CaptureError(
                            2,
                            "Failed to submit capture request",
                            throwable
                        )
                    )
                }
                tertiary as CaptureTask
                // Always ends in a NullPointerException once the error is reported.
                throw NullPointerException()
            }
            9 -> {
                (primary as FutureCompleter<Any?>).setException(throwable!!)
                return
            }
            else -> {
                (tertiary as RequestTracker).pendingRequest = null
                if (!(primary as List<*>).isEmpty()) {
                    for (item in primary as List<CaptureItem>) {
                        (secondary as CameraRequestSink).submit(item)
                    }
                    (primary as MutableList<*>).clear()
                }
                return
            }
        }
    }

    /**
     * handleSuccess is public, so the success path can also run without a future.
     */
    override fun onSuccess(result: Void?) {
        handleSuccess()
    }

    public override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The up and down indicators show only while the view can scroll that way.
        (primary as View).visibility = if (view.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        (secondary as View).visibility = if (view.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }

    public fun buildRequest(request: ImageRequest, size: Size): Options {
        // The requested config is kept only if request.transformations is empty or the config is in
        // BitmapConfigs.ALLOWED. HARDWARE also needs isHardwareConfigAllowed and the hardware
        // check for this size. Otherwise ARGB_8888 is used.
        val keepConfig =
            (request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.ALLOWED) && (request.bitmapConfig != Bitmap.Config.HARDWARE || isHardwareConfigAllowed(
            request,
            request.bitmapConfig
        ) && (tertiary as HardwareCheck).allowHardware(size))
        // For example, RGB_565 with no transformations is kept as is, because only HARDWARE needs
        // the extra checks.
        val config = if (keepConfig) request.bitmapConfig else Bitmap.Config.ARGB_8888
        // Without useRequestPolicy CachePolicy.DISABLED replaces request.networkCachePolicy.
        val networkCachePolicy = if ((secondary as LoaderConfig).useRequestPolicy) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined: Any? = Dimension.Undefined
        // If either dimension is undefined, Scale.FIT replaces request.scale.
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        // Turning on RGB_565 also needs a request with no transformations and a chosen config
        // other than ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        // The remaining fields come straight from the request; inexact size is decided by
        // SizeChecks.
        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            SizeChecks.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy
        )
    }

    public fun putByteArray(array: ByteArray) {
        val pool = tertiary as SizedArrayPool
        // The pool is locked because takeByteArray reads and changes the same maps and counters.
        synchronized(pool) {
            val arrayClass = array.javaClass
            val adapter = pool.getAdapter(arrayClass) as ArrayLengthAdapter
            val length: Int = adapter.getArrayLength(array)
            // Adapter kind 0 counts one byte per element and any other kind counts four, so a
            // 1000-element array of kind 0 adds 1000 to currentSize.
            val elementSize = when (adapter.kind) {
                0 -> 1
                else -> 4
            }
            val size: Int = elementSize * length
            // Arrays larger than half the pool are dropped; with maxSize 4096, a 3000-byte array
            // is not kept.
            if (size <= pool.maxSize / 2) {
                val key = pool.keyPool.get(arrayClass, length)
                pool.groupedMap.put(key, array)
                val sizes = pool.getSizesForType(arrayClass)
                // The count map records how many pooled arrays have each length, and the first
                // array of a length gets 1.
                val count = sizes.get(key.size) as Int?
                sizes.put(key.size, (if (count != null) 1 + count.toInt() else 1))
                pool.currentSize += size
                // Eviction runs against maxSize after the new size has been added.
                pool.evictToSize(pool.maxSize)
            }
        }
    }

    public fun takeByteArray(size: Int): ByteArray? {
        val pool = tertiary as SizedArrayPool
        val arrayClass = ByteArray::class.java
        val value: Any?
        synchronized(pool) {
            // This is the smallest pooled length at or above size, or null when no pooled array is
            // that large.
            val ceilingKey = pool.getSizesForType(arrayClass).ceilingKey(size) as Int?
            // Take the larger array if the pool is at most half full or the array is not too large.
            val takeLarger = ceilingKey != null &&
                    (pool.currentSize == 0 || pool.maxSize / pool.currentSize >= 2 || ceilingKey <= size * 8)
            // The exact key may have no stored array, which is why the result is typed ByteArray?.
            value = pool.take(if (takeLarger) pool.keyPool.get(arrayClass, ceilingKey!!) else pool.keyPool.get(arrayClass, size))
        }
        return value as ByteArray?
    }

    public fun getCameras(): LinkedHashSet<Any?> {
        // Kind 7 uses primary as the lock. The values are copied into a new set while the lock is
        // held, so later additions do not reach the caller's set.
        synchronized(primary!!) {
            return LinkedHashSet<Any?>((secondary as Map<*, *>).values)
        }
    }

    @Throws(CameraInitException::class)
    public fun addCameras(factory: CameraFactory) {
        synchronized(primary!!) {
            try {
                // Copying the ids into a LinkedHashSet drops duplicates but keeps their order; an
                // id already in the map is overwritten.
                for (id in LinkedHashSet<String>(
                    factory.cameraIds
                )) {
                    Log.d("CameraRepository", "Added camera: $id")
                    (secondary as MutableMap<String?, Any?>).put(
                        id,
                        factory.getCamera(id)
                    )
                }
            } catch (e: CameraLookupException) {
                // Cameras added before a lookup fails stay in the map; only the error is wrapped.
                throw CameraInitException(e)
            }
        }
    }

    public fun handleSuccess() {
        when (kind) {
            // Kind 3 releases the surface before the SurfaceTexture behind it.
            3 -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }
            4 -> FutureChecks.checkState(null, (primary as FutureCompleter<Any?>).set(null))
            5 -> {
                val consumer = primary as ResultConsumer<SurfaceResult>
                val surface = secondary as Surface?
                consumer.accept(SurfaceResult(0, surface))
            }
            6 -> {
                (primary as Runnable).run()
                tertiary as CaptureTask
                // Always ends in a NullPointerException once the runnable has run.
                throw NullPointerException()
            }
            // Kind 9 completes with the value fixed in secondary at construction, not with the
            // future's result.
            9 -> (primary as FutureCompleter<Any?>).set(secondary as SessionResult?)
            else -> (tertiary as RequestTracker).pendingRequest = null
        }
    }

    public fun getViewModel(modelClass: Class<*>): ViewModel {
        // Local and anonymous classes have no canonical name, so they are rejected here.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For class a.b.MainModel the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.MainModel", so two requests for the
        // same class share one model.
        return getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    public fun getViewModel(modelClass: Class<*>, key: String): ViewModel {
        val existing = (primary as ViewModelStore).get(key)
        val factory = secondary
        // isInstance is false for null, so a missing key goes on to creation, and a model of
        // another class under the same key is replaced.
        if (modelClass.isInstance(existing)) {
            val requeryFactory = (factory as ModelFactory) as? ViewModelProvider.OnRequeryFactory
            if (requeryFactory != null) {
                // A saved-state factory attaches the reused model's saved state handle again.
                requeryFactory.onRequery(existing!!)
            }
            return existing as ViewModel
        }
        // The default extras are copied, so adding VIEW_MODEL_KEY never changes the bundle kept in
        // tertiary.
        val extras = MutableExtrasBundle(tertiary as ExtrasBundle)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // If the factory's class has no implementation of the overload that takes extras, the JVM
        // throws AbstractMethodError, and the one-argument create is used instead.
        val viewModel: ViewModel = try {
            (factory as ModelFactory).create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            (factory as ModelFactory).create(modelClass as Class<ViewModel>)
        }
        // Any instance previously stored under this key is replaced, and the store clears it.
        (primary as ViewModelStore).put(key, viewModel)
        return viewModel
    }

    public fun measureWidget(pass: Int, widget: Widget, measurer: Measurer?): Boolean {
        // One MeasureData is reused for every widget, so each field is reloaded from the widget
        // before the measurer runs.
        val measure = secondary as MeasureData
        measure.horizontalBehavior = widget.mListDimensionBehaviors[0]
        measure.verticalBehavior = widget.mListDimensionBehaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = pass
        val horizontalMatch = measure.horizontalBehavior == SizeBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.verticalBehavior == SizeBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0f
        // A match-constraint axis with a positive ratio whose resolved default is 4 is handed to
        // the measurer as FIXED.
        if (horizontalUseRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = SizeBehaviour.FIXED
        }
        if (verticalUseRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = SizeBehaviour.FIXED
        }
        measurer!!.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // This overrides the measurer's own flag; a baseline distance of 0 gives false even if the
        // measurer reported a baseline.
        widget.hasBaseline = widget.baselineDistance > 0

             // The strategy is reset because the shared MeasureData outlives this call.
             measure.measureStrategy = 0
       // The flag was cleared before measuring, so this reports only what the measurer asked for
       // in this call.
       return measure.measuredNeedsSolverPass
    }

    public fun applyMeasureResult(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth: Int = container.minWidth
        val minHeight: Int = container.minHeight
        // The minimums are set to 0 while the width and height are assigned, then restored, with a
        // negative minimum stored as 0.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        (tertiary as WidgetContainer).setPass(pass)
        (tertiary as WidgetContainer).layout()
    }

    public fun collectMatchConstraints(container: WidgetContainer) {
        (primary as ArrayList<Any?>).clear()
        val size = container.children.size
        for (i in 0 ..< size) {
            val widget = container.children.get(i) as Widget
            val behaviours = widget.mListDimensionBehaviors
            // A widget is collected if either axis is MATCH_CONSTRAINT.
            if (behaviours[0] === SizeBehaviour.MATCH_CONSTRAINT || behaviours[1] === SizeBehaviour.MATCH_CONSTRAINT) {
                (primary as ArrayList<Any?>).add(widget)
            }
        }
        // The graph is invalidated after the list is rebuilt, whether or not any widget was
        // collected.
        container.mDependencyGraph.invalidateGraph()
    }

    override fun attachCompleter(completer: FutureCompleter<Any?>): String {
        // On cancellation, the listener clears the stored completer, so the future no longer holds
        // it.
        val listener = Runnable { (tertiary as HandlerFuture<Any?>).completerRef.set(null) }
        val executor = FutureChecks.directExecutor()
        val future = completer
        if (future != null) {
            future.addCancellationListener(listener, executor)
        }
        (tertiary as HandlerFuture<Any?>).completerRef.set(completer)
        // The returned text is the completer's tag, made of the prefix and the callable's
        // toString.
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    public fun openBufferedStream(resolver: ContentResolver?, uri: Uri?): RewindableInputStream? {

        var cis: RewindableInputStream? = null
        try {
          val inputStream = RewindableInputStream(resolver!!.openInputStream(uri!!))
          cis = inputStream
          val avail = inputStream.available()
          // The mark lets the stream be reset to its start; when available() reports 0, a limit of
          // 8 MiB (8388608 bytes) is used.
          inputStream.mark(if (avail > 0) avail else 8*1024*1024)
          (secondary as ConcurrentHashMap<String, RewindableInputStream>).put(uri.toString(), inputStream)
          (primary as HashSet<String>).add(uri.toString())
        } catch (e: Exception) {
            // A null resolver or uri, or an open that fails, ends here and the method returns
            // null; if the failure comes after wrapping, the stream is still returned but may not
            // be in the cache.
            e.printStackTrace()
        }
        return cis
    }

/**
 * Same as openBufferedStream but keyed by the file path; a missing file throws
 * FileNotFoundException, which is caught, so null is returned.
 */
fun openBufferedFile(filePath: String?): RewindableInputStream? {

    var cis: RewindableInputStream? = null
    try {
        val inputStream = RewindableInputStream(FileInputStream(filePath))
        cis = inputStream
        val avail = inputStream.available()
        inputStream.mark(if (avail > 0) avail else 8*1024*1024)
        (secondary as ConcurrentHashMap<String?, RewindableInputStream>).put(filePath, inputStream)
        (primary as HashSet<String?>).add(filePath)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return cis
}

    public companion object {
        @JvmField
        @Volatile
        public var instance: MultiHolder? = null
        @JvmField
        public var instance2: MultiHolder? = null

        @JvmStatic
        public fun getInstance(): MultiHolder? {
            // The double check on the volatile field means the lock is taken only while no
            // instance exists yet.
            if (instance == null) {
                // synchronized保证线程安全
                synchronized(MultiHolder::class.java) {
                    if (instance == null) {
                        // The shared instance is kind 0, which holds the stream cache and byte
                        // array pool used by the methods above.
                        instance = MultiHolder(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        public fun isHardwareConfigAllowed(request: ImageRequest, config: Bitmap.Config?): Boolean {
            // Configs other than HARDWARE are always allowed. HARDWARE needs request.allowHardware and is
            // refused for a view target attached to a window without hardware acceleration.
            // Detached views pass.
            if (config != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            // Only view targets are checked; any other target passes.
            if (target is GenericViewTarget<*>) {
                val v: View = target.view
                if (v.isAttachedToWindow && !v.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

    }
}
