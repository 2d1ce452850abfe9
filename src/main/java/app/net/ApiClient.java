package app.net;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import interceptor.HeaderInterceptor;
import interceptor.ResponseInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the one Retrofit instance the services come from. The base URL is the system property
 * guitok.api.base (runs and tests point it at this machine), else the backend's own address. Images
 * and voice clips come from the media host guitok.media.base, set the same way.
 */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    private final Retrofit retrofit;

    public static String baseUrl() {
        return System.getProperty("guitok.api.base", "https://www.app-backend.example/appapi/");
    }

    public static String mediaBase() {
        return System.getProperty("guitok.media.base", "https://media.app.example/");
    }

    private ApiClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new ResponseInterceptor())
            .addInterceptor(logging)
            .build();
        retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            // Replies resume the caller's coroutine straight from OkHttp's thread; its dispatcher does the rest.
            .callbackExecutor(Runnable::run)
            .addConverterFactory(new UnreadableReplyFactory())
            .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new ResultAdapterFactory()).build()))
            .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** A reply body that can't be read as its ApiResult becomes an error result. */
    static final class UnreadableReplyFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(type) != ApiResult.class) return null;
            Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                try {
                    return next.convert(body);
                } catch (IOException | RuntimeException e) {
                    return new ApiResult.ApiResultError(-1, String.valueOf(e));
                }
            };
        }
    }
}
