// Stand-in for Luban's LruArrayPool as app.ui2.MultiHolder uses it (Luban is served with
// PictureSelector, but these members are private): pooled arrays grouped by class and length, the
// counts per length, the pool's size and its limit, and eviction of the oldest arrays.
package app.ui2;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.TreeMap;

public class SizedArrayPool {
    public static final int DEFAULT_SIZE = 4 * 1024 * 1024;

    public final int maxSize;
    public int currentSize;
    public final KeyPool keyPool = new KeyPool();
    public final GroupedMap groupedMap = new GroupedMap();
    private final Map<Class<?>, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<>();

    public SizedArrayPool() {
        this(DEFAULT_SIZE);
    }

    public SizedArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public ArrayLengthAdapter getAdapter(Class<?> arrayClass) {
        return new ArrayLengthAdapter(arrayClass == byte[].class ? 0 : 1);
    }

    public NavigableMap<Integer, Integer> getSizesForType(Class<?> arrayClass) {
        return sortedSizes.computeIfAbsent(arrayClass, c -> new TreeMap<>());
    }

    /** Removes and returns an array stored under the key, or null. */
    public Object take(Key key) {
        Object array = groupedMap.removeLast(key);
        if (array != null) {
            currentSize -= getAdapter(key.arrayClass).getArrayLength(array) * (key.arrayClass == byte[].class ? 1 : 4);
            decrement(key);
        }
        return array;
    }

    public void evictToSize(int size) {
        while (currentSize > size) {
            Map.Entry<Key, Object> oldest = groupedMap.removeOldest();
            if (oldest == null) return;
            Key key = oldest.getKey();
            currentSize -= getAdapter(key.arrayClass).getArrayLength(oldest.getValue()) * (key.arrayClass == byte[].class ? 1 : 4);
            decrement(key);
        }
    }

    private void decrement(Key key) {
        NavigableMap<Integer, Integer> sizes = getSizesForType(key.arrayClass);
        Integer count = sizes.get(key.size);
        // A length with no recorded count is skipped here, unlike Luban's LruArrayPool, which
        // throws a NullPointerException when asked to decrement a size it has not counted.
        if (count == null) return;
        if (count == 1) sizes.remove(key.size); else sizes.put(key.size, count - 1);
    }

    /** An array class with a length. */
    public static final class Key {
        public final int size;
        public final Class<?> arrayClass;

        Key(int size, Class<?> arrayClass) {
            this.size = size;
            this.arrayClass = arrayClass;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).size == size && ((Key) other).arrayClass == arrayClass;
        }

        @Override
        public int hashCode() {
            return Objects.hash(size, arrayClass);
        }
    }

    public static final class KeyPool {
        public Key get(Class<?> arrayClass, int size) {
            // Builds a new Key on every call, unlike Luban's key pool, which hands back released
            // keys for reuse.
            return new Key(size, arrayClass);
        }
    }

    /** Arrays by key, oldest key first. */
    public static final class GroupedMap {
        private final LinkedHashMap<Key, ArrayDeque<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

        public void put(Key key, Object array) {
            groups.computeIfAbsent(key, k -> new ArrayDeque<>()).addLast(array);
        }

        Object removeLast(Key key) {
            ArrayDeque<Object> group = groups.get(key);
            if (group == null) return null;
            Object array = group.pollLast();
            if (group.isEmpty()) groups.remove(key);
            return array;
        }

        Map.Entry<Key, Object> removeOldest() {
            Iterator<Map.Entry<Key, ArrayDeque<Object>>> it = groups.entrySet().iterator();
            if (!it.hasNext()) return null;
            Map.Entry<Key, ArrayDeque<Object>> entry = it.next();
            Object array = entry.getValue().pollFirst();
            if (entry.getValue().isEmpty()) it.remove();
            return new java.util.AbstractMap.SimpleEntry<>(entry.getKey(), array);
        }
    }
}
