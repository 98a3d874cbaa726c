package app.network;

import android.content.Context;

import fleet.util.FleetHelper;

import d.c.c.E;
import d.c.c.b.r;
import d.c.c.o;

import h.F;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.L;
import k.P;

public class ApiClient {

    // gson instance used by the retrofit converter
    public static o gson;
    // bearer token to specify authorization header value
    public static String authToken;
    // http client shared by all retrofit services
    public static F httpClient;

    // builds the shared gson instance and the http client with the bearer interceptor
    static {
        r excluder = r.a;
        E longSerializationPolicy = E.DEFAULT;
        d.c.c.h_2 fieldNamingPolicy = d.c.c.h_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();

        int listSize = factories.size() + hierarchyFactories.size() + 3;

        List allFactories = new ArrayList<>(listSize);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);

        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);

        gson = new o(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, true, false, longSerializationPolicy, allFactories);

        F.a_2 httpBuilder = new F.a_2();

        long timeout = 30;

        httpBuilder.y = h.a.e_2.a("timeout", timeout, TimeUnit.SECONDS);
        httpBuilder.z = h.a.e_2.a("timeout", timeout, TimeUnit.SECONDS);
        httpBuilder.A = h.a.e_2.a("timeout", timeout, TimeUnit.SECONDS);

        BearerAuthInterceptor bearerAuthInterceptor = new BearerAuthInterceptor();
        httpBuilder.e.add(bearerAuthInterceptor);

        httpClient = new F(httpBuilder);
    }

    public static <T> T createServiceWithContext(Class<T> serviceClass, Context context) {

        authToken = FleetHelper.getAccessToken(context);

        L.a_2 builder = new L.a_2();
        F client = httpClient;
        P.a(client, "client == null");
        P.a(client, "factory == null");
        builder.b = client;
        builder.a(ApiConstants.BASE_URL);
        d.d.a.a.a.g_2 factory = new d.d.a.a.a.g_2(null);
        P.a(factory, "factory == null");
        builder.e.add(factory);
        o gson = new o();
        k.a.a.a_2 gsonConverterFactory = new k.a.a.a_2(gson);
        P.a(gsonConverterFactory, "factory == null");
        builder.d_5.add(gsonConverterFactory);
        L retrofit = builder.a();
        return retrofit.a(serviceClass);
    }

    public static <T> T createService(Class<T> serviceClass) {

        L.a_2 builder = new L.a_2();
        F client = httpClient;
        P.a(client, "client == null");
        P.a(client, "factory == null");
        builder.b = client;
        builder.a(ApiConstants.BASE_URL);
        d.d.a.a.a.g_2 factory = new d.d.a.a.a.g_2(null);
        P.a(factory, "factory == null");
        builder.e.add(factory);

        if (gson == null) throw new NullPointerException("gson == null");
        k.a.a.a_2 gsonConverterFactory = new k.a.a.a_2(gson);
        P.a(gsonConverterFactory, "factory == null");
        builder.d_5.add(gsonConverterFactory);
        L retrofit = builder.a();
        return retrofit.a(serviceClass);
    }
}
