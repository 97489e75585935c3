/*
 * Packs many unrelated zero-argument callbacks into one Function0 class; the kind fixed at
 * construction picks both the behaviour and how target is cast. invoke is the entry point: value
 * kinds compute and return a result (a SavedStateHandlesVM, an image DecodeResult, a Boolean, a
 * body length, an incident type or id, a view binding), while side-effect kinds go through
 * runAction and return Unit. Kind 1 is a full bitmap decode: bounds pass, optional EXIF read,
 * choice of config and sampling, final decode, then flip and rotate. The static last toast is the
 * only state shared between instances, and a target of the wrong type for its kind fails with
 * ClassCastException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import coil.decode.DecodeResult;
import coil.decode.ExifData;
import coil.decode.ExifOrientationPolicy;
import coil.decode.ExifUtilsKt;
import coil.decode.ImageSource;
import coil.decode.ResourceMetadata;
import coil.request.Options;
import coil.size.Scale;
import coil.size.Size;

import com.drake.net.NetConfig;

import app.coroutine.CoroutineUtils;
import app.util2.ViewUtils;
import app.home.tenant.IncidentListFragment;
import app.toolkit.ActivityHelper;
import app.api.LogoutRequest;
import app.api.PhoneCodeViewModel;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.ui.auth.FirstInAct;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.IncidentListAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.SettingAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;

// Holds several small callbacks; kind selects which one runs on target.
public final class TargetLambda extends Lambda implements Function0 {
    // The toast shown last by kind 5, kept so the next message can cancel it.
    private static Toast lastToast;
    /**
     * Fixed at construction. It is read by invoke, runAction and incidentType, which each switch
     * on it independently.
     */
    public final int kind;
    /**
     * Untyped input whose real type depends on kind: an owner, a Triple, a List, a RequestBody, a
     * String, a chain or an activity or fragment.
     */
    public final Object target;

    public TargetLambda(Object target, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the side-effect callbacks. Any kind not listed falls to the default and treats target as
     * an UpdateNicknameAct.
     */
    public final void runAction() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                // Drop the finished call from the list of running calls.
                Call call = ((Interceptor.Chain) target).call();
                // runningCalls holds weak references, so each entry's referent is compared with
                // this chain's call.
                Iterator it = NetConfig.runningCalls.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "NetConfig.runningCalls.iterator()");
                while (it.hasNext()) {
                    // Only the first matching entry is removed. Cleared references return null,
                    // never match a live call, and are left in place.
                    if (Intrinsics.areEqual(((WeakReference) it.next()).get(), call)) {
                        it.remove();
                        return;
                    }
                }
                return;
            case 5:
                // The previous toast is cancelled first, so a quick run of messages replaces the
                // one on screen instead of queueing.
                Toast toast = lastToast;
                if (toast != null) {
                    toast.cancel();
                }
                // The message is the target string, shown against the NetConfig.app context.
                Toast newToast = Toast.makeText(NetConfig.app, (String) target, Toast.LENGTH_SHORT);
                lastToast = newToast;
                if (newToast != null) {
                    newToast.show();
                    return;
                }
                return;
            case 9:
                ((FirstInAct) target).finish();
                return;
            case 11:
                ((AboutAct) target).backCallback.setEnabled(false);
                return;
            case 14:
                ((JoinTenantAct) target).finish();
                return;
            case 15:
                PhoneCodeViewModel phoneCodeViewModel = (PhoneCodeViewModel) ((SettingAct) target).viewModel.getValue();
                // getClass() makes a null view model fail here with NullPointerException before
                // the logout is launched.
                phoneCodeViewModel.getClass();
                // The logout request is launched on the view model's coroutine helper and is not
                // awaited, so LoginAct opens at once.
                CoroutineUtils.launch(phoneCodeViewModel, new LogoutRequest(null, null));
                ActivityHelper.startActivityWithExtras(LoginAct.class, null, 14);
                return;
            default:
                ((UpdateNicknameAct) target).finish();
                return;
        }
    }

    public final String incidentType() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                // The fragment's incidentType is mapped to a request code. A switch on hashCode
                // filters first, then equals confirms the exact string.
                String type = ((IncidentListFragment) target).incidentType;
                if (type != null) {
                    int hashCode = type.hashCode();
                    if (hashCode != -2067925281) {
                        if (hashCode != -822996267) {
                            if (hashCode == -822988522 && type.equals("incidentTypeIng")) {
                                return "ING";
                            }
                        } else {
                            // Matching incidentTypeAll produces no value of its own, so it reaches
                            // the empty-string return below, as null and unknown types do.
                            type.equals("incidentTypeAll");
                        }
                    } else if (type.equals("incidentTypeFinish")) {
                        return "FINISH";
                    }
                }
                return "";
            default:
                // Reached by kind 12; the extra is null when the intent lacks it.
                return ((IncidentListAct) target).getIntent().getStringExtra("incidentType");
        }
    }

    /**
     * Dispatches on kind. Any throwable, checked ones included, leaves unwrapped through
     * sneakyThrow.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.target;
                    // The result of lazy kind 0 backs HandlesStateProvider's view model.
                    return SavedStateHandleSupport.getSavedStateHandlesVM(viewModelStoreOwner);
                case 1: {
                    // The Triple holds the image source, the decode Options and the
                    // ExifOrientationPolicy, in that order.
                    Triple decoder = (Triple) this.target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageSource imageSource = (ImageSource) decoder.getFirst();
                    BufferedSource openSource = imageSource.source();
                    // BitmapFactory can report a failed read as a null result. Errors seen by this
                    // wrapper are read from its exception field after each pass.
                    ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(openSource);
                    BufferedSource buffer = Okio.buffer(errorCapturingSource);
                    // First pass reads only the bounds and the mime type.
                    options.inJustDecodeBounds = true;
                    // peek reads without consuming, so the later full decode still starts at the
                    // first byte.
                    BitmapFactory.decodeStream(buffer.peek().inputStream(), null, options);
                    Exception exc = errorCapturingSource.exception;
                    if (exc != null) {
                        throw exc;
                    }
                    // Bounds are now in outWidth, outHeight, outMimeType and outConfig, and the
                    // next decode must produce pixels.
                    options.inJustDecodeBounds = false;
                    // Bitmap filtering smooths the resampling when the image is flipped or rotated
                    // onto a new bitmap below.
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    String mimeType = options.outMimeType;
                    // Policy 0 never reads EXIF, 1 reads it only for mime types ExifUtilsKt supports, and 2
                    // always reads it. Any other value throws.
                    int policy = ((ExifOrientationPolicy) decoder.getThird()).ordinal();
                    int readExif;
                    if (policy != 0) {
                        if (policy != 1) {
                            if (policy != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            readExif = 1;
                        } else if (mimeType == null || !ExifUtilsKt.supports((ExifOrientationPolicy) decoder.getThird(), mimeType)) {
                            readExif = 0;
                        } else {
                            readExif = 1;
                        }
                    } else {
                        readExif = 0;
                    }
                    ExifData exifOrientation;
                    if (readExif != 0) {
                        // This is read from a peek as well, so the EXIF scan leaves the buffered
                        // bytes in place for the final decode.
                        InputStream inputStream = buffer.peek().inputStream();
                        ExifInterface exifInterface = new ExifInterface(inputStream);
                        exifOrientation = new ExifData(exifInterface.isFlipped(), exifInterface.getRotationDegrees());
                    } else {
                        exifOrientation = ExifData.NONE;
                    }
                    // Both peeks pull bytes through the wrapper, so a read failure during the EXIF
                    // scan shows up here.
                    Exception exc2 = errorCapturingSource.exception;
                    if (exc2 != null) {
                        throw exc2;
                    }
                    options.inMutable = false;
                    Options decodeOptions = (Options) decoder.getSecond();
                    ColorSpace colorSpace = decodeOptions.getColorSpace();
                    if (colorSpace != null) {
                        // A null colour space leaves BitmapFactory's own choice in place.
                        options.inPreferredColorSpace = colorSpace;
                    }
                    options.inPremultiplied = decodeOptions.getPremultipliedAlpha();
                    Bitmap.Config config = decodeOptions.getConfig();
                    int rotation = exifOrientation.getRotationDegrees();
                    boolean flipped = exifOrientation.isFlipped();
                    // A transformed bitmap must be drawable into a new one.
                    if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // When allowRgb565 is set, ARGB_8888 JPEGs drop to RGB_565, since JPEG carries no
                    // alpha.
                    if (decodeOptions.getAllowRgb565() && config == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config halfFloatConfig = Bitmap.Config.RGBA_F16;
                    // A half-float source keeps RGBA_F16 whatever was requested, unless a hardware
                    // bitmap was asked for.
                    if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) {
                        config = halfFloatConfig;
                    }
                    options.inPreferredConfig = config;
                    ImageSource.Metadata metadata = imageSource.getMetadata();
                    Context context = decodeOptions.getContext();
                    Size size = decodeOptions.getSize();
                    // For a resource at its original size, sampling is skipped and resource
                    // density is scaled to display density, just as resource loading does.
                    if ((metadata instanceof ResourceMetadata) && size.equals(Size.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceMetadata) metadata).getDensity();
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        // Bounds of zero or below mean the header gave no size, so the image is
                        // decoded at full size without scaling.
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                int degrees = exifOrientation.getRotationDegrees();
                                boolean rotated;
                                if (degrees == 90 || degrees == 270) {
                                    rotated = true;
                                } else {
                                    rotated = false;
                                }
                                // For 90 or 270 degrees the sides swap, because the target size
                                // applies to the rotated output. For example, 4000x3000 rotated 90
                                // is treated as 3000x4000.
                                int srcWidth = rotated ? outHeight : outWidth;
                                int srcHeight = rotated ? outWidth : outHeight;
                                boolean original = size.equals(Size.ORIGINAL);
                                Scale scale = decodeOptions.getScale();
                                int dstWidth = original ? srcWidth : ViewUtils.toPx(size.getWidth(), scale);
                                int dstHeight;
                                if (size.equals(Size.ORIGINAL)) {
                                    dstHeight = srcHeight;
                                } else {
                                    dstHeight = ViewUtils.toPx(size.getHeight(), scale);
                                }
                                // Each ratio is rounded down to a power of two. For example,
                                // source 4000x3000 and target 1000x1000 give 4 and
                                // highestOneBit(3), which is 2.
                                int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightRatio = Integer.highestOneBit(srcHeight / dstHeight);
                                int sampleMode = scale.ordinal();
                                int sampleSize;
                                // Scale ordinal 0 takes the smaller ratio, 2 in the example,
                                // keeping the image at least target size on both sides; ordinal 1
                                // takes the larger, 4. Any other ordinal throws.
                                if (sampleMode != 0) {
                                    if (sampleMode == 1) {
                                        sampleSize = Math.max(widthRatio, heightRatio);
                                    } else {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    sampleSize = Math.min(widthRatio, heightRatio);
                                }
                                // A source smaller than the target gives a quotient of 0 and a
                                // ratio of 0, so the sample is clamped to 1 (no subsampling).
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = sampleSize;
                                // These scales are the remaining resize after sampling. With
                                // sample 2 from the example, 1000/2000 = 0.5 and 1000/1500 ≈
                                // 0.667.
                                double widthScale = dstWidth / (srcWidth / sample);
                                double heightScale = dstHeight / (srcHeight / sample);
                                int scaleMode = scale.ordinal();
                                double factor;
                                // The scale choice mirrors the sample choice: ordinal 0 takes the
                                // larger scale, giving 0.667 in the example; ordinal 1 takes the
                                // smaller.
                                if (scaleMode != 0) {
                                    if (scaleMode == 1) {
                                        factor = Math.min(widthScale, heightScale);
                                    } else {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    factor = Math.max(widthScale, heightScale);
                                }
                                // allowInexactSize forbids upscaling past the decoded size.
                                if (decodeOptions.getAllowInexactSize() && factor > 1.0d) {
                                    factor = 1.0d;
                                }
                                // A factor of exactly 1 leaves inDensity and inTargetDensity
                                // untouched.
                                boolean scaled = factor != 1.0d;
                                options.inScaled = scaled;
                                // Scaling is expressed as a ratio of two densities.
                                if (scaled) {
                                    if (factor > 1.0d) {
                                        // BitmapFactory scales by inTargetDensity / inDensity. For
                                        // a factor of 2, inDensity becomes about MAX_VALUE / 2,
                                        // giving a ratio of 2 without overflowing an int.
                                        options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / factor);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        // For a factor below 1 the numerator is lowered instead.
                                        // For 0.667, inTargetDensity is about two thirds of
                                        // MAX_VALUE.
                                        options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * factor);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    try {
                        // This read consumes the buffer. closeFinally gets the throwable on failure
                        // and null on success.
                        bitmap = BitmapFactory.decodeStream(buffer.inputStream(), null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(buffer, th);
                        }
                    }
                    // The normal path closes the buffer here; the catch above closes it while
                    // rethrowing.
                    CloseableKt.closeFinally(buffer, null);
                    Exception exc3 = errorCapturingSource.exception;
                    if (exc3 != null) {
                        throw exc3;
                    }
                    if (bitmap != null) {
                        // Setting the display density makes BitmapDrawable, built with the same
                        // Resources, draw the bitmap at its pixel size with no further density
                        // scaling.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotation > 0) {
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2f;
                            float centerY = bitmap.getHeight() / 2f;
                            if (flipped) {
                                // The flip mirrors horizontally about the centre, and rotation
                                // follows the flip, also about the centre.
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                            // mapRect gives the transformed bounds, which can lie at negative
                            // coordinates after rotation about the centre. Translating by their
                            // top-left moves the result back to the origin.
                            matrix.mapRect(rectF);
                            float left = rectF.left;
                            if (left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-left, -rectF.top);
                            }
                            boolean swapSides = rotation == 90 || rotation == 270;
                            // For 90 or 270 degrees the width and height swap, so 400x300 becomes
                            // 300x400. A null config falls back to ARGB_8888.
                            Bitmap createBitmap = Bitmap.createBitmap(swapSides ? bitmap.getHeight() : bitmap.getWidth(), swapSides ? bitmap.getWidth() : bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
                            new Canvas(createBitmap).drawBitmap(bitmap, matrix, paint);
                            // The untransformed bitmap is released once it has been drawn into its
                            // replacement.
                            bitmap.recycle();
                            bitmap = createBitmap;
                        }
                        Resources resources = context.getResources();
                        // The second argument is true when the image was subsampled or scaled,
                        // meaning it is smaller or larger than the source pixels.
                        return new DecodeResult(new BitmapDrawable(resources, bitmap), options.inSampleSize > 1 || options.inScaled);
                    }
                    // This path is taken only when decoding yields null and the wrapper recorded
                    // no read error.
                    throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString());
                }
                case 2:
                    List list = (List) this.target;
                    boolean empty = false;
                    // Null and an empty list are both reported as true.
                    if (list == null || list.isEmpty()) {
                        empty = true;
                    }
                    return Boolean.valueOf(empty);
                case 3:
                    RequestBody body = (RequestBody) this.target;
                    // The value is whatever the body reports, including -1 for an unknown length
                    // as defined by OkHttp.
                    return Long.valueOf(body.contentLength());
                case 4:
                    runAction();
                    return Unit.INSTANCE;
                case 5:
                    runAction();
                    return Unit.INSTANCE;
                case 6:
                    // Kind 6 returns the target unchanged, wrapping a fixed value as a supplier.
                    return this.target;
                case 7:
                    Object activityHost = this.target;
                    // The inner switch repeats the outer kind, so kind 7 always reaches the
                    // activity binding and kind 8 the fragment binding.
                    switch (this.kind) {
                        case 7:
                            return ((BaseBindingActivity) activityHost).createBinding();
                        default:
                            return ((BaseBindingFragment) activityHost).createBinding();
                    }
                case 8:
                    Object fragmentHost = this.target;
                    switch (this.kind) {
                        case 7:
                            return ((BaseBindingActivity) fragmentHost).createBinding();
                        default:
                            return ((BaseBindingFragment) fragmentHost).createBinding();
                    }
                case 9:
                    runAction();
                    return Unit.INSTANCE;
                case 10:
                    return incidentType();
                case 11:
                    runAction();
                    return Unit.INSTANCE;
                case 12:
                    // Kind 12 is not 10, so incidentType reads the extra from an IncidentListAct
                    // intent.
                    return incidentType();
                case 13:
                    // The result is -1 when the intent carries no incidentId.
                    return Integer.valueOf(((IncidentResultAct) this.target).getIntent().getIntExtra("incidentId", -1));
                case 14:
                    runAction();
                    return Unit.INSTANCE;
                case 15:
                    runAction();
                    return Unit.INSTANCE;
                default:
                    // Kinds without a case here run runAction's default, which finishes an
                    // UpdateNicknameAct.
                    runAction();
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Kind 1: BitmapFactory hides read errors, so the source keeps the last one in exception.
    private static final class ErrorCapturingSource extends ForwardingSource {
        /**
         * This field is written only on failure and never cleared, so after the first error every
         * later check in the same decode sees it.
         */
        Exception exception;

        ErrorCapturingSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws java.io.IOException {
            try {
                return super.read(sink, byteCount);
            } catch (Exception e) {
                // The exception is stored and then rethrown, so BitmapFactory still sees the read
                // fail while invoke can raise the real cause afterwards.
                exception = e;
                throw e;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is unchecked and any Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(th), which ends the
        // branch for the compiler.
        throw (T) thrown;
    }
}
