package app.network;

import h.B;
import h.J;
import h.O;

public final class BearerAuthInterceptor implements B {
    @Override
    public O a(B.a_2 chain) {
        J.a_2 builder = ((h.a.c.g_2) chain).f.c();
        String bearerToken = "Bearer " + ApiClient.authToken;
        builder.c.a("Authorization", bearerToken);
        J request = builder.a();
        h.a.c.g_2 realChain = (h.a.c.g_2) chain;
        return realChain.a(request, realChain.b, realChain.c, realChain.d_5);
    }
}
