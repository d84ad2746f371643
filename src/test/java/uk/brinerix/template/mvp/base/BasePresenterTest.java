/*
 * Runs real repository calls against StandInApiServer and checks how BasePresenter classifies the
 * resulting errors. A rejected token counts as session expiry: the user ends up logged out and a
 * toast is shown. An ordinary error body leaves the session in place and exposes its description.
 * Each test starts a fresh server and writes a signed-in session before the call.
 */
package uk.brinerix.template.mvp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.brinerix.template.TestSupport;
import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.repositories.CrmRepositoryImpl;
import uk.brinerix.template.stubs.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private StandInApiServer server;
    /**
     * getInstance hands back a shared presenter, so its session state is whatever the preferences
     * hold when each test runs.
     */
    private final BasePresenter presenter = BasePresenter.getInstance();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serverRejectingTheTokenExpiresTheSession() {
        // Drops the auth token from the server's first account, so the token the test signed in
        // with no longer matches.
        server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().remove("auth_token");
        // ignoreElement().blockingGet() waits for the call and returns its error, or null on
        // success, instead of throwing.
        Throwable error = new CrmRepositoryImpl().getStripeCustomerId(presenter.getAuthToken()).ignoreElement().blockingGet();

        // After the error is classified, the session is gone and the latest toast shows the
        // message key as its text.
        assertTrue(presenter.isSessionExpired(error));
        assertFalse(presenter.isUserLoggedIn());
        assertEquals("MOBILE_APP_SESSION_EXPIRED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorBodyDescriptionIsTheError() {
        // The voucher code FOO draws an error body from the server, an error that has nothing to
        // do with the session.
        Throwable error = new CrmRepositoryImpl().purchaseSubscription(presenter.getAuthToken(), "monthly", "voucher", "FOO", null, null)
                .ignoreElement().blockingGet();

        assertFalse(presenter.isSessionExpired(error));
        assertTrue(presenter.isUserLoggedIn());
        // getErrorFromThrowable turns the HTTP error into an object whose description is the
        // server's own message.
        assertEquals("Voucher FOO is not valid", ApiUtils.getErrorFromThrowable(error).getDescription());
    }
}
