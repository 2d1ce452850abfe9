/*
 * Moshi adapter that reads and writes a ResultBean as a JSON object with one boolean field,
 * result. While reading it records which fields were present in a bit mask. When every field was
 * seen it calls the normal constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection, so missing fields take their declared defaults. That reflective constructor is
 * looked up once and cached.
 */
package com.garrera.guitok.bean;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class ResultBeanJsonAdapter extends JsonAdapter<ResultBean> {
    private final JsonReader.Options options;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Cached defaults constructor; volatile so a lookup made on one thread is seen by others, and
     * a race only repeats the lookup.
     */
    private volatile Constructor<ResultBean> constructorRef;

    public ResultBeanJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("result");
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, Collections.emptySet(), "result");
        this.booleanAdapter = booleanAdapter;
    }

    public ResultBean fromJson(JsonReader reader) throws IOException {
        try {
            boolean local__result = false;
            // All bits set means every parameter still needs its default; bit 0 stands for result.
            int local_mask0 = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        // A JSON null is rejected here rather than read as false; a repeated key
                        // simply overwrites the earlier value.
                        Boolean n0 = this.booleanAdapter.fromJson(reader);
                        if (n0 == null)
                            throw Util.unexpectedNull("result", "result", reader);
                        local__result = n0.booleanValue();
                        local_mask0 &= -2;
                        continue;
                    }
                }
            }
            reader.endObject();
            // Example: {"result":true} clears bit 0 and leaves -2, so the plain constructor is
            // used; {} keeps -1, and the reflective path passes that mask so result gets its
            // default.
            if (local_mask0 == -2) {
                return new ResultBean(local__result);
            }
            Constructor<ResultBean> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = ResultBean.class.getDeclaredConstructor(new Class[] { boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER });
                this.constructorRef = localConstructor;
            }
            ResultBean resultBean = localConstructor.newInstance(new Object[] { Boolean.valueOf(local__result), local_mask0, null });
            return resultBean;
        } catch (Throwable thrown) {
            // IO, JSON and reflection exceptions all leave unchanged through rethrow, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, ResultBean value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("result");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getResult()));
        writer.endObject();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(33);
        stringBuilder.append("GeneratedJsonAdapter(").append("ResultBean").append(')');
        String str = stringBuilder.toString();
        return str;
    }

    // Rethrows any throwable (including checked reflection exceptions) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
