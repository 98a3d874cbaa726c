/*
 * Adds an Authorization header of "Bearer " plus ApiClient.authToken to each outgoing request,
 * reading the token at request time; a null token gives the text "Bearer null".
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BearerAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String bearerToken = "Bearer " + ApiClient.authToken;
        builder.addHeader("Authorization", bearerToken);
        Request request = builder.build();
        return chain.proceed(request);
    }
}
