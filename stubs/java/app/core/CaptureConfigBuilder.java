// Stand-in for CameraX's capture configuration builder (CameraX is not served), under the name the first-commit files
// use: template, options, surfaces, tags and capture callbacks of one request; only the members they call.
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.config.CaptureConfig;
import app.config.MutableOptions;
import app.config.MutableTagBundle;

public class CaptureConfigBuilder {
    public int templateType;
    public Object options = new MutableOptions();
    public Object tagBundle = new MutableTagBundle();
    public final List surfaces = new ArrayList();
    public final List captureCallbacks = new ArrayList();
    public Object captureSetting;

    public void addOptions(Object more) {
        if (more instanceof MutableOptions) ((MutableOptions) options).values.putAll(((MutableOptions) more).values);
    }

    public void addSurfaces(List more) {
        surfaces.addAll(more);
    }

    public void applyCaptureSetting(Object setting) {
        captureSetting = setting;
    }

    public void addCaptureCallback(Object callback) {
        captureCallbacks.add(callback);
    }

    public CaptureConfig build() {
        CaptureConfig config = new CaptureConfig();
        config.templateType = templateType;
        config.options = options;
        return config;
    }
}
