/*
 * Holds the app's local settings. Gson writes them straight into this singleton's private fields,
 * so each field name must match a key in the JSON. getInstance loads the file lazily on its first
 * call under the class lock, and every later caller shares that object. Because of this,
 * setBaseUrl changes what every later getBaseUrl call sees for the rest of the process.
 */
package uk.brinerix.template.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import uk.brinerix.template.App;
import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.custom.Background;
import uk.brinerix.template.models.custom.OfflineObject;

/**
 * The app's local config, read once from assets/local_config.json.
 */
public class LocalConfigUtils {

    /**
     * Stays null until a load succeeds, so a failed load leaves it null and the next getInstance
     * call tries again.
     */
    private static LocalConfigUtils instance;

    private String baseUrl;
    private OfflineObject offline;
    private boolean useXAsBack;
    /**
     * Any field whose key is absent from the JSON keeps its Java default: null, false or zero.
     */
    private int profileImageWidthPx;
    private int profileImageHeightPx;
    private float profileImageMaxMbs;
    private String myStuffCategoryId;
    private List<String> myStuffAssetTypes;
    private Background background;

    /**
     * synchronized so that two threads cannot both parse the file and end up holding different
     * instances.
     */
    public static synchronized LocalConfigUtils getInstance() {
        if (instance == null) {
            // try-with-resources closes the asset stream even when parsing fails. The bytes are
            // decoded as UTF-8.
            try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("local_config.json"), StandardCharsets.UTF_8)) {
                instance = ApiUtils.GSON.fromJson(reader, LocalConfigUtils.class);
            } catch (IOException e) {
                // Only I/O failures are wrapped here; a malformed file surfaces as Gson's own
                // exception.
                throw new IllegalStateException("local_config.json is missing", e);
            }
        }
        return instance;
    }

    /**
     * The API's base URL, ending with "/". A setting: the README's start and the tests point it at
     * the stand-in server they run.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Mutates the shared instance, so every later reader of getBaseUrl gets the new value.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public OfflineObject getOfflineObject() {
        return offline;
    }

    public boolean useXAsBack() {
        return useXAsBack;
    }

    public int getProfileImageWidthPx() {
        return profileImageWidthPx;
    }

    public int getProfileImageHeightPx() {
        return profileImageHeightPx;
    }

    public float getProfileImageMaxMbs() {
        return profileImageMaxMbs;
    }

    public String getMyStuffCategoryId() {
        return myStuffCategoryId;
    }

    public List<String> getMyStuffAssetTypes() {
        return myStuffAssetTypes;
    }

    public Background getBackground() {
        return background;
    }
}
