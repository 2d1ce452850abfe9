/*
 * Moshi factory that supplies adapters only for ApiResult<T>, reading a JSON envelope of code,
 * message and data into ApiResult.ApiResultSuccess or ApiResult.ApiResultError. The factory
 * resolves T, takes the next adapter Moshi offers for it and wraps that adapter in
 * ResultJsonAdapter. ResultJsonAdapter parses the envelope itself and hands only the data value to
 * the wrapped adapter.
 */
package app.net;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * 请求结果转换工厂
 */
public final class ResultAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(
        Type type,
        Set<? extends Annotation> annotations,
        Moshi moshi
    ) {
        Intrinsics.checkNotNullParameter(type, "type");

        // 使用反射判断自定义 ApiResult 类型

        Class<?> rawtype = Types.getRawType(type);
        Intrinsics.checkNotNullExpressionValue(rawtype, "Types.getRawType(this)");

        // Returning null tells Moshi this factory does not apply, so other factories handle every
        // type except ApiResult.
        if (!Intrinsics.areEqual(
            rawtype,
            ApiResult.class
        )) {
            return null;
        }

        ParameterizedType _type = type instanceof ParameterizedType
            ? (ParameterizedType) type
            : null;
        Type[] subActualArgs = _type != null
            ? _type.getActualTypeArguments()
            : null;
        // A raw ApiResult with no type argument also gets null, since there is then no type to
        // decode data with.
        Type actualArg = subActualArgs != null && !(subActualArgs.length == 0)
            ? subActualArgs[0]
            : null;

        if (actualArg == null) {
            return null;
        }

        // A wildcard such as ? extends Foo is reduced to Foo, and the type is canonicalized before
        // the lookup.
        actualArg = Util.canonicalize(Util.removeSubtypeWildcard(actualArg));

        // 跳过本工厂，从其后的工厂中查找数据类型的适配器
        {
            {
                // nextAdapter skips this factory, so the lookup cannot return here and recurse.
                JsonAdapter<?> delegate = (JsonAdapter) moshi.nextAdapter(this, actualArg, annotations);
                if (delegate != null) {
                    return new ResultJsonAdapter<>(
                        rawtype,
                        delegate
                    );
                }
            }

            // Reaching this point means no adapter exists for T, so creating an adapter for
            // ApiResult<T> fails instead of returning null.
            throw new IllegalArgumentException("No next JsonAdapter for " + Util.typeAnnotatedWithAnnotations(actualArg, annotations));
        }
    }

    public static final class ResultJsonAdapter<T> extends JsonAdapter<T> {
        public final JsonAdapter<T> delegate;

        public ResultJsonAdapter(
            Type rawtype,
            JsonAdapter<T> delegate
        ) {
            this.delegate = delegate;
        }

        @Override
        public T fromJson(JsonReader reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();

            // The message is read with a plain String adapter from a fresh Moshi, independent of
            // the adapters registered on the outer Moshi.
            JsonAdapter<String> messageAdapter = new Moshi.Builder().build()
                .adapter(String.class, Collections.emptySet(), "message");

            Integer code = null;
            String message = null;
            Object data = null;

            while (reader.hasNext()) {
                String name = reader.nextName();
                boolean nameMatched = name != null;

                if (nameMatched) {
                    // The hashCode switch is confirmed by equals checks; a colliding or unknown
                    // name falls through to skipValue below.
                    switch (name.hashCode()) {
                        case 3059181:
                            if (name.equals("code")) {
                                // Moshi's nextString also accepts a JSON number, so both 0 and "0"
                                // parse; text that is not an integer leaves code null.
                                String codeString = reader.nextString();
                                Intrinsics.checkNotNullExpressionValue(codeString, "reader.nextString()");
                                code = StringsKt.toIntOrNull(codeString);
                                continue;
                            }
                            break;
                        case 3076010:
                            if (name.equals("data")) {
                                data = delegate.fromJson(reader);
                                continue;
                            }
                            break;
                        case 954925063:
                            if (name.equals("message")) {
                                message = messageAdapter.fromJson(reader);
                                continue;
                            }
                    }
                }

                reader.skipValue();
            }

            reader.endObject();

            // Only code 0 counts as success. {"code":0} gives a success with message N/A and null
            // data. {"code":"5","message":"bad"} gives an error (5, bad). A missing or non-numeric
            // code gives an error with -1.
            boolean error = code == null || code != 0;

            return (T) (
                error
                    ? new ApiResult.ApiResultError(
                    code == null
                        ? -1
                        : code,
                    message == null ? "N/A" : message
                )
                    : new ApiResult.ApiResultSuccess<>(
                    code,
                    message == null ? "N/A" : message,
                    data
                )
            );
        }

        @Override
        public void toJson(
            JsonWriter writer,
            T value
    ) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw new NotImplementedError("An operation is not implemented: Not yet implemented");
        }
    }
}
