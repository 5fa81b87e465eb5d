/*
 * Wraps the Play Billing client in a process-wide singleton that connects to the billing service,
 * looks up product prices, launches purchase flows and reports outcomes through the one
 * OnGooglePayResult set by init. init has to run first: it replaces any earlier client, installs
 * the purchase listener and starts the connection. When setup succeeds, the setup callback reports
 * onInitComplete and then asks for purchases the user already owns. querySkusDetails, payProduct,
 * pay and consumeProduct all use the client that init built. pay and payProduct record the product
 * id and type that the purchase listener and queryPurchases later match against. close ends the
 * connection and drops the callback, so init must run again before further use.
 */
package com.evretra.bls.uilib.utils.pay.google;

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
     * Double-checked locking on the class, together with the volatile field, creates exactly one
     * instance even when the first calls come from several threads.
     */
    public static GooglePay getInstance(){
        if ( sGooglePay == null ){
            synchronized (GooglePay.class){
                if ( sGooglePay == null ){
                    sGooglePay = new GooglePay();
                }
            }
        }

        return sGooglePay;
    }

    /**
     * Number of service disconnects tolerated during one connection attempt before
     * SERVICE_DISCONNECTED is reported.
     */
    private static final int RETRY_COUNT = 3;
    private static volatile GooglePay sGooglePay;
    /**
     * Codes passed as the type argument of onFail. Raw billing response codes go to
     * onFailAndUpload instead.
     */
    public interface OnFailType{
        //初始化
        int SERVICE_DISCONNECTED = 100;
        //商品不可用
        int PRODUCT_UN_AVAILABLE = 101;
        //支付失败的回调
        int PAY_FAIL = 102;
        //商品查询的回调
        int PRODUCT_QUERY_SKU_DETAIL = 103;
        //支付不可用
        int BILLING_UNAVAILABLE = 104;
    }

    private BillingClient mBillingClient;
    /**
     * Set while a connection attempt started by init is still open. Disconnects trigger a
     * reconnect only while this is true.
     */
    private boolean isStart = false;
    /**
     * Disconnects seen during the current connection attempt, compared against RETRY_COUNT.
     */
    private int count = 0;
    private OnGooglePayResult mOnGooglePayResult;
    /**
     * Product type used by queryPurchases. It starts as in-app and is overwritten by pay and
     * payProduct.
     */
    private String mProductType = BillingClient.ProductType.INAPP;
    /**
     * Id of the product last handed to pay or payProduct. Purchase updates and owned-purchase
     * queries only react to purchases that contain this id.
     */
    private String mProductId;

    private GooglePay(){

    }

    /**
     * Any old client is ended before a new one is built, so only one connection and one purchase
     * listener stay active. The client is built from the application context.
     */
    public void init(OnGooglePayResult mResult){
        mOnGooglePayResult = mResult;
        if (mBillingClient != null) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
        mBillingClient = BillingClient.newBuilder(BaseApplication.getInstance().getApplicationContext())
                .setListener((billingResult, purchases) -> {
                    // On OK, the first purchase whose products include mProductId decides the
                    // outcome. PURCHASED yields onSuccess with the id and token, and any other
                    // state yields onCancel. Purchases for other products are skipped, and if none
                    // match, no callback fires.
                    if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        if ( purchases != null && !purchases.isEmpty()){
                            for (int i = 0; i < purchases.size(); i++){
                                Purchase purchase = purchases.get(i);
                                if (purchase.getProducts().contains(mProductId)){
                                    //查询到想要的商品的交易
                                    if ( mOnGooglePayResult != null ){
                                        //支付成功 or 撤销
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                                            WaitSysTokenBean mSysTokenBean = new WaitSysTokenBean();
                                            mSysTokenBean.setProductId(mProductId);
                                            mSysTokenBean.setToken(purchase.getPurchaseToken());
                                            mOnGooglePayResult.onSuccess(mSysTokenBean);
                                        }
                                        else {
                                            mOnGooglePayResult.onCancel();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    else if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                        if ( mOnGooglePayResult != null ){
                            mOnGooglePayResult.onCancel();
                        }
                    }else {
                        if ( mOnGooglePayResult != null ){
                            mOnGooglePayResult.onFailAndUpload(billingResult.getResponseCode(), mProductId);
                        }

                    }
                })
                .enablePendingPurchases()
                .build();
        // isStart is set before startConnection, so a disconnect during this attempt is retried by
        // the state listener.
        if (!mBillingClient.isReady()){
            isStart = true;
            mBillingClient.startConnection(mBillingClientStateListener);
        }
    }


    public void close() {
        if (mBillingClient != null){
            mBillingClient.endConnection();
        }
        mBillingClient = null;
        mOnGooglePayResult = null;
    }

    /**
     * 查询商品详情
     * @param productIds 交易的产品列表
     * @param isSub 是不是订阅
     * @param mResult 查询结果的回调
     */
    public void querySkusDetails(List<String> productIds, boolean isSub, OnGooglePayQuerySkusResult mResult) {
        // One Product entry per id, and all of them share the type chosen by isSub.
        List<QueryProductDetailsParams.Product> mProductList = new ArrayList<>();
        for (int i = 0; i < productIds.size(); i++){
            mProductList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIds.get(i))
                    .setProductType(isSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(mProductList)
                .build();
        // The result arrives later through mResult. An empty product list counts as a failure.
        // Otherwise only products that have an offer are turned into GoogleSkuDetail, so success
        // can carry fewer entries than ids asked for, or none at all.
        mBillingClient.queryProductDetailsAsync(params, (billingResult, products) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (!products.isEmpty()) {
                    List<GoogleSkuDetail> skuList = new ArrayList<>();
                    for (int i = 0; i < products.size(); i++) {
                        ProductDetails details = products.get(i);
                        if ( isSub){
                            List<ProductDetails.SubscriptionOfferDetails> mList = details.getSubscriptionOfferDetails();
                            if ( mList != null && !mList.isEmpty()){
                                // For a subscription, the price shown is that of the first pricing
                                // phase of the first offer, so an introductory phase listed first
                                // supplies the price.
                                ProductDetails.PricingPhases mPricingPhases = mList.get(0).getPricingPhases();
                                String price = mPricingPhases.getPricingPhaseList().get(0).getFormattedPrice();
                                GoogleSkuDetail mSkuDetail = new GoogleSkuDetail();
                                mSkuDetail.setProductId(details.getProductId());
                                mSkuDetail.setFormattedPrice(price);
                                mSkuDetail.setSkuDetail(details);
                                skuList.add(mSkuDetail);
                            }
                        }
                        else {
                            // For a one-time product, the price comes from its single purchase
                            // offer. A product without that offer is left out.
                            ProductDetails.OneTimePurchaseOfferDetails mDetails = details.getOneTimePurchaseOfferDetails();
                            if ( mDetails != null ){
                                String price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                GoogleSkuDetail mSkuDetail = new GoogleSkuDetail();
                                mSkuDetail.setProductId(details.getProductId());
                                mSkuDetail.setSkuDetail(details);
                                mSkuDetail.setFormattedPrice(price);
                                skuList.add(mSkuDetail);
                            }
                        }
                    }
                    mResult.onQuerySuccess(skuList);
                }
                else {
                    mResult.onQueryFail();
                }
            }
            else {
                mResult.onQueryFail();
            }
        });
    }

    /**
     * 支付商品
     * @param productId 支付商品的id
     */
    public void payProduct(String productId) {
        // The id and type are recorded before the lookup, so the purchase listener built in init
        // matches the purchase this flow produces.
        mProductId = productId;
        mProductType = BillingClient.ProductType.INAPP;
        List<String> productIds = new ArrayList<>();
        productIds.add(productId);
        // Looks up the single product first, then starts the flow with the first detail returned.
        querySkusDetails(productIds, false, new OnGooglePayQuerySkusResult() {
            @Override
            public void onQuerySuccess(List<GoogleSkuDetail> skuList) {
                List<BillingFlowParams.ProductDetailsParams> mParamsList = new ArrayList<>();
                mParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuList.get(0).getSkuDetail())
                        .build());
                BillingFlowParams mFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(mParamsList)
                        .build();
                // launchBillingFlow needs an activity, so the current top activity is used. A
                // non-OK result here means only that the flow could not start, and it is reported
                // as PAY_FAIL. The real purchase outcome arrives through the listener set in init.
                BillingResult mBillingResult = mBillingClient.launchBillingFlow(BLActivityUtils.getTopActivity(), mFlowParams);
                if (mBillingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
                    if ( mOnGooglePayResult != null ){
                        mOnGooglePayResult.onFail(OnFailType.PAY_FAIL, mBillingResult.getDebugMessage());
                    }
                }
            }

            @Override
            public void onQueryFail() {
                // A failed lookup is reported as PRODUCT_QUERY_SKU_DETAIL with an empty message.
                mOnGooglePayResult.onFail(OnFailType.PRODUCT_QUERY_SKU_DETAIL, "");
            }
        });
    }

    /**
     * Buys with details already fetched through querySkusDetails, so no extra lookup is made here.
     */
    public void pay(boolean isSubs, ProductDetails skuDetail) {
        mProductId = skuDetail.getProductId();
        String productOfferToken = null;
        if ( isSubs ){
            mProductType = BillingClient.ProductType.SUBS;
        }else {
            mProductType = BillingClient.ProductType.INAPP;
        }
        List<BillingFlowParams.ProductDetailsParams> mParamsList = new ArrayList<>();
        if ( isSubs){
            // A subscription flow needs an offer token, and the first offer's token is used. With
            // no offer list, PAY_FAIL "no offer token" is reported and no flow starts.
            List<ProductDetails.SubscriptionOfferDetails> mList = skuDetail.getSubscriptionOfferDetails();
            if (mList != null){
                productOfferToken = mList.get(0).getOfferToken();
            }
            else {
                if ( mOnGooglePayResult != null ){
                    mOnGooglePayResult.onFail(OnFailType.PAY_FAIL, "no offer token");
                }
                return;
            }

            mParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetail)
                    .setOfferToken(productOfferToken)
                    .build());
        }
        else {
            // In-app products are bought without an offer token.
            mParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetail)
                    .build());
        }

        BillingFlowParams mFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(mParamsList)
                .build();
        BillingResult mBillingResult = mBillingClient.launchBillingFlow(BLActivityUtils.getTopActivity(), mFlowParams);
        if (mBillingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
            if ( mOnGooglePayResult != null ){
                mOnGooglePayResult.onFail(OnFailType.PAY_FAIL, mBillingResult.getDebugMessage());
            }

        }
    }

    /**
     * Consumes the purchase for this token asynchronously. The listener body is empty, so neither
     * success nor failure reaches OnGooglePayResult.
     */
    public void consumeProduct(String purchaseToken) {
        ConsumeParams mConsumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        mBillingClient.consumeAsync(mConsumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String token) {
            }
        });
    }

    /**
     * One listener is shared by the first connection attempt and every reconnect.
     */
    private final BillingClientStateListener mBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Cleared on every setup result, so disconnects after setup finishes no longer trigger
            // reconnects.
            isStart = false;
            if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                //构建完成的回调
                mOnGooglePayResult.onInitComplete();
                // After a successful connection, purchases already owned for the current id and
                // type are looked up and reported through onWaitSynTokens.
                queryPurchases();
            }
            else if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE){
                //支付不可用
                if ( mOnGooglePayResult != null ){
                    mOnGooglePayResult.onFail(OnFailType.BILLING_UNAVAILABLE, billingResult.getDebugMessage());
                }
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Trace: the first two disconnects raise count to 1 and 2 and reconnect. The third
            // raises it to 3, reconnects once more, then resets count to 0, clears isStart and
            // reports SERVICE_DISCONNECTED. Disconnects after that are ignored until init runs
            // again.
            if ( isStart){
                count++;
                mBillingClient.startConnection(this);

                if ( count >= RETRY_COUNT ){
                    count = 0;
                    isStart = false;
                    if ( mOnGooglePayResult != null ){
                        mOnGooglePayResult.onFail(OnFailType.SERVICE_DISCONNECTED, "onBillingServiceDisconnected");
                    }
                }
            }
        }
    };

    /**
     * Uses the mProductType and mProductId current when setup finishes. It collects the tokens of
     * all PURCHASED purchases that include that id and passes them together, and reports nothing
     * when none qualify.
     */
    private void queryPurchases(){
        QueryPurchasesParams mQueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(mProductType)
                .build();
        mBillingClient.queryPurchasesAsync(mQueryPurchasesParams, (billingResult, list) -> {
            if ( !list.isEmpty()){
                List<WaitSysTokenBean> mBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++){
                    Purchase purchase = list.get(i);
                    if (purchase.getProducts().contains(mProductId)){
                        //查询到想要的商品的交易
                        if ( purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ){
                            WaitSysTokenBean mSysTokenBean = new WaitSysTokenBean();
                            mSysTokenBean.setProductId(mProductId);
                            mSysTokenBean.setToken(purchase.getPurchaseToken());
                            mBeans.add(mSysTokenBean);
                        }
                    }
                }
                if ( !mBeans.isEmpty() && mOnGooglePayResult != null ){
                    mOnGooglePayResult.onWaitSynTokens(mBeans);
                }
            }
        });
    }

    /**
     * Pairs a product id and its formatted price with the full ProductDetails, which pay needs to
     * start a flow.
     */
    public static class GoogleSkuDetail{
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

    public interface OnGooglePayQuerySkusResult{
        void onQuerySuccess(List<GoogleSkuDetail> skuList);
        void onQueryFail();
    }

    /**
     * onSuccess reports one purchase finished in a billing flow, while onWaitSynTokens reports a
     * batch of owned purchases found after connecting.
     */
    public interface OnGooglePayResult{
        void onInitComplete();
        void onCancel();
        void onFailAndUpload(int responseCode, String mProductId);
        void onFail(int type, String msg);
        void onWaitSynTokens(List<WaitSysTokenBean> mWaitSynTokens);
        void onSuccess(WaitSysTokenBean mWaitSynToken);
    }
}
