/*
 * Declares what a zoom request controller offers: cancelling, adding request options, taking
 * capture results, zoom bounds, sensor rectangle and setting a ratio with a completer.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.request.RequestOptionsBuilder;

public interface CaptureRequestController {

    void cancelPending();

    void applyRequestOptions(RequestOptionsBuilder options);

    void onCaptureResult(TotalCaptureResult result);


    float getMaxZoomRatio();

    float getMinZoomRatio();

    Rect getSensorRect();

    void setZoomRatio(float ratio, CallbackToFutureAdapter.Completer callback);
}
