// Stand-in for Luban's array adapter as app.ui2.MultiHolder uses it (Luban is served with
// PictureSelector, but the interface is package-private): kind 0 for byte arrays, 1 for int arrays,
// and the length of an array.
package app.ui2;

import java.lang.reflect.Array;

public class ArrayLengthAdapter {
    public final int kind;

    public ArrayLengthAdapter(int kind) {
        this.kind = kind;
    }

    public int getArrayLength(Object array) {
        return Array.getLength(array);
    }
}
