/*
 * Formats a message with the caller's source location and sends it to Android's log at the
 * requested level, in pieces of at most 4000 characters. It can also append the message, with a
 * timestamp, to a cache file. The cache directory is resolved once when the class loads, and
 * writeLog appends only when that directory is known and cacheInFile is true. A shared
 * ReentrantLock serializes all file access, including the trimming that starts once the file grows
 * past MAX_FILE_SIZE. logInfo and logJsonError both route through writeLog with caching off.
 */
package app.toolkit;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.SharedLambda;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NotImplementedError;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import xyz.elvilor.androidutils.AndroidUtils;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    public static final String TAG = AppLogger.class.getSimpleName();

    public static final String logDirectory;
    public static final String LOG_FILE_NAME;
    public static final long MAX_FILE_SIZE;
    public static final ReentrantLock lock;

    static {
        SharedLambda logDirectoryFunction = SharedLambda.LOG_CACHE_DIR;
        Application application = AndroidUtils.application;
        Object directory;
        if (application != null) {
            Function0<Object> initializer = () -> logDirectoryFunction.invoke(application);
            // the directory is only resolved when already on the main thread
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                directory = initializer.invoke();
            } else {
                // The posted call's return value is not stored, so when the class loads off the
                // main thread, logDirectory stays null for the life of the class and no file
                // caching happens.
                new Handler(Looper.getMainLooper()).post(initializer::invoke);
                directory = null;
            }
        } else {
            directory = null;
        }

        logDirectory = (String) directory;

        LOG_FILE_NAME = "log_cache.txt";

        MAX_FILE_SIZE = 10 * 1024 * 1024;

        lock = new ReentrantLock();

        new Gson();
    }

    public static String callerLocation() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Scanning starts at frame index 4, and the first frame whose class name does not start
        // with AppLogger's own name gives the location, for example (MainActivity.java:42). Nested
        // AppLogger classes also match that prefix. A missing file name prints as Unknown, and a
        // stack made up only of AppLogger frames gives an empty string.
        for (int i = 4; i < trace.length; i++) {
            StackTraceElement element = trace[i];
            String className = element.getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "trace.className");
            if (!StringsKt.startsWith(className, AppLogger.class.getName(), false)) {
                return "(" + (element.getFileName() != null ? element.getFileName() : "Unknown") + ":" + element.getLineNumber() + ")";
            }
        }
        return "";
    }

    public static void logInfo(AppLogger logger, Object message) {
        // Logs at INFO under TAG without file caching.
        writeLog(Log.INFO, message, TAG, callerLocation(), false);
    }

    public static void writeLog(
            int type,
            Object message,
            String tag,
            String location,
            boolean cacheInFile) {
        String messageString;
        // Boxed numbers print as they are, Strings get double quotes and null prints as null; for
        // example, 5 gives 5 and hi gives "hi".
        if (message instanceof Integer || message instanceof Long || message instanceof Float || message instanceof Double) {
            messageString = message.toString();
        } else if (message instanceof String) {
            messageString = "\"" + message.toString() + "\"";
        } else if (message == null) {
            messageString = "null";
        } else {
            // Any other type, Boolean included, ends in NotImplementedError before anything is
            // logged or cached.
            Reflection.getOrCreateKotlinClass(message.getClass());

            throw new NotImplementedError();
        }

        // With location (Main.java:10) and message hi, this builds (Main.java:10): "hi".
        String messageToLog = location + ": " + messageString;

        Function2 logFunction;
        // Levels VERBOSE through ERROR each pick a function that writeChunked calls once per
        // piece. ASSERT and unknown levels produce no logcat output but can still be written to
        // the cache file.
        switch (type) {
            case Log.VERBOSE:
                logFunction = VerboseLogger.instance;
                writeChunked(tag, messageToLog, logFunction);
                break;
            case Log.DEBUG:
                logFunction = DebugLogger.instance;
                writeChunked(tag, messageToLog, logFunction);
                break;
            case Log.INFO:
                logFunction = InfoLogger.instance;
                writeChunked(tag, messageToLog, logFunction);
                break;
            case Log.WARN:
                logFunction = WarnLogFunction.INSTANCE;
                writeChunked(tag, messageToLog, logFunction);
                break;
            case Log.ERROR:
                logFunction = ErrorLogFunction.INSTANCE;
                writeChunked(tag, messageToLog, logFunction);
                break;
            default:

        }

        String fileName = LOG_FILE_NAME;

        // messageToLog always contains ": ", so it is never blank; only cacheInFile and a known
        // directory decide whether the file is written.
        if ((messageToLog != null && !StringsKt.isBlank(messageToLog)) && cacheInFile) {
            String directory = logDirectory;

            if (directory != null) {
                // All work from trimming to appending runs under the lock, and the outer finally
                // releases the lock even when an exception escapes.
                lock.lock();

                try {
                    File fileCache = new File(directory, fileName);

                    // Trimming keeps lines from the start of the file. Reading stops at end of
                    // file, or once the running size passes half of MAX_FILE_SIZE (5242880) or the
                    // count passes 10000 lines, so at most 10001 lines are kept. Those lines go to
                    // a copy with a timestamp suffix, which is then renamed over the original.
                    if (fileCache.length() > MAX_FILE_SIZE) {
                        ArrayList<String> lines = new ArrayList<>();

                        BufferedReader reader = new BufferedReader(new FileReader(fileCache));

                        long bytes = 0L;

                        int lineCount = 0;

                        Throwable failure = null;

                        try {
                            String line;

                            while ((line = reader.readLine()) != null
                                    && !(bytes > MAX_FILE_SIZE / 2 || lineCount > 10000)) {
                                // Counts the characters plus one for the line break, as an
                                // estimate of the line's size in the file.
                                bytes += line.length() + 1L;
                                lines.add(line);
                                ++lineCount;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(reader, failure);
                        }

                        if (!lines.isEmpty()) {
                            File rotatedFile = new File(directory, fileName + "_" + System.currentTimeMillis());

                            BufferedWriter writer = new BufferedWriter(new FileWriter(rotatedFile));

                            failure = null;

                            try {
                                for (String string : lines) {
                                    writer.write(string);
                                    writer.newLine();
                                }
                            } catch (Throwable e) {
                                failure = e;
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(writer, failure);
                            }

                            // The original is deleted before the rename so the trimmed copy can
                            // take its name.
                            fileCache.delete();

                            rotatedFile.renameTo(fileCache);
                        }
                    }

                    // Opens the file in append mode, so each call adds one line after the existing
                    // or trimmed content.
                    FileWriter fileWriter = new FileWriter(fileCache, true);

                    Throwable failure = null;

                    try {
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());

                        char typeChar;
                        switch (type) {
                            case Log.VERBOSE:
                                typeChar = 'V';
                                break;
                            case Log.DEBUG:
                                typeChar = 'D';
                                break;
                            case Log.INFO:
                                typeChar = 'I';
                                break;
                            case Log.WARN:
                                typeChar = 'W';
                                break;
                            case Log.ERROR:
                                typeChar = 'E';
                                break;
                            case Log.ASSERT:
                                typeChar = 'A';
                                break;
                            default:
                                typeChar = '?';
                                break;
                        }

                        // Each entry holds the timestamp, the level letter, the tag and the
                        // message, for example <timestamp> I AppLogger: (Main.java:10): "hi".
                        fileWriter.write(timestamp + ' ' + typeChar + ' ' + tag + ':' + ' ');

                        fileWriter.write(messageToLog);

                        fileWriter.write("\n");
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(fileWriter, failure);
                    }
                } catch (IOException e) {
                    // Only IOException is caught here: it is reported to logcat and the call
                    // returns normally, while other failures propagate once the lock is released.
                    Log.e(TAG, "Failed to cache log: " + e.getMessage());
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * Logs the full stack trace at ERROR, without file caching.
     */
    public static void logJsonError(JsonSyntaxException exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        pw.flush();
        // The trace is a String, so writeLog wraps it in quotes, and a long trace is split into
        // 4000-character pieces.
        writeLog(Log.ERROR, sw.toString(), TAG, callerLocation(), false);
    }

    public static void writeChunked(String tag, String content, Function2 logFunction) {
        // Content of up to 4000 characters goes out in a single call.
        if (content.length() <= 4000) {
            logFunction.invoke(tag, content);
        } else {
            SharedLambda chunkReader = SharedLambda.CHAR_SEQUENCE_TO_STRING;
            int length = content.length();
            // Capacity is the ceiling of length / 4000; for example, 9000 characters give 2 + 1 =
            // 3 pieces: 0–4000, 4000–8000 and 8000–9000.
            ArrayList<String> chunks = new ArrayList<>(length / 4000 + (length % 4000 == 0 ? 0 : 1));

            for (int i = 0; i >= 0 && i < length; i += 4000) {
                // Near Integer.MAX_VALUE this sum can overflow to a negative value, which the
                // check below clamps to length; the i >= 0 loop test likewise stops after a step
                // that overflows.
                int endIndex = i + 4000;

                // 调整 endIndex 以确保不超过字符串的长度
                if (endIndex < 0 || endIndex > length) {
                    endIndex = length;
                }

                CharSequence chunk = content.subSequence(i, endIndex); // 获取当前切片的 CharSequence
                String line = (String) chunkReader.invoke(chunk); // 使用自定义函数或实例对象进行转换
                chunks.add(line); // 将处理后的切片添加到 chunks 列表
            }

            // All pieces are built before any is logged, and they go out in order under the same
            // tag.
            for (String line : chunks) {
                logFunction.invoke(tag, line);
            }
        }
    }

}
