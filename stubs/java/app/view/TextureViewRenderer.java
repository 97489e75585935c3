// Stand-in for CameraX's texture-view preview implementation (CameraX is not served), under the name the first-commit files
// use: its current surface request; only the members they call.
package app.view;

import t.a2_2;

public class TextureViewRenderer {
    public a2_2 surfaceRequest;
}
