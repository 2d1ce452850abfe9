/*
 * Static null-check helpers throw with a stack trace trimmed to begin at the caller, alongside
 * null-safe equality and int comparison. As a data encoder, an instance writes either a ByteBuffer
 * (kind 2) or a GIF resource's raw bytes (any other kind) to a file and reports success as a
 * boolean. It always asks for the source encode strategy. It also reads a device id from a content
 * provider and has an activity registration hook that does nothing.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import buffers.ByteBuffers;
import deviceid.IdProvider;
import encoding.DataEncoder;
import encoding.EncodeOptions;
import encoding.ResourceDataEncoder;
import errors.NothingValueException;
import errors.UninitializedPropertyException;
import gif.AnimatedGif;
import hooks.ActivityRegistrar;
import resources.DataResource;
import text.PairConcat;

public class Intrinsics
        implements IdProvider, DataEncoder,
        ResourceDataEncoder, ActivityRegistrar {

    /**
     * Only encode reads it: 2 means ByteBuffer input, and anything else means GIF resource input.
     */
    public final int kind;

    public Intrinsics(int i) {
        this.kind = i;
    }

    /**
     * Each check does nothing for a non-null value and otherwise throws. This one throws
     * IllegalStateException with msg followed by " must not be null".
     */
    public static void checkParameterNotNull(Object object, String msg) {
        if (object == null) {
            IllegalStateException exception = new IllegalStateException(PairConcat.concat(msg, " must not be null"));
            throw sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static void checkNotNullValue(Object object) {
        if (object == null) {
            NullPointerException exception = new NullPointerException();
            throw sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static void checkNotNullWithMessage(Object object, String e) {
        if (object == null) {
            NullPointerException exception = new NullPointerException(PairConcat.concat(e, " must not be null"));
            throw sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    /**
     * Builds its message from the stack via nullParamMessage; requireNonNullArgument differs only
     * in throwing IllegalArgumentException.
     */
    public static void requireNonNullParameter(Object object, String str) {
        if (object == null) {
            NullPointerException exception = new NullPointerException(nullParamMessage(str));
            throw sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static void requireNonNullArgument(Object object, String str) {
        if (object == null) {
            IllegalArgumentException exception = new IllegalArgumentException(nullParamMessage(str));
            throw sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static void throwNothing() {
        NothingValueException exception = new NothingValueException();
        throw sanitizeStackTrace(exception, Intrinsics.class.getName());
    }

    public static void throwUninitialized(String str) {
        UninitializedPropertyException exception = new UninitializedPropertyException(TripleConcat.concat("lateinit property ", str, " has not been initialized"));
        throw sanitizeStackTrace(exception, Intrinsics.class.getName());
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        switch (kind) {
            case 2: {
                // Returns true only when the write completes. An IOException is logged at debug
                // level, if that tag is loggable, and false is returned.
                final ByteBuffer byteBuffer = (ByteBuffer) obj;
                boolean z = false;
                try {
                    ByteBuffers.toFile(byteBuffer, file);
                    z = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                return z;
            }
            default: {
                // obj must be a DataResource holding an AnimatedGif. Its decoder data is written
                // through a read-only view, which has its own position, so the source buffer's
                // position is untouched.
                final AnimatedGif gif = (AnimatedGif) ((DataResource) obj).get();
                boolean z = true;
                try {
                    ByteBuffers.toFile(gif.state.loader.decoder.getData()
                            .asReadOnlyBuffer(), file);
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    z = false;
                }
                return z;
            }
        }
    }

    public static boolean areEqual(Object object, Object otherNumber) {
        return object == null ? otherNumber == null : object.equals(otherNumber);
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so extreme ints cannot overflow
     * the result.
     */
    public static int compareInts(int left, int right) {
        if (left < right) {
            return -1;
        } else if (left == right) {
            return 0;
        }
        return 1;
    }

    public static String nullParamMessage(String str) {
        // Reads frame index 4 of the current thread's stack to name a class and method; the stack
        // must be at least five frames deep.
        StackTraceElement stackTraceElement = Thread.currentThread()
                .getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T exception, String stringName) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int index = -1;
        // Finds the last frame of stringName and drops it along with all frames above it. Example:
        // [Intrinsics, Caller, Main] gives index 0, so the trace becomes [Caller, Main]. With no
        // match the index stays -1 and the whole trace is kept.
        for (int i = 0; i < length; i++) {
            if (stringName.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }
        index++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, index, length));
        return exception;
    }

    public static String concatMessage(String str, Object e) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(e);
        return sb.toString();
    }

    @Override
    public String getId(Context context) {
        String str = null;
        // Reads only the first row. Returns null when the cursor is null or empty, and closes any
        // cursor returned.
        Cursor query = context.getContentResolver()
                .query(Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"), null, null, null, null);
        if (query != null) {
            if (query.moveToNext()) {
                str = query.getString(query.getColumnIndex("device_ids_grndid"));
            }
            query.close();
        }
        return str;
    }

    @Override
    public void register(Activity activity) {

    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.SOURCE;
    }
}
