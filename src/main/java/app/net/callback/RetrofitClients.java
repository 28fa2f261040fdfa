package app.net.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.talnodex.yemenphonebook.model.AppStartData;
import com.talnodex.yemenphonebook.model.Contact_Search_Response;

import java.lang.reflect.Proxy;

import app.settings.AppConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The directory server's clients. Each request is a POST of an encrypted body to
 * AppConfig.serverUrl + endpoint; a client is built at its first call, from the address set then.
 */
public final class RetrofitClients {

    public interface SearchApi {
        @POST("{endpoint}")
        Call<Contact_Search_Response> searchByNumber(@Path(value = "endpoint", encoded = true) String endpoint, @Body RequestBody body);

        @POST("{endpoint}")
        Call<Contact_Search_Response> searchByName(@Path(value = "endpoint", encoded = true) String endpoint, @Body RequestBody body);

        @POST("{endpoint}")
        Call<Contact_Search_Response> send(@Path(value = "endpoint", encoded = true) String endpoint, @Body RequestBody body);
    }

    public interface DataApi {
        @POST("{endpoint}")
        Call<JsonElement> post(@Path(value = "endpoint", encoded = true) String endpoint, @Body RequestBody body);
    }

    public interface StartDataApi {
        @POST("{endpoint}")
        Call<AppStartData> send(@Path(value = "endpoint", encoded = true) String endpoint, @Body RequestBody body);
    }

    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

    public static final SearchApi api = create(SearchApi.class);
    public static final SearchApi secondaryApi = create(SearchApi.class);
    /** The client a failed search is sent to again. */
    public static final SearchApi tertiaryApi = create(SearchApi.class);
    public static final DataApi primaryApi = create(DataApi.class);
    public static final StartDataApi startDataApi = create(StartDataApi.class);

    private static String builtFor;
    private static Retrofit retrofit;

    private RetrofitClients() {
    }

    /** The Retrofit of the current server address, built when the address is first used. */
    public static synchronized Retrofit retrofit() {
        String url = AppConfig.serverUrl;
        if (retrofit == null || !url.equals(builtFor)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                    .build();
            builtFor = url;
        }
        return retrofit;
    }

    /** A service whose every call goes to the Retrofit of the address set at that moment. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.invoke(retrofit().create(type), args));
    }
}
