package com.brightcove.inap_billing.extensions;

import androidx.fragment.app.FragmentActivity;

import com.brightcove.inap_billing.BillingManager;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the in-app billing library's Activity extension: gives the block the activity's
 * billing manager, the same one on every call for that activity.
 */
public final class ActivityKt {

    private static final Map<FragmentActivity, BillingManager> managers = new WeakHashMap<>();

    public static void billing(FragmentActivity activity, Function1<? super BillingManager, Unit> block) {
        block.invoke(managers.computeIfAbsent(activity, BillingManager::new));
    }
}
