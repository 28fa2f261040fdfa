package net;

import com.google.gson.JsonObject;

import app.net.callback.RetrofitClients;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The IP-address lookup client: GET serverUrl + format/ip, answered with a JSON object. */
public final class ApiClient {

    public interface IpLookupApi {
        @GET("{format}/{ip}")
        Call<JsonObject> postJson(@Path("format") String format, @Path("ip") String ip);
    }

    public static final IpLookupApi service = RetrofitClients.create(IpLookupApi.class);

    private ApiClient() {
    }
}
