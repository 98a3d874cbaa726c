/*
 * Builds Retrofit service proxies against ApiConstants.BASE_URL, all sharing one OkHttp client
 * whose interceptor adds a bearer header from the static authToken. createServiceWithContext first
 * refreshes that token from the saved access token and converts JSON with a default Gson.
 * createService keeps whatever token was stored last and uses the shared lenient Gson. Because the
 * token is static and read per request, refreshing it for one service changes it for every service
 * already created.
 */
package app.network;

import android.content.Context;

import fleet.util.FleetHelper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import okhttp3.OkHttpClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // gson instance used by the retrofit converter
    public static Gson gson;
    // bearer token to specify authorization header value
    public static String authToken;
    // http client shared by all retrofit services
    public static OkHttpClient httpClient;

    // builds the shared lenient gson instance and the http client with the bearer interceptor
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.DEFAULT);
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        // The same value applies in seconds to connect, read and write, so each phase may take up
        // to 30 seconds before the call fails.
        long timeout = 30;

        httpBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
        httpBuilder.readTimeout(timeout, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(timeout, TimeUnit.SECONDS);

        BearerAuthInterceptor bearerAuthInterceptor = new BearerAuthInterceptor();
        // Added as an application interceptor, so every request from every service built here
        // carries the Authorization header.
        httpBuilder.addInterceptor(bearerAuthInterceptor);

        httpClient = httpBuilder.build();
    }

    public static <T> T createServiceWithContext(Class<T> serviceClass, Context context) {

        // Stored before the service is built; BearerAuthInterceptor reads it at each request, not
        // when the service is created.
        authToken = FleetHelper.getAccessToken(context);

        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = httpClient;
        Objects.requireNonNull(client, "client == null");
        Objects.requireNonNull(client, "factory == null");
        builder.client(client);
        builder.baseUrl(ApiConstants.BASE_URL);
        RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
        Objects.requireNonNull(factory, "factory == null");
        builder.addCallAdapterFactory(factory);
        // This is a fresh default Gson, so the lenient settings built in the static block don't
        // apply to these services.
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        Objects.requireNonNull(gsonConverterFactory, "factory == null");
        builder.addConverterFactory(gsonConverterFactory);
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public static <T> T createService(Class<T> serviceClass) {

        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = httpClient;
        Objects.requireNonNull(client, "client == null");
        Objects.requireNonNull(client, "factory == null");
        builder.client(client);
        builder.baseUrl(ApiConstants.BASE_URL);
        RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
        Objects.requireNonNull(factory, "factory == null");
        builder.addCallAdapterFactory(factory);

        // The static block sets gson, so this only fails if the field was later reassigned to
        // null.
        if (gson == null) throw new NullPointerException("gson == null");
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        Objects.requireNonNull(gsonConverterFactory, "factory == null");
        builder.addConverterFactory(gsonConverterFactory);
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }
}
