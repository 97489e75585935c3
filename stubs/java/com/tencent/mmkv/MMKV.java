// Stand-in for MMKV (its native library cannot load on a desktop JVM): a key -> bytes store kept
// in memory and written through to the file <rootDir>/mmkv.default after every change, so the
// values survive a restart of the app process.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, byte[]> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot read " + file, e);
        }
    }

    /**
     * The context and the log level are ignored here, whereas MMKV loads its native library and
     * sets its log level from that argument.
     */
    public static synchronized String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        new File(rootDir).mkdirs();
        if (!rootDir.equals(MMKV.rootDir)) defaultInstance = null;
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    /**
     * Returns true or throws IllegalStateException from save(), whereas MMKV reports a failed
     * write by returning false.
     */
    public synchronized boolean encode(String key, byte[] value) {
        if (value == null) values.remove(key);
        else values.put(key, value.clone());
        save();
        return true;
    }

    public synchronized byte[] decodeBytes(String key) {
        byte[] value = values.get(key);
        return value == null ? null : value.clone();
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) save();
        return this;
    }

    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("MMKV: cannot replace " + file);
    }
}
