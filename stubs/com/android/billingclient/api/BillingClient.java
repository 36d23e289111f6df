// Stand-in for the app store's billing client (no billing library is served here): a store that
// answers unpaid. Nothing is owned and a purchase flow ends unpaid, unless a test's own call of
// buyForTest has made that SKU bought; then the flow reports OK with that purchase, the purchase
// shows in queryPurchases, and consuming it takes it away again.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<String> bought = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The test's own call: the next purchase flow for this SKU is paid. */
    public static void buyForTest(String sku) {
        bought.add(sku);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (owned.containsKey(params.getSku())) {
            listener.onPurchasesUpdated(BillingResponse.ITEM_ALREADY_OWNED, null);
            return BillingResponse.ITEM_ALREADY_OWNED;
        }
        if (!bought.remove(params.getSku())) {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            return BillingResponse.USER_CANCELED;
        }
        Purchase purchase = new Purchase(params.getSku(), params.getSku() + ".token." + (owned.size() + 1));
        owned.put(params.getSku(), purchase);
        listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned.values()));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase.getSku());
                consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken);
                return;
            }
        }
        consumeListener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, purchaseToken);
    }
}
