package com.brightcove.inap_billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brightcove.inap_billing.enums.SkuType;
import com.brightcove.inap_billing.models.AvailableSkuDetails;
import com.brightcove.inap_billing.models.PurchaseItem;
import com.brightcove.inap_billing.states.BillingState;
import com.brightcove.inap_billing.states.PurchaseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the in-app billing library's BillingManager, the app's client of the Play store.
 * The store here is unpaid: it knows no product and ends every purchase flow not OK, unless a test
 * adds a product ({@link #addProduct}) and approves the next purchase ({@link #approveNextPurchase}).
 * These are static, like the store: tests call {@link #reset} before each case.
 */
public class BillingManager {

    public interface OnPurchaseUpdateListener {
        void onPurchaseUpdated(BillingState result, List<PurchaseItem> purchases);
    }

    private static final List<AvailableSkuDetails> products = new ArrayList<>();
    private static final List<PurchaseItem> purchases = new ArrayList<>();
    private static boolean nextPurchaseApproved;

    private final Activity activity;
    private OnPurchaseUpdateListener listener;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    /** Test setting: the store knows this product. */
    public static void addProduct(AvailableSkuDetails details) {
        products.add(details);
    }

    /** Test setting: the next purchase flow of a known product is paid and ends OK. */
    public static void approveNextPurchase() {
        nextPurchaseApproved = true;
    }

    /** The purchases the store made. */
    public static List<PurchaseItem> getPurchases() {
        return purchases;
    }

    public static void reset() {
        products.clear();
        purchases.clear();
        nextPurchaseApproved = false;
    }

    public void setOnPurchaseUpdateListener(OnPurchaseUpdateListener listener) {
        this.listener = listener;
    }

    /** The details of those skus of this type that the store knows. */
    public LiveData<PurchaseResult> getBillingItems(SkuType type, List<String> skus) {
        return new MutableLiveData<>(new PurchaseResult.Success(find(type, skus)));
    }

    /**
     * Runs the store's purchase flow; its end reaches the listener later on the main thread:
     * ITEM_UNAVAILABLE for an unknown product, USER_CANCELED when not approved, else OK with the
     * new purchase.
     */
    public void startPurchaseFlow(SkuType type, String sku) {
        BillingState state = BillingState.ITEM_UNAVAILABLE;
        List<PurchaseItem> made = new ArrayList<>();
        if (!find(type, Collections.singletonList(sku)).isEmpty()) {
            state = nextPurchaseApproved ? BillingState.OK : BillingState.USER_CANCELED;
        }
        if (state == BillingState.OK) {
            nextPurchaseApproved = false;
            made.add(new PurchaseItem(activity.getPackageName(), System.currentTimeMillis(), sku, UUID.randomUUID().toString()));
            purchases.addAll(made);
        }
        BillingState result = state;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPurchaseUpdated(result, made);
            }
        });
    }

    /** Acknowledges a purchase the store made; without it the store would refund it. */
    public void confirmPurchase(PurchaseItem item) {
        if (item != null && purchases.contains(item)) {
            item.setAcknowledged(true);
        }
    }

    private static List<AvailableSkuDetails> find(SkuType type, List<String> skus) {
        List<AvailableSkuDetails> found = new ArrayList<>();
        for (AvailableSkuDetails details : products) {
            if (details.getType().equalsIgnoreCase(type.name()) && skus.contains(details.getProductId())) {
                found.add(details);
            }
        }
        return found;
    }
}
