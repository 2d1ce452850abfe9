/*
 * Moshi adapter for SearchHistoryListBean, whose single field result is a nullable list of
 * strings, read from and written to a JSON object under the key result. Each field that is present
 * clears a bit in a mask. If every field appeared, the ordinary constructor is called. Otherwise a
 * cached Kotlin defaults constructor is invoked reflectively with the mask, so absent fields keep
 * their declared defaults.
 */
package com.garrera.guitok.bean;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class SearchHistoryListBeanJsonAdapter extends JsonAdapter<SearchHistoryListBean> {
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> nullableListOfStringAdapter;

    /**
     * Looked up when first needed and reused afterwards; volatile publishes it to other threads.
     */
    private volatile Constructor<SearchHistoryListBean> constructorRef;

    public SearchHistoryListBeanJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("result");
        JsonAdapter<List<String>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Collections.emptySet(), "result");
        this.nullableListOfStringAdapter = listAdapter;
    }

    public SearchHistoryListBean fromJson(JsonReader reader) throws IOException {
        try {
            List<String> local__result = null;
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
                        // There is no null check: an explicit JSON null is accepted, stored as
                        // null and still counts as present, so it overrides any default.
                        local__result = this.nullableListOfStringAdapter.fromJson(reader);
                        local_mask0 &= -2;
                        continue;
                    }
                }
            }
            reader.endObject();
            // Example: {"result":["a","b"]} or {"result":null} leave the mask at -2 and go
            // straight to the constructor; {"other":1} is skipped by the -1 case, the mask stays
            // -1, and the defaults constructor fills result.
            if (local_mask0 == -2) {
                return new SearchHistoryListBean(local__result);
            }
            Constructor<SearchHistoryListBean> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = SearchHistoryListBean.class.getDeclaredConstructor(new Class[] { List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER });
                this.constructorRef = localConstructor;
            }
            SearchHistoryListBean searchHistoryListBean = localConstructor.newInstance(new Object[] { local__result, local_mask0, null });
            return searchHistoryListBean;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, checked reflection exceptions included,
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, SearchHistoryListBean value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("result");
        // The list is written as getResult returns it, null included, so the list adapter decides
        // how null is written.
        this.nullableListOfStringAdapter.toJson(writer, value_.getResult());
        writer.endObject();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(39);
        stringBuilder.append("GeneratedJsonAdapter(").append("SearchHistoryListBean").append(')');
        String str = stringBuilder.toString();
        return str;
    }

    // Rethrows any throwable (including checked reflection exceptions) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
