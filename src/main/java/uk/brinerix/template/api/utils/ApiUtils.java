/*
 * Shared networking helpers. One Gson reads and writes snake_case JSON for both responses and
 * error bodies. A lazily built Retrofit client follows the configured base URL. Two small helpers
 * turn failures into Error objects and tokens into header values.
 */
package uk.brinerix.template.api.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import uk.brinerix.template.App;
import uk.brinerix.template.models.dto.Error;
import uk.brinerix.template.utils.LocalConfigUtils;

public class ApiUtils {

    /** "tablet" or "phone", fixed when this class is first used (after App.onCreate). */
    public static String deviceLayout = App.isTablet ? "tablet" : "phone";

    /**
     * A Java field named authToken reads and writes the JSON key auth_token.
     */
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return LocalConfigUtils.getInstance().getBaseUrl();
    }

    /** The Retrofit client for the current base URL, rebuilt when the base URL changes. */
    public static synchronized Retrofit client() {
        // Compared as strings, so a changed base URL in LocalConfigUtils gives a new client on the
        // next call, while clients handed out earlier keep the old URL. The synchronized lock
        // means concurrent callers build at most one client per change.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl())) {
            // The RxJava2 adapter lets service methods return RxJava 2 types, and the converter
            // uses the same GSON as error parsing.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build();
        }
        return retrofit;
    }

    /** The "description" of an HTTP error's JSON body, else the throwable's message. */
    public static Error getErrorFromThrowable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            try {
                // Any failure while reading or parsing the body, such as a missing body or a body
                // that is not JSON, is swallowed and falls through to the message.
                Error error = GSON.fromJson(((HttpException) throwable).response().errorBody().string(), Error.class);
                if (error != null && error.getDescription() != null)
                    return error;
            } catch (Exception ignored) {
                // not a JSON error body
            }
        }
        // Also used for non-HTTP failures such as network errors; the description is null when the
        // throwable has no message.
        return new Error(throwable.getMessage());
    }

    /** The header value that carries an auth token; null (no header) without a token. */
    public static String bearer(String authToken) {
        // For example, "abc" gives "Bearer abc".
        return authToken == null ? null : "Bearer " + authToken;
    }
}
