/*
 * Wraps one Play Billing client, shared through a lazily created singleton, and reports every
 * outcome to a single OnGooglePayResult listener. init must run first: it rebuilds the client,
 * sets the purchase listener and connects, reconnecting after disconnects until RETRY_COUNT is
 * reached. Callers then query product details, pass a chosen ProductDetails to pay, and later
 * consume the purchase token. pay stores the product id and type, and the purchase listener and
 * queryPurchases use them to pick matching purchases. close drops both the client and the
 * listener.
 */
package com.evretra.bls.vip.pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evretra.bls.uilib.base.BaseApplication;
import com.galvenia.common.utils.BLActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class GooglePay {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile GooglePay sGooglePay;

    private OnGooglePayResult mOnGooglePayResult;
    private BillingClient mBillingClient;
    /**
     * True while a connection started by init is pending; onBillingServiceDisconnected reconnects
     * only while it is set, and the end of setup clears it.
     */
    private boolean isStart = false;
    /**
     * Counts disconnects toward RETRY_COUNT.
     */
    private int count = 0;
    /**
     * Set by pay; the purchase listener and queryPurchases report only purchases whose product
     * list contains this id.
     */
    private String mProductId;
    /**
     * Product type used by queryPurchases; pay switches it, and it starts as INAPP.
     */
    private String mProductType = BillingClient.ProductType.INAPP;

    private static final int RETRY_COUNT = 3;

    private GooglePay() {
    }

    public static GooglePay getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (sGooglePay == null) {
            synchronized (GooglePay.class) {
                if (sGooglePay == null) {
                    sGooglePay = new GooglePay();
                }
            }
        }
        return sGooglePay;
    }

    public void init(OnGooglePayResult listener) {
        mOnGooglePayResult = listener;
        // Ends the old client's connection before replacing it, so repeated init calls leave only
        // one connected client.
        if (mBillingClient != null) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
        mBillingClient = BillingClient.newBuilder(BaseApplication.getInstance().getApplicationContext())
                .setListener((billingResult, purchases) -> {
                    //购买结果回调
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An OK result with no purchases sends no callback at all.
                        if (purchases == null || purchases.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < purchases.size(); i++) {
                            Purchase purchase = purchases.get(i);
                            // Only the first purchase that contains mProductId and is PURCHASED is
                            // reported; pending purchases and other products are skipped.
                            if (purchase.getProducts().contains(mProductId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (mOnGooglePayResult != null) {
                                    WaitSysTokenBean tokenBean = new WaitSysTokenBean();
                                    tokenBean.setProductId(mProductId);
                                    tokenBean.setToken(purchase.getPurchaseToken());
                                    mOnGooglePayResult.onSuccess(tokenBean);
                                    return;
                                }
                            }
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        if(mOnGooglePayResult!=null){
                            mOnGooglePayResult.onCancel();
                        }
                    } else  {
                        // Every code other than OK and USER_CANCELED goes to onFailAndUpload as
                        // the raw billing response code, with the product id in the string slot.
                        if (mOnGooglePayResult!=null){
                            mOnGooglePayResult.onFailAndUpload(billingResult.getResponseCode(),mProductId);
                        }
                    }
                })
                .enablePendingPurchases()
                .build();
        if (!mBillingClient.isReady()) {
            // Raised before connecting, so a disconnect during setup triggers a reconnect.
            isStart = true;
            mBillingClient.startConnection(mBillingClientStateListener);
        }
    }

    public void close() {
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        // Both fields are cleared, so init must run again before the next billing call.
        mBillingClient = null;
        mOnGooglePayResult = null;
    }

    public void querySkusDetails(List<String> productIds, boolean isSubs, OnGooglePayQuerySkusResult callback) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (int i = 0; i < productIds.size(); i++) {
            // Every id gets the same product type, chosen by isSubs, and all of them go into one
            // async query.
            QueryProductDetailsParams.Product productT = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIds.get(i))
                    .setProductType(isSubs ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                    .build();
            products.add(productT);
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // An OK result with an empty list is reported like a non-OK code, through
                // onQueryFail.
                if (productDetailsList.isEmpty()) {
                    //回调未有数据
                    callback.onQueryFail();
                } else {
                    List<GoogleSkuDetail> googleDetailList = new ArrayList<>();
                    for (int i = 0; i < productDetailsList.size(); i++) {
                        ProductDetails productDetails = productDetailsList.get(i);
                        //这里要分别区分订阅，通用
                        if (isSubs) {
                            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                            if (offerDetails == null || offerDetails.isEmpty()) {
                                // Subscriptions without offers are skipped, so the success list
                                // can be shorter than productIds, and it can even be empty.
                                continue;
                            }
                            //只显示第一条的价格
                            String formattedPrice = offerDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            GoogleSkuDetail googleSkuDetail = new GoogleSkuDetail();
                            googleSkuDetail.setProductId(productDetails.getProductId());
                            googleSkuDetail.setFormattedPrice(formattedPrice);
                            googleSkuDetail.setSkuDetail(productDetails);
                            googleDetailList.add(googleSkuDetail);
                        } else {
                            // One-time products without offer details are dropped, just like
                            // subscriptions without offers.
                            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                GooglePay.GoogleSkuDetail googleSkuDetail = new GoogleSkuDetail();
                                String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                googleSkuDetail.setProductId(productDetails.getProductId());
                                googleSkuDetail.setFormattedPrice(formattedPrice);
                                googleSkuDetail.setSkuDetail(productDetails);
                                googleDetailList.add(googleSkuDetail);
                            }
                        }
                    }
                    callback.onQuerySuccess(googleDetailList);
                }
            } else {
                callback.onQueryFail();
            }
        });
    }


    public void pay(boolean isSubs, ProductDetails productDetails) {
        // Stored before launch so the purchase listener and queryPurchases can match results to
        // this product.
        mProductId = productDetails.getProductId();
        if (isSubs) {
            mProductType = BillingClient.ProductType.SUBS;
        } else {
            mProductType = BillingClient.ProductType.INAPP;
        }
        List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        if (!isSubs) {
            list.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build());
        } else {
            // A subscription needs an offer token; without offer details onFail(PAY_FAIL) fires
            // and no flow is started.
            if (productDetails.getSubscriptionOfferDetails() == null) {
                if (mOnGooglePayResult != null) {
                    mOnGooglePayResult.onFail(OnFailType.PAY_FAIL, "no offer token");
                }
                return;
            }
            list.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                    .build()
            );
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(list)
                .build();

        // The returned result only says whether the flow could start on the top activity; the
        // purchase outcome comes later through the listener set in init.
        BillingResult billingResult = mBillingClient.launchBillingFlow(BLActivityUtils.getTopActivity(), billingFlowParams);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (mOnGooglePayResult != null) {
                mOnGooglePayResult.onFail(OnFailType.PAY_FAIL, billingResult.getDebugMessage());
            }
        }
    }

    /**
     * 消耗购买的商品，结果不做处理
     */
    public void consumeProduct(String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        // Consuming a one-time purchase lets the same product be bought again.
        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
            }
        });
    }

    /**
     * Finds owned purchases of mProductType and passes those matching mProductId and PURCHASED in
     * one onWaitSynTokens call; if none match, nothing is reported.
     */
    private void queryPurchases() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(mProductType)
                .build();

        mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            if (list.isEmpty()) {
                return;
            }
            List<WaitSysTokenBean> waitSysTokenBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (purchase.getProducts().contains(mProductId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    WaitSysTokenBean bean = new WaitSysTokenBean();
                    bean.setProductId(mProductId);
                    bean.setToken(purchase.getPurchaseToken());
                    waitSysTokenBeans.add(bean);
                }
            }
            if (!waitSysTokenBeans.isEmpty() && mOnGooglePayResult != null) {
                mOnGooglePayResult.onWaitSynTokens(waitSysTokenBeans);
            }
        });
    }

    /**
     * Codes passed to onFail; this class sends SERVICE_DISCONNECTED, PAY_FAIL and
     * BILLING_UNAVAILABLE.
     */
    public interface OnFailType {
        int SERVICE_DISCONNECTED = 100;
        int PRODUCT_UN_AVAILABLE = 101;
        int PAY_FAIL = 102;
        int PRODUCT_QUERY_SKU_DETAIL = 103;
        int BILLING_UNAVAILABLE = 104;
    }

    public interface OnGooglePayResult {
        void onInitComplete();

        /**
         * code:OnFailType中的值
         */
        void onFail(int code, String errorStr);

        /**
         * Receives a raw billing response code, not an OnFailType value.
         */
        void onFailAndUpload(int code, String errorStr);

        void onSuccess(WaitSysTokenBean tokenBean);

        void onCancel();

        /**
         * Receives the matching owned purchases found by queryPurchases.
         */
        void onWaitSynTokens(List<WaitSysTokenBean> list);
    }

    public interface OnGooglePayQuerySkusResult {
        void onQuerySuccess(List<GoogleSkuDetail> skuDetails);

        void onQueryFail();
    }

    /**
     * Pairs a product id and its display price with the ProductDetails that pay needs.
     */
    public static class GoogleSkuDetail {
        private String productId;
        private String formattedPrice;
        private ProductDetails skuDetail;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public void setFormattedPrice(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public ProductDetails getSkuDetail() {
            return skuDetail;
        }

        public void setSkuDetail(ProductDetails skuDetail) {
            this.skuDetail = skuDetail;
        }
    }

    private final BillingClientStateListener mBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Cleared for every response code, so a later disconnect no longer reconnects.
            isStart = false;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mOnGooglePayResult.onInitComplete();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                //当前不可用，包括不支持
                if (mOnGooglePayResult != null) {
                    mOnGooglePayResult.onFail(GooglePay.OnFailType.BILLING_UNAVAILABLE,
                            billingResult.getDebugMessage());
                }
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            //重连
            if (isStart) {
                // Each disconnect while isStart is set starts a new connection. On the third,
                // count reaches 3: a reconnect still starts, then count resets to 0, isStart
                // clears and SERVICE_DISCONNECTED is reported, so later disconnects do not
                // reconnect.
                count++;
                mBillingClient.startConnection(this);
                if (count >= RETRY_COUNT) {
                    count = 0;
                    isStart = false;
                    if (mOnGooglePayResult != null) {
                        mOnGooglePayResult.onFail(GooglePay.OnFailType.SERVICE_DISCONNECTED, "onBillingServiceDisconnected");
                    }
                }
            }
        }
    };

}
