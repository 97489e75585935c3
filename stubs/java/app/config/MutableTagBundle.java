// Stand-in for CameraX's mutable tag bundle (CameraX is not served), under the name the first-commit files
// use: tags stored by key; only the members they call.
package app.config;

import java.util.HashMap;
import java.util.Map;

public class MutableTagBundle {
    public final Map tags = new HashMap();
}
