/*
 * Drives PaymentMethodsActivity through its three payment gateways under Robolectric. setUp starts
 * the server and signs in, resets BillingManager and Stripe, decodes PLAN, and launches the
 * activity with the plan as a Parcels extra. Each test then selects gateways, fills fields and
 * confirms, idling the main looper after each action. Outcomes are read from form visibility,
 * field errors, toasts, the server's recorded purchases, the activity's result and finishing
 * state, and logged analytics events.
 */
package uk.brinerix.template.mvp.paymentMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.inap_billing.BillingManager;
import com.brightcove.inap_billing.models.AvailableSkuDetails;
import com.brightcove.inap_billing.models.PurchaseItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardMultilineWidget;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.brinerix.template.R;
import uk.brinerix.template.TestSupport;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse.SubscriptionData;
import uk.brinerix.template.stubs.StandInApiServer;
import uk.brinerix.template.utils.LocalConfigUtils;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsActivityTest {

    /** A plan sold by card, by Google Play (the store product of the plan) and by voucher. */
    private static final String PLAN = "{id: 'plan1', price: '4.99', payment_gateways: [{gateway: 'Stripe', product_id: 'monthly'},"
            + " {gateway: 'Google Play', product_id: 'monthly'}, {gateway: 'Voucher', product_id: 'monthly'}]}";
    /**
     * Adapter positions of the gateway rows, in the order of payment_gateways in PLAN.
     */
    private static final int STRIPE = 0, GOOGLE_PLAY = 1, VOUCHER = 2;

    private StandInApiServer server;
    private Intent intent;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.signIn();
        BillingManager.reset();
        Stripe.reset();
        // The lower-case-with-underscores policy maps payment_gateways and product_id onto the
        // model's camel-case fields. Gson's lenient string parsing accepts PLAN's unquoted keys
        // and single quotes.
        SubscriptionData plan = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(PLAN, SubscriptionData.class);
        intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity.class)
                .putExtra(PaymentMethodsActivity.ARG_DATA, Parcels.wrap(plan));
        activity = Robolectric.buildActivity(PaymentMethodsActivity.class, intent).setup().get();
        // Runs the work setup posted, so the gateway list is bound before tests look up its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGatewaysAndTheSelectedOnesFormOnly() {
        // Stripe starts selected: its form is shown and its name is bold.
        assertEquals("Stripe", gatewayName(STRIPE).getText().toString());
        assertForms(View.VISIBLE, View.GONE, View.GONE);
        assertTrue(isBold(gatewayName(STRIPE)));

        select(VOUCHER);
        assertForms(View.GONE, View.GONE, View.VISIBLE);
        assertTrue(isBold(gatewayName(VOUCHER)));
        assertFalse(isBold(gatewayName(STRIPE)));

        // The store knows no product: the Google Play form stays hidden.
        select(GOOGLE_PLAY);
        assertEquals("Google Play", gatewayName(GOOGLE_PLAY).getText().toString());
        assertForms(View.GONE, View.GONE, View.GONE);
    }

    @Test
    public void showsTheCloseIconAsBackWhenTheConfigAsksForIt() throws Exception {
        // useXAsBack has no setter, so reflection flips it on the shared config instance. The
        // finally block restores it because later activities read that same instance.
        Field useXAsBack = LocalConfigUtils.class.getDeclaredField("useXAsBack");
        useXAsBack.setAccessible(true);
        useXAsBack.setBoolean(LocalConfigUtils.getInstance(), true);
        try {
            // A new activity is built so that its toolbar is set up while the flag is on.
            Activity closable = Robolectric.buildActivity(PaymentMethodsActivity.class, intent).setup().get();
            Drawable icon = ((Toolbar) closable.findViewById(R.id.toolbar)).getNavigationIcon();
            // Robolectric records the resource a drawable came from, which ties the icon to
            // ic_close.
            assertEquals(R.drawable.ic_close, shadowOf(icon).getCreatedFromResId());
        } finally {
            useXAsBack.setBoolean(LocalConfigUtils.getInstance(), false);
        }
    }

    @Test
    public void anIncompleteCardOrABadHolderNameSendsNothing() {
        // With an empty CVC and a valid holder name, confirming still sets the holder-name error
        // key on the field.
        enterCard("4242424242424242", "12/99", "");
        text(R.id.card_holder_name_tiet, "Ann Smith");
        confirm();
        assertEquals("MOBILE_APP_INVALID_CREDIT_CARD_HOLDER_NAME", holderError());

        enterCard("4242424242424242", "12/99", "123");
        // The digit makes the name fail ValidationUtils.isValidName, yet typing alone sets no
        // error; the check waits for confirm.
        text(R.id.card_holder_name_tiet, "A1");
        assertEquals(null, holderError());
        confirm();
        assertEquals("MOBILE_APP_INVALID_CREDIT_CARD_HOLDER_NAME", holderError());
        // Neither attempt reached the server's purchases list.
        assertEquals(0, purchases().size());
    }

    @Test
    public void aRefusedTokenLetsTheUserTryAgainThenTheCardBuysThePlan() {
        // The number is typed with spaces between digit groups.
        enterCard("4242 4242 4242 4242", "12/99", "123");
        // Contains an apostrophe and a hyphen, both allowed by isValidName.
        text(R.id.card_holder_name_tiet, "Ann O'Neil-Smith");
        confirm();
        // After reset, card tokens are refused until allowTokens is called, so the first attempt
        // ends in a toast.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The token service can't be reached", ShadowToast.getTextOfLatestToast());
        assertEquals(0, purchases().size());

        // Confirming again without re-entering anything shows that a refusal leaves the form
        // filled and usable.
        Stripe.allowTokens();
        confirm();
        TestSupport.waitFor(activity::isFinishing);
        JsonObject purchase = purchases().get(0).getAsJsonObject();
        assertEquals("plan1", purchase.get("plan_id").getAsString());
        assertEquals("Stripe", purchase.get("gateway").getAsString());
        // Only the token's prefix is checked, since the rest is generated.
        assertTrue(purchase.get("token").getAsString().startsWith("tok_"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPaidGooglePlayPurchaseIsLoggedConfirmedAndRegistered() {
        // The store must know the plan's product_id "monthly" for the Google Play form to show.
        // The SKU's title, description and price fill that form.
        BillingManager.addProduct(new AvailableSkuDetails("monthly", "subs", "£4.99", null, "GBP", "P1M", "Monthly", "All films"));
        // Without this, the store leaves the purchase unpaid, which is the case
        // anUnpaidStoreBuysNothing covers.
        BillingManager.approveNextPurchase();
        select(GOOGLE_PLAY);
        assertForms(View.GONE, View.VISIBLE, View.GONE);
        assertEquals("Monthly", ((TextView) activity.findViewById(R.id.google_play_title)).getText().toString());
        assertEquals("All films", ((TextView) activity.findViewById(R.id.google_play_description)).getText().toString());
        assertEquals("£4.99", ((TextView) activity.findViewById(R.id.google_play_price)).getText().toString());

        confirm();
        TestSupport.waitFor(() -> purchases().size() == 1);
        // The store purchase must be acknowledged, and its token sent to the server along with the
        // product id.
        PurchaseItem item = BillingManager.getPurchases().get(0);
        assertTrue(item.isAcknowledged());
        JsonObject purchase = purchases().get(0).getAsJsonObject();
        assertEquals("Google Play", purchase.get("gateway").getAsString());
        assertEquals(item.getPurchaseToken(), purchase.get("purchase_token").getAsString());
        assertEquals("monthly", purchase.get("product_id").getAsString());
        // The analytics event carries the plan's price from PLAN, not the store's formatted price.
        Bundle event = FirebaseAnalytics.getInstance(activity).getEvents("subscribe").get(0);
        assertEquals("4.99", event.getString("price"));
        assertEquals("Google Play", event.getString("payment_gateway"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anUnpaidStoreBuysNothing() {
        // No product was added, so the Google Play form stays hidden and confirm must neither buy
        // nor finish.
        select(GOOGLE_PLAY);
        confirm();
        // An extra idle runs any work the purchase flow posts after the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, purchases().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aVoucherIsRequiredAndCheckedByTheServer() {
        select(VOUCHER);
        // An empty voucher is caught locally with a field error before any request is sent.
        confirm();
        assertEquals("required field", ((TextInputLayout) activity.findViewById(R.id.voucher_til)).getError().toString());

        text(R.id.voucher_tiet, "FOO");
        // The server refuses FOO, and the toast shows its error description.
        confirm();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Voucher FOO is not valid", ShadowToast.getTextOfLatestToast());

        text(R.id.voucher_tiet, "FREEMONTH");
        // A code the server accepts finishes the flow, and the code itself is sent as the purchase
        // token.
        confirm();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("FREEMONTH", purchases().get(0).getAsJsonObject().get("token").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Each gateway row's item view is the TextView showing its name. The row must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private TextView gatewayName(int position) {
        RecyclerView list = activity.findViewById(R.id.payment_methods_rv);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void select(int position) {
        gatewayName(position).performClick();
        // Idling applies the rebinding and form visibility changes that the selection causes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bold font is the one selected names get; asset fonts keep their path as family. */
    private static boolean isBold(TextView name) {
        // Reads the font description that Robolectric keeps for the typeface.
        return shadowOf(name.getTypeface()).getFontDescription().getFamilyName().contains("bold");
    }

    private void assertForms(int card, int googlePlay, int voucher) {
        assertEquals(card, activity.findViewById(R.id.credit_card_container_ll).getVisibility());
        assertEquals(googlePlay, activity.findViewById(R.id.google_play_container_ll).getVisibility());
        assertEquals(voucher, activity.findViewById(R.id.voucher_container_ll).getVisibility());
    }

    private void enterCard(String number, String expiry, String cvc) {
        // Children 0 to 2 are taken as the number, expiry and CVC fields in that order, and the
        // casts fail if the widget's children differ.
        CardMultilineWidget widget = activity.findViewById(R.id.card_multiline_widget);
        ((EditText) widget.getChildAt(0)).setText(number);
        ((EditText) widget.getChildAt(1)).setText(expiry);
        ((EditText) widget.getChildAt(2)).setText(cvc);
    }

    private void text(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String holderError() {
        CharSequence error = ((TextInputLayout) activity.findViewById(R.id.card_holder_name_til)).getError();
        // Null when the field shows no error, so tests can assert that no error is shown.
        return error == null ? null : error.toString();
    }

    private void confirm() {
        activity.findViewById(R.id.confirm_purchase_bt).performClick();
        // Idling runs the click's posted work, but server replies still need TestSupport.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray purchases() {
        // The server appends each accepted purchase here, so the array's size counts the purchases
        // made.
        return server.data().getAsJsonArray("purchases");
    }
}
