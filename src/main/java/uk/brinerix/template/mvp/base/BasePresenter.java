/*
 * Shared presenter plumbing: reads the session and translations from private SharedPreferences and
 * collects RxJava subscriptions in a CompositeDisposable so they can be disposed together.
 * Subclasses pass every request to addDisposable and call isSessionExpired in their error
 * handlers, which turns a 401 into a logout. Until loadTranslations has stored a language,
 * loadString returns keys unchanged.
 */
package uk.brinerix.template.mvp.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import uk.brinerix.template.App;
import uk.brinerix.template.R;
import uk.brinerix.template.models.custom.Background;
import uk.brinerix.template.repositories.CmsRepositoryImpl;
import uk.brinerix.template.utils.LocalConfigUtils;

/**
 * Base of the presenters: the session (SharedPreferences "session": auth_token, account_token,
 * profile_token, user_type), the translations (SharedPreferences "translations") and the
 * requests to cancel.
 */
public class BasePresenter {

    private static BasePresenter instance;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static BasePresenter getInstance() {
        if (instance == null)
            instance = new BasePresenter();
        return instance;
    }

    private static SharedPreferences prefs(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Fetches the translations of the app language and saves them; onDone runs on the main thread, also on failure. */
    public void loadTranslations(Runnable onDone) {
        addDisposable(new CmsRepositoryImpl().fetchTranslations(getAppLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translations -> {
                    // clear() before putting drops keys the new language no longer has, so stale
                    // translations do not survive a language change.
                    SharedPreferences.Editor editor = prefs("translations").edit().clear();
                    for (Map.Entry<String, String> entry : translations.entrySet())
                        editor.putString(entry.getKey(), entry.getValue());
                    // apply writes to disk later, but the in-memory preferences already hold the
                    // new values, so loadString calls made from onDone see them.
                    editor.apply();
                    onDone.run();
                }, error -> onDone.run()));
    }

    /** The translation of key, else the key itself. */
    public String loadString(String key) {
        // With the key as default, a missing entry never yields null; for example, key K with no
        // translation is returned as K.
        return prefs("translations").getString(key, key);
    }

    public String getAppLanguage() {
        // Only the language part of the device locale, so en_GB and en_US both fetch the "en"
        // translations.
        return Locale.getDefault().getLanguage();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /** True for an HTTP 401: the session is then cleared and a "session expired" toast shown. */
    public boolean isSessionExpired(Throwable throwable) {
        // Any other failure, including network errors with no HTTP status, returns false and
        // leaves the session intact.
        if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 401)
            return false;
        // Clearing the whole session file removes all tokens at once, so isUserLoggedIn turns
        // false immediately.
        prefs("session").edit().clear().apply();
        // The message's resource string is used as a translation key, so the toast shows its
        // translation when one is stored.
        Toast.makeText(App.getInstance(), loadString(App.getInstance().getString(R.string.session_expired)), Toast.LENGTH_SHORT).show();
        return true;
    }

    public boolean isUserLoggedIn() {
        // Login state is only the presence of an auth token; the account token is not checked.
        return getAuthToken() != null;
    }

    public String getAuthToken() {
        return prefs("session").getString("auth_token", null);
    }

    /** The account token, "" when logged out (the My Stuff lists put it into every next-page URL). */
    public String getAccountToken() {
        return prefs("session").getString("account_token", "");
    }

    public String getUserType() {
        return prefs("session").getString("user_type", null);
    }

    public void addAccountProfileTokens(Bundle bundle) {
        bundle.putString("account_token", getAccountToken());
        bundle.putString("profile_token", prefs("session").getString("profile_token", null));
    }

    /** True when the config has a background image for this device's orientation (vertical on tablets). */
    public boolean isBackgroundImage() {
        Background background = getBackground();
        // Picks the vertical image on tablets and the horizontal one otherwise; a background that
        // has only the other image counts as none.
        return background != null && (App.isTablet ? background.getVerticalImage() : background.getHorizontalImage()) != null;
    }

    public Background getBackground() {
        return LocalConfigUtils.getInstance().getBackground();
    }
}
