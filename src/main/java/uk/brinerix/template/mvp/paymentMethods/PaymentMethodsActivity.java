/*
 * Lets the user pay for a subscription plan, received through the intent extras, by card through
 * Stripe, by Google Play billing or by voucher. onCreate fills the gateway list from the plan and
 * selects entry 0, which shows that gateway's form. The confirm button runs handlePurchaseClick,
 * which branches on the lowercased gateway name. Card payments go presenter.getStripeCustomerId,
 * then onStripeCustomerId, then getToken, then presenter.performPurchase; Play payments go
 * startPurchaseFlow, then onPurchaseUpdated, then performPurchase. The canClickAgain flag blocks a
 * second submission until a failure path or a validation error sets it back to true.
 */
package uk.brinerix.template.mvp.paymentMethods;

import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brightcove.inap_billing.BillingManager;
import com.brightcove.inap_billing.enums.SkuType;
import com.brightcove.inap_billing.extensions.ActivityKt;
import com.brightcove.inap_billing.models.AvailableSkuDetails;
import com.brightcove.inap_billing.models.PurchaseItem;
import com.brightcove.inap_billing.states.BillingState;
import com.brightcove.inap_billing.states.PurchaseResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.parceler.Parcels;

import uk.brinerix.template.App;
import uk.brinerix.template.R;
import uk.brinerix.template.adapters.PaymentGatewaysAdapter;
import uk.brinerix.template.databinding.ActivityPaymentMethodsBinding;
import uk.brinerix.template.models.custom.AvailablePurchase;
import uk.brinerix.template.models.custom.RandomString;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse;
import uk.brinerix.template.models.dto.Contents;
import uk.brinerix.template.models.dto.Error;
import uk.brinerix.template.models.dto.StripeCustomerIdResponse;
import uk.brinerix.template.models.dto.SuccessResponse;
import uk.brinerix.template.mvp.base.BaseActivity;
import uk.brinerix.template.repositories.CrmRepositoryImpl;
import uk.brinerix.template.utils.AppUtils;
import uk.brinerix.template.utils.ImageUtils;
import uk.brinerix.template.utils.LocalConfigUtils;
import uk.brinerix.template.utils.ValidationUtils;

public class PaymentMethodsActivity extends BaseActivity implements PaymentMethodsView, View.OnClickListener, PaymentGatewaysAdapter.OnPaymentMethodClickedListener, TextWatcher, BillingManager.OnPurchaseUpdateListener {

    private static final int RESPONSE_CODE = 10;
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final String INAPP_PURCHASE = "inapp";
    public static final String SUBSCRIPTION = "subs";
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final String GATEWAY_STRIPE = "stripe";
    public static final String GATEWAY_GOOGLE_PLAY = "google play";
    public static final String GATEWAY_VOUCHER = "voucher";
    public static final String ARG_ASSET = "ARG_ASSET";
    public static final String ARG_DATA = "ARG_DATA";
    public static final String BILLING_PACKAGE = "com.android.vending";
    public static final String BILLING_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String DETAILS_LIST = "DETAILS_LIST";
    public static final String ITEM_ID_LIST = "ITEM_ID_LIST";

    private ActivityPaymentMethodsBinding binding;

    private PaymentMethodsPresenter presenter;

    private PaymentGatewaysAdapter paymentGatewaysAdapter;

    private AvailableSubscriptionsResponse.SubscriptionData subscriptionPlan;
    /**
     * Index into subscriptionPlan.getPaymentGateways(); every gateway lookup in the form, purchase
     * and analytics code reads it, and onPaymentMethodSelected writes it.
     */
    private int selectedPaymentGateway = 0;

    private Contents content;
    /**
     * Cleared when a purchase starts and set back only by validation failures, onError, Stripe
     * token errors and the Play branch, so repeated taps cannot send a second request while one is
     * pending.
     */
    private boolean canClickAgain = true;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Alphabet handed to RandomString in getPayload, filled by the static block below.
     */
    private static final char[] symbols = new char[36];

    static {
        // Slots 0 to 9 get the digits, and slots 10 to 35 get the lowercase letters: for example,
        // idx 10 gives 'a' + 0 = 'a', and idx 35 gives 'a' + 25 = 'z'.
        for (int idx = 0; idx < 10; ++idx)
            symbols[idx] = (char) ('0' + idx);
        for (int idx = 10; idx < 36; ++idx)
            symbols[idx] = (char) ('a' + idx - 10);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(App.isTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The presenter reports back through the PaymentMethodsView methods of this activity, such
        // as onError, onStripeCustomerId and onSubscriptionSuccess.
        presenter = new PaymentMethodsPresenter(this, new CrmRepositoryImpl());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods);
        binding.confirmPurchaseBt.setOnClickListener(this);
        binding.confirmPurchaseBt.setText(presenter.loadString(getString(R.string.confirm)));

        setupActionBar(binding.getRoot().findViewById(R.id.toolbar));
        if (LocalConfigUtils.getInstance().useXAsBack())
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras are Parceler-wrapped. The plan read from ARG_DATA supplies the gateway
            // list that the adapter and every later lookup use.
            content = Parcels.unwrap(bundle.getParcelable(ARG_ASSET));
            subscriptionPlan = Parcels.unwrap(bundle.getParcelable(ARG_DATA));
        }

        binding.paymentMethodsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        paymentGatewaysAdapter = new PaymentGatewaysAdapter(this);
        paymentGatewaysAdapter.setItems(subscriptionPlan.getPaymentGateways());
        binding.paymentMethodsRv.setAdapter(paymentGatewaysAdapter);
        // Selects the first gateway at start-up, so its form is the one shown before the user taps
        // anything.
        onPaymentMethodSelected(selectedPaymentGateway);

        binding.cardHolderNameTil.setHint(presenter.loadString(getString(R.string.credit_card_holder_name)));
        binding.voucherTil.setHint(presenter.loadString(getString(R.string.voucher_placeholder)));

        // Removing before adding means this activity is registered as a watcher only once per
        // field, even if this code runs again.
        binding.voucherTiet.removeTextChangedListener(this);
        binding.voucherTiet.addTextChangedListener(this);
        binding.voucherTiet.setContentDescription(presenter.loadString(getString(R.string.voucher_placeholder)));

        binding.cardHolderNameTiet.removeTextChangedListener(this);
        binding.cardHolderNameTiet.addTextChangedListener(this);
        binding.cardHolderNameTiet.setContentDescription(presenter.loadString(getString(R.string.credit_card_holder_name)));

        // The presenter decides between an image and a plain colour. App.isTablet picks which
        // image URL to load, and the colour string goes through Color.parseColor.
        if (presenter.isBackgroundImage()) {

            if (App.isTablet)
                ImageUtils.setImage(binding.backgroundLayout.backgroundIv, presenter.getBackground().getVerticalImage().getUrlVertical(), false);
            else
                ImageUtils.setImage(binding.backgroundLayout.backgroundIv, presenter.getBackground().getHorizontalImage().getUrlHorizontal(), false);

        } else {

            binding.paymentMethodsRl.setBackgroundColor(Color.parseColor(presenter.getBackground().getBackgroundColor()));
        }

        // The Kotlin billing extension hands over a BillingManager, possibly null. Each lambda
        // returns Unit.INSTANCE because the Kotlin function type expects a Unit result.
        ActivityKt.billing(this, (billingManager) -> {
            if (billingManager != null) {
                // Registering the listener here is what routes Play purchase results to
                // onPurchaseUpdated.
                billingManager.setOnPurchaseUpdateListener(this);

                // populate views with the first Play Store subscription plan only
                List<String> mSkuList = new ArrayList<>();
                mSkuList.add(subscriptionPlan.getPaymentGateways().get(0).getProductId());
                // The LiveData is observed with this activity as lifecycle owner, so updates stop
                // with it. Only a Success holding at least one SKU detail fills the Play views;
                // other results are ignored.
                billingManager.getBillingItems(SkuType.SUBS, mSkuList).observe(PaymentMethodsActivity.this, new Observer<PurchaseResult>() {
                    @Override
                    public void onChanged(@Nullable PurchaseResult purchaseResult) {
                        if (purchaseResult instanceof PurchaseResult.Success) {
                            PurchaseResult.Success success = ((PurchaseResult.Success) purchaseResult);
                            if (!success.getAvailableSkuDetails().isEmpty()) {
                                AvailableSkuDetails details = success.getAvailableSkuDetails().get(0);

                                AvailablePurchase availablePurchase = new AvailablePurchase(details.getProductId(), details.getType(), details.getPrice(), details.getIntroductoryPrice(), details.getPriceCurrencyCode(), details.getSubscriptionPeriod(), details.getTitle(), details.getDescription());

                                onPurchaseInfoAvailable(availablePurchase);
                            }
                        }
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void displayLoading(boolean show) {

        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        binding.loadingContainer.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Error error) {

        String description = error.getDescription();
        // Without a connection, the server's description is replaced by the localised no-internet
        // text.
        if (!AppUtils.hasInternet()) {

            description = presenter.loadString(getString(R.string.no_internet));
        }
        Toast.makeText(this, description, Toast.LENGTH_SHORT).show();

        // Re-enables the confirm button so the user can retry after any presenter failure.
        canClickAgain = true;
    }

    @Override
    public void onSubscriptionSuccess(SuccessResponse response, PurchaseItem purchaseItem) {
        // Confirms the purchase item with the billing manager, when one is available, before
        // closing. The item is the one passed in from the presenter.
        ActivityKt.billing(this, (billingManager) -> {
            if (billingManager != null) {
                billingManager.confirmPurchase(purchaseItem);
            }
            return Unit.INSTANCE;
        });

        Toast.makeText(this, response.getDescription(), Toast.LENGTH_SHORT).show();

        // RESULT_OK tells the calling screen that the subscription went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so the localised title is applied again each time the screen returns to
        // the foreground.
        setTitle(presenter.loadString(getString(R.string.select_payment_method)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the confirm button is wired to this listener in onCreate. Any other view id
            // falls to the placeholder toast below.
            case R.id.confirm_purchase_bt: {

                handlePurchaseClick();

                break;

            } default: {

                Toast.makeText(this, "todo: action click on " + PaymentMethodsActivity.class.getSimpleName(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private void handlePurchaseClick() {
        if (!canClickAgain)
            return;

        canClickAgain = false;

        // Lowercasing lets server names such as "Stripe" or "Google Play" match the lowercase
        // constants.
        String gateway = subscriptionPlan.getPaymentGateways().get(selectedPaymentGateway).getGateway().toLowerCase();
        switch (gateway) {

            case GATEWAY_STRIPE: {

                Card card = binding.cardMultilineWidget.getCard();
                // A null card, a card failing validateCard, or a holder name rejected by
                // ValidationUtils.isValidName all show the same holder-name error and re-enable
                // the button.
                if ((card == null) || (!card.validateCard()) || (!ValidationUtils.isValidName(binding.cardHolderNameTiet.getText().toString()))) {
                    binding.cardHolderNameTil.setError(presenter.loadString(getResources().getString(R.string.invalid_credit_card_holder_name)));
                    canClickAgain = true;

                } else {
                    binding.cardHolderNameTil.setErrorEnabled(false);
                    // The holder name typed by the user is attached to the card before the
                    // presenter fetches the Stripe customer data, and that data comes back in
                    // onStripeCustomerId.
                    card.setName(binding.cardHolderNameTiet.getText().toString());
                    presenter.getStripeCustomerId(card);
                }

                break;

            } case GATEWAY_GOOGLE_PLAY: {

                // The SKU comes from the first gateway entry, the same product queried for display
                // in onCreate and onPaymentMethodSelected.
                AvailableSubscriptionsResponse.PaymentGateways paymentGateway = subscriptionPlan.getPaymentGateways().get(0);
                String sku = paymentGateway.getProductId();
                purchaseItem(sku);
                // Re-enabled at once because the Play purchase flow runs on its own, and its
                // outcome arrives later in onPurchaseUpdated.
                canClickAgain = true;

                break;

            } case GATEWAY_VOUCHER: {

                // An empty voucher code stops here with an error. Otherwise the code itself is
                // sent as the payment token, with no PurchaseItem.
                if (binding.voucherTiet.getText().toString().isEmpty()) {
                    binding.voucherTil.setError("required field");
                    canClickAgain = true;
                } else {
                    presenter.performPurchase(subscriptionPlan, selectedPaymentGateway, binding.voucherTiet.getText().toString(), null);
                }

                break;
            }
        }
    }

    private void getToken(Card card, String stripeKey) {

        // The publishable key comes from the server response, not from local config, so the client
        // is built anew for each token request.
        Stripe stripe = new Stripe(this, stripeKey);
        stripe.createToken(card, new TokenCallback() {

            @Override
            public void onSuccess(Token token) {

                // Only the token id goes to the presenter; the card details themselves are not
                // passed on. The button stays disabled until onError or onSubscriptionSuccess.
                presenter.performPurchase(subscriptionPlan, selectedPaymentGateway, token.getId(), null);
            }

            @Override
            public void onError(Exception error) {

                Toast.makeText(PaymentMethodsActivity.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                canClickAgain = true;
            }
        });
    }

    @Override
    public void onStripeCustomerId(StripeCustomerIdResponse stripeCustomerIdResponse, Card card) {

        // Second step of the card flow: the customer response supplies the key that getToken uses
        // for tokenising the same card.
        getToken(card, stripeCustomerIdResponse.getData().getStripeKey());
    }

    @Override
    public void onPaymentMethodSelected(int position) {
        selectedPaymentGateway = position;
        // Hides the keyboard so a field of the old form does not keep it open once that form is
        // hidden.
        hideKeyboard();
        paymentGatewaysAdapter.selectPaymentGateway(position);

        // Every form is hidden first, and then only the one matching the selected gateway is shown
        // again by the switch below.
        hideForms(binding.contentContainerLl);

        String gateway = subscriptionPlan.getPaymentGateways().get(selectedPaymentGateway).getGateway().toLowerCase();
        switch (gateway) {

            case (GATEWAY_STRIPE): {

                binding.creditCardContainerLl.setVisibility(View.VISIBLE);

                break;

            } case (GATEWAY_GOOGLE_PLAY): {

                // The Play form is not shown directly. It appears only when SKU details arrive and
                // onPurchaseInfoAvailable makes the container visible.
                ActivityKt.billing(this, (billingManager) -> {
                    if (billingManager != null) {

                        // populate views with the first Play Store subscription plan only
                        List<String> mSkuList = new ArrayList<>();
                        mSkuList.add(subscriptionPlan.getPaymentGateways().get(0).getProductId());
                        billingManager.getBillingItems(SkuType.SUBS, mSkuList).observe(PaymentMethodsActivity.this, new Observer<PurchaseResult>() {
                            @Override
                            public void onChanged(@Nullable PurchaseResult purchaseResult) {
                                if (purchaseResult instanceof PurchaseResult.Success) {
                                    PurchaseResult.Success success = ((PurchaseResult.Success) purchaseResult);
                                    if (!success.getAvailableSkuDetails().isEmpty()) {
                                        AvailableSkuDetails details = success.getAvailableSkuDetails().get(0);

                                        AvailablePurchase availablePurchase = new AvailablePurchase(details.getProductId(), details.getType(), details.getPrice(), details.getIntroductoryPrice(), details.getPriceCurrencyCode(), details.getSubscriptionPeriod(), details.getTitle(), details.getDescription());

                                        onPurchaseInfoAvailable(availablePurchase);
                                    }
                                }
                            }
                        });

                    }
                    return Unit.INSTANCE;
                });
                break;

            } case (GATEWAY_VOUCHER): {

                binding.voucherContainerLl.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    private String getPayload() {
        RandomString randomString = new RandomString(symbols, 36);
        return randomString.nextString();
    }

    private void purchaseItem(String mSku) {
        ActivityKt.billing(this, (billingManager) -> {
            if (billingManager != null) {
                billingManager.startPurchaseFlow(SkuType.SUBS, mSku);
            }
            return Unit.INSTANCE;
        });
    }

    private void hideForms(LinearLayout llHolder) {

        clearErrorText();
        // Relies on each gateway form being a direct child of the container, so hiding every child
        // hides all forms.
        for (int i = 0; i < llHolder.getChildCount(); i++) {
            llHolder.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        // With nothing focused there is no window token to use, and the keyboard is left alone.
        View view = this.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if((view != null) && (imm != null)) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setTextStyle(TextView textView, boolean isSelected) {
        AssetManager assetManager = textView.getContext().getAssets();
        // Picks the bold or the normal font path from string resources and builds a new Typeface
        // from assets on every call.
        Typeface font = Typeface.createFromAsset(assetManager, (isSelected) ? textView.getContext().getString(R.string.font_path_bold) : textView.getContext().getString(R.string.font_path_normal));
        textView.setTypeface(font);
    }

    // ----- TEXT WATCHERS

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any edit in the voucher or holder-name field clears the errors of both fields.
        clearErrorText();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // empty
    }

    private void clearErrorText() {

        // Disabling error display removes the message and the space reserved for it.
        binding.cardHolderNameTil.setErrorEnabled(false);
        binding.voucherTil.setErrorEnabled(false);
    }

    private void onPurchaseInfoAvailable(AvailablePurchase availablePurchase) {
        // Shows the Play form and fills it with the title, description and formatted price from
        // the first SKU detail.
        binding.googlePlayContainerLl.setVisibility(View.VISIBLE);
        binding.googlePlayTitle.setText(availablePurchase.getTitle());
        binding.googlePlayDescription.setText(availablePurchase.getDescription());
        binding.googlePlayPrice.setText(availablePurchase.getPrice());
    }

    @Override
    public void onPurchaseUpdated(BillingState result, List<PurchaseItem> purchases) {
        // Only OK with a non-empty purchase list is handled. Any other billing state leaves the
        // screen as it is, so the user can try again.
        if (result != null) {
            switch (result) {
                case OK: {
                    if (purchases != null && !purchases.isEmpty()) {
                        // Only the first purchase is processed; its package name and purchase time
                        // feed the analytics event.
                        PurchaseItem itemProcessed = purchases.get(0);

                        Bundle params = new Bundle();
                        params.putString("package_name", itemProcessed.getPackageName());
                        params.putLong("start_date", itemProcessed.getPurchaseTime());
                        params.putString("price", subscriptionPlan.getPrice());
                        // The gateway name is taken as stored, without lowercasing, from the entry
                        // at selectedPaymentGateway.
                        params.putString("payment_gateway", subscriptionPlan.getPaymentGateways().get(selectedPaymentGateway).getGateway());

                        params.putString("user_type", presenter.getUserType());

                        // The presenter adds its own profile entries to the same bundle before the
                        // "subscribe" event is logged.
                        presenter.addAccountProfileTokens(params);

                        mFirebaseAnalytics.logEvent("subscribe", params);

                        ActivityKt.billing(PaymentMethodsActivity.this, (billingManager) -> {
                            if (billingManager != null) {
                                billingManager.confirmPurchase(itemProcessed);
                            }
                            return Unit.INSTANCE;
                        });

                        if (itemProcessed != null) {
                            // An empty token tells the call apart from the card and voucher paths,
                            // and the PurchaseItem carries the Play purchase instead.
                            presenter.performPurchase(subscriptionPlan, selectedPaymentGateway, "", itemProcessed);
                        }
                        // The screen closes with RESULT_OK right after performPurchase is sent,
                        // without waiting for the server's reply.
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                }
            }
        }
    }
}
