/*
 * Shows three subscription tiers, marks the one stored as the user's plan, and runs a Google Play
 * Billing subscription purchase when a signed-in user taps one of the two paid tiers. A tap goes
 * through setUpBillingClient, queryProduct and makePurchase. The purchase update listener then
 * hands each purchase to completePurchase, which acknowledges it and, on success, reports it to
 * the backend through callSetPaymentApi. When the backend accepts the payment, onSetPaymentResult
 * updates preferences and the tier marks, then fetches the payment record, whose handler stores
 * the server's plan, expiry and quota. Shared fields such as purchase, productDetails, planID and
 * planName carry state across these asynchronous callbacks, so each step reads what an earlier
 * step stored.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import apps.cloakedprivacy.com.MainActivity
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.Network.API.Api
import apps.cloakedprivacy.com.Network.API.TaskResult
import apps.cloakedprivacy.com.Network.AsyncTaskListener
import apps.cloakedprivacy.com.Network.Parser.GetPaymentParser
import apps.cloakedprivacy.com.Network.Parser.LoginUserParser
import apps.cloakedprivacy.com.Network.Parser.SuccessParser
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.databinding.FragmentAllPlanBinding
import apps.cloakedprivacy.com.ui.activities.BaseActivity
import apps.cloakedprivacy.com.ui.activities.Constants
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginAgain
import apps.cloakedprivacy.com.ui.interfaces.RemoveDeviceAndLoginInterface

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.auth.FirebaseUser
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * onCreateView registers this fragment with MainActivity as both callbacks of the device-removal
 * sign-in flow.
 */
class AllPlanFragment : Fragment(), View.OnClickListener, RemoveDeviceAndLoginInterface, RemoveDeviceAndLoginAgain {
    /**
     * Inflated lazily from the fragment's own layoutInflater the first time it is read and then
     * kept, so onCreateView returns the same view object each time it runs.
     */
    private val binding by lazy { FragmentAllPlanBinding.inflate(layoutInflater) }
    /**
     * Built in initBillingAndPlan during onCreateView and closed in onDestroy; every billing call
     * goes through this one client.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Latest purchase passed to completePurchase; the acknowledge step, the backend report and
     * getParameters all read it, so they work only after completePurchase has stored it.
     */
    private var purchase: Purchase? = null
    /**
     * Play product id of the last tapped paid tier; it picks the product to query, is sent to
     * Mixpanel, and chooses which tier onSetPaymentResult marks.
     */
    var planID = ""
    /**
     * Plan constant for the tapped tier, sent as "plan" in the payment report and saved as the
     * plan name after a successful secure or platinum payment.
     */
    var planName = ""
    /**
     * orderID and purchaseToken are copied from the purchase in dispatchPaymentWithPrice before
     * the report is built, so a retried report resends the same values.
     */
    var orderID = ""
    var purchaseToken = ""
    /**
     * Counts backend replies with code 1 in onSetPaymentResult; a retry is made only while it
     * stays below 3.
     */
    var count = 0
    lateinit var mixpanel: MixpanelAPI
    /**
     * Details of the subscription being bought, stored by queryProduct; makePurchase and the price
     * lookups read only its first offer and that offer's first pricing phase.
     */
    var productDetails: ProductDetails? = null

    private var setPaymentListner =
        AsyncTaskListener { task -> onSetPaymentResult(task) }

    private var getPaymentListner =
        AsyncTaskListener { task -> onGetPaymentResult(task) }

    /**
     * The reply to the pawned-limit update is ignored.
     */
    private var setPawnedLimitListener =
        AsyncTaskListener { }

    /**
     * Receives Play results for flows started by makePurchase; a non-OK result or a null list is
     * dropped without any message.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {

            for (purchase in list) {
                completePurchase(purchase)
            }
        }
    }

    private fun bindListner() {
        binding.linearlayoutPlatinum.setOnClickListener(this)
        binding.linearlayoutEssential.setOnClickListener(this)
        binding.linearlayoutSecure.setOnClickListener(this)
    }

    /**
     * The price is the formatted text of the first pricing phase of the first offer, the same
     * offer makePurchase bought. Both purchase and productDetails must already be set, or the
     * non-null assertions throw.
     */
    private fun dispatchPaymentWithPrice() {
        this.orderID = purchase!!.orderId.toString()
        this.purchaseToken = purchase!!.purchaseToken
        val price =
            productDetails!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.toString()
        callSetPaymentApi(price)
    }

    fun callSetPaymentApi(price: String) {
        // The progress dialog shown here is dismissed by onSetPaymentResult in every branch.
        if (isAdded) {
            (requireActivity() as MainActivity).showProgressDialog(requireActivity())
            Api.setPaymentPlan(requireActivity(), getParameters(Constants.UUId, price), setPaymentListner)

        }
    }

    /**
     * Stores the purchase before checking its state, so a purchase in any other state still
     * replaces the field, although nothing else happens for it.
     */
    private fun completePurchase(item: Purchase) {
        purchase = item
        if (item.purchaseState == Purchase.PurchaseState.PURCHASED) {


            // Moves to the main thread before consumeIfUnacknowledged makes the acknowledge call.
            requireActivity().runOnUiThread {
                consumeIfUnacknowledged()
            }
        }
    }

    /**
     * Purchases already acknowledged stop here and are not reported to the backend by this path.
     */
    private fun consumeIfUnacknowledged() {
        if (!purchase!!.isAcknowledged) {
            consumePurchase()
        }
    }

    /**
     * Re-checks the state of the stored purchase, since the acknowledge callback carries only the
     * billing result.
     */
    private fun onConsumeResult(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Report the acknowledged purchase to the backend
            requireActivity().runOnUiThread {
                dispatchPaymentWithPrice()
            }
        }
    }

    /**
     * Builds the body sent to setPaymentPlan: identity fields at the top level and a payment
     * object with plan, order id, token and amount. On JSONException the stack trace is printed
     * and the partly filled root is still returned.
     */
    private fun getParameters(uuId: String, ammount: String): JSONObject {
        val root = JSONObject()
        val payment = JSONObject()
        val timestamp = (System.currentTimeMillis()).toString()

        try {

            root.put("uuid", uuId)
            root.put("app_key", Constants.UI123)
            root.put("user_type", Constants.LOGIN)
            root.put("user_id", UserPrefs.getUserId(requireActivity()))
            root.put("login_type", Constants.GOOGLE)

            payment.put("is_paid", true)
            payment.put("is_plan_active", true)
            payment.put("method", Constants.GOOGLE)
            // Milliseconds since the epoch, as is expiry_date below.
            payment.put("timestamp", System.currentTimeMillis())

            payment.put("plan", planName)
            payment.put("order_id", orderID)
            // Always 30 days from now, whichever tier was bought; a report made at epoch millis 0
            // would send 2592000000.
            payment.put(
                "expiry_date", Instant
                    .now()
                    .plus(30, ChronoUnit.DAYS)
                    .toEpochMilli()
            )

            payment.put("purchase_token", purchaseToken)
            payment.put("autoRenew", true)

            // sub_date is left out when no purchase is stored.
            if (purchase != null) {
                payment.put("sub_date", purchase!!.purchaseTime)
            }
            // Formatted prices may contain non-breaking spaces
            payment.put(
                "amount", ammount.replace(
                    "\u00A0",
                    ""
                )
            )
            root.put("payment", payment)

            root.toString()

        } catch (e: JSONException) {
            e.printStackTrace()


        }
        return root
    }

    /**
     * Handles the payment record fetched after a successful report. On 200 or 2, an active plan
     * makes the user premium with a breach quota of 5, a paid but inactive plan only shows the
     * expired toast, and any other record sets the quota to 3.
     */
    private fun onGetPaymentResult(task: TaskResult) {
        if (isAdded) {
            (requireActivity() as MainActivity).dismissProgressDialog()
            when (task.code) {
                200, 2 -> {
                    // Reads the parsed reply from the static field in GetPaymentParser, which must
                    // hold this response's data.
                    if (GetPaymentParser.getPaymentModelClass.getMessage()
                            .getPayment()
                            .isIs_plan_active
                    ) {
                        UserPrefs.setBreachAPIQouta(requireActivity(), 5)
                        UserPrefs.isPremiumMemeber(requireActivity(), true)
                        UserPrefs.setPlanName(
                            requireActivity(),
                            GetPaymentParser.getPaymentModelClass.getMessage()
                                .getPayment()
                                .getPlan()
                        )

                        // Tells the backend the login user's pawned limit is 5 with none consumed;
                        // the reply goes to the no-op listener.
                        Api.setPawnedLimit(
                            requireActivity(),
                            pawnedLimitParams(
                                Constants.LOGIN,
                                5,
                                0
                            ), setPawnedLimitListener
                        )
                        // The server expiry is saved as a UTC MM-dd-yyyy string.
                        UserPrefs.setExpiry(
                            requireActivity(),
                            unixTimestampToDateString(GetPaymentParser.getPaymentModelClass.getMessage()
                                .getPayment()
                                .getExpiry_date())
                        )


                    } else if (GetPaymentParser.getPaymentModelClass.getMessage()
                            .getPayment()
                            .isIs_paid && (!GetPaymentParser.getPaymentModelClass.getMessage()
                            .getPayment()
                            .isIs_plan_active)
                    ) {
                        (requireActivity() as MainActivity).showToast(
                            requireActivity(),
                            resources.getString(R.string.expired_subscription)
                        )
                    } else {
                        // 3 is the value onSetPaymentResult raises to 5 after a successful
                        // payment.
                        UserPrefs.setBreachAPIQouta(
                            requireActivity(),
                            3
                        )
                    }
                }
                else -> {
                    (requireActivity() as MainActivity).showToast(
                        requireActivity(),
                        resources.getString(R.string.error_text)
                    )
                }
            }
        }
    }

    /**
     * completePurchase acts only on the PURCHASED state, so purchases still pending reach the
     * listener but are not acknowledged or reported.
     */
    private fun initBillingAndPlan() {
        billingClient = BillingClient.newBuilder(requireActivity())
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()
        // A stored SEMI_ANNUALLAY marks the secure tier, ANNUALLAY the platinum tier, and any
        // other value the essential tier.
        if (UserPrefs.getPlanName(requireActivity()).equals(Constants.SEMI_ANNUALLAY)) {
            secureplanUI()
        } else if (UserPrefs.getPlanName(requireActivity()).equals(Constants.ANNUALLAY)) {
            platinumPlanUI()
        } else {
            essantialPlanUI()
        }
    }

    /**
     * Builds the setPawnedLimit body: identity fields plus a data object with total_limit,
     * consumed and the current time in milliseconds; like getParameters, it returns the partial
     * object on JSONException.
     */
    private fun pawnedLimitParams(type: String, totalLimit: Int, consumed: Int): JSONObject {
        val root = JSONObject()
        val data = JSONObject()

        try {
            root.put("uuid", Constants.UUId)
            root.put("app_key", Constants.UI123)
            root.put("user_type", type)
            root.put("user_id", UserPrefs.getUserId(activity))

            data.put("total_limit", totalLimit)
            data.put("consumed", consumed)
            data.put("timestamp", System.currentTimeMillis())
            root.put("data", data)

        } catch (e: JSONException) {
            e.printStackTrace()


        }
        return root
    }

    /**
     * Asks Play for the details of one subscription product. Replies are ignored once the fragment
     * is detached; an OK reply without a matching id does nothing, and any other reply shows the
     * generic error toast.
     */
    private fun queryProduct(productId: String) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()

                    )
                )
                .build()

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            ProductDetailsResponseListener { billingResult, productList ->
                if (isAdded) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            for (i in productList) {
                                // Only the entry whose id matches the request starts the purchase
                                // flow.
                                if (i.productId == productId) {
                                    productDetails = i
                                    makePurchase()
                                }
                            }
                        }
                        else -> {
                            (requireActivity() as MainActivity).showToast(
                                requireActivity(),
                                resources.getString(R.string.error_text)
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Handles the backend's reply to setPaymentPlan. Code 200 or 2 means the payment was stored, 1
     * leads to a delayed retry, 4 means an unstable connection, and every other code shows the
     * generic error.
     */
    private fun onSetPaymentResult(task: TaskResult) {
        when (task.code) {
            200, 2 -> {

                val test = JSONObject()
                test.put("Plan Name", planID)
                test.put("Time Stamp", System.currentTimeMillis())
                mixpanel.track("Plan", test)

                // Only a quota of 3 is raised to 5; any other stored value is left as it is.
                if (UserPrefs.getBreachAPIQouta(requireActivity()) == 3) {
                    UserPrefs.setBreachAPIQouta(requireActivity(), 5)
                }
                UserPrefs.isPremiumMemeber(requireActivity(), true)
                (requireActivity() as MainActivity).dismissProgressDialog()
                (requireActivity() as MainActivity).showToast(
                    requireActivity(),
                    SuccessParser.successModelClass.getMessage()
                )
                // Only the two paid ids save planName; any other planID marks the essential tier
                // and keeps the stored plan name.
                if (planID == Constants.SECURE_PLAN_ID) {
                    secureplanUI()
                    UserPrefs.setPlanName(requireActivity(), planName)
                } else if (planID == Constants.PLATINUM_PLAN_ID) {
                    platinumPlanUI()
                    UserPrefs.setPlanName(requireActivity(), planName)
                } else {
                    essantialPlanUI()
                }

                // Fetches the server's payment record so onGetPaymentResult can store the server's
                // plan, expiry and quota.
                Api.getPaymentPlan(
                    requireActivity(),
                    Utils.getPaymentApiParams(requireActivity()),
                    getPaymentListner
                )

            }
            1 -> {

                (requireActivity() as BaseActivity).dismissProgressDialog()
                // Traced: the first code-1 reply sets count to 1 and retries, the second sets 2
                // and retries, the third sets 3 and shows the failure toast, so three calls in
                // total.
                count++
                // Retry after a short delay, giving up after three attempts
                CoroutineScope(Dispatchers.IO).launch {
                    delay(2000)
                    if (count < 3) {
                        // Recomputes the price dispatchPaymentWithPrice used and resends it with
                        // the stored order id and token.
                        val price =
                            productDetails!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.toString()
                        callSetPaymentApi(price)
                    } else {
                        (requireActivity() as BaseActivity).showToast(
                            requireActivity(),
                            getString(R.string.failure_response_2)
                        )
                    }
                }
            }
            4 -> {
                (requireActivity() as BaseActivity).dismissProgressDialog()
                (requireActivity() as BaseActivity).showToast(
                    requireActivity(),
                    getString(R.string.the_internet_is_unstable)
                )
            }
            else -> {
                (requireActivity() as BaseActivity).dismissProgressDialog()
                (requireActivity() as BaseActivity).showToast(
                    requireActivity(),
                    getString(R.string.error_text)
                )
            }
        }
    }

    /**
     * Acknowledges the subscription rather than consuming it; the result goes to onConsumeResult,
     * which starts the backend report.
     */
    fun consumePurchase() {
        val consumeParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase!!.purchaseToken)
                .build()

        billingClient.acknowledgePurchase(
            consumeParams,
            AcknowledgePurchaseResponseListener { billingResult ->
                onConsumeResult(billingResult)
            })
    }

    /**
     * Marks essential as subscribed, with the tick shown and "subscribed" in the link color, and
     * resets the other two tiers to "subscribe" in the normal text color. The three tier methods
     * differ only in which tier gets the marked state.
     */
    fun essantialPlanUI() {
        binding.ivTickEssential.visibility = View.VISIBLE
        binding.tvSubscribeEssential.text = getString(R.string.subscribed)
        binding.tvSubscribeEssential.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.hyper_link_color
            )
        )
        binding.ivTickSecure.visibility = View.INVISIBLE
        binding.tvSubscribeSecure.text = getString(R.string.subscribe)
        binding.tvSubscribeSecure.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
        binding.ivTickPlatinum.visibility = View.INVISIBLE
        binding.tvSubscribePlatinum.text = getString(R.string.subscribe)
        binding.tvSubscribePlatinum.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
    }

    /**
     * Always buys the first offer of productDetails using its offer token; the outcome arrives
     * through purchaseUpdateListener, not through the return value of launchBillingFlow.
     */
    fun makePurchase() {
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!)
                    .setOfferToken(productDetails!!.subscriptionOfferDetails!!.get(0).offerToken)

                    .build()
            )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    /**
     * The essential tier never starts billing; it only sets planName and marks the tier locally.
     * Paid tiers set planID and planName first, so both hold the tier's values when billing
     * starts.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            binding.linearlayoutEssential.id -> {
                planName = Constants.MONTHLY
                essantialPlanUI()

            }
            binding.linearlayoutSecure.id -> {
                planID = Constants.SECURE_PLAN_ID
                planName = Constants.SEMI_ANNUALLAY
                // Signed-out users go to Google sign-in; if onRemoveDeviceAndLogin is then called
                // and finds no active plan, it starts billing with the planID stored here.
                if (UserPrefs.isLoggedInUser(requireActivity())) {

                    setUpBillingClient(planID)
                } else {
                    (requireActivity() as MainActivity).googleSingIn()
                }
            }
            binding.linearlayoutPlatinum.id -> {
                planID = Constants.PLATINUM_PLAN_ID
                planName = Constants.ANNUALLAY
                if (UserPrefs.isLoggedInUser(requireActivity())) {
                    setUpBillingClient(planID)
                } else {
                    (requireActivity() as MainActivity).googleSingIn()
                }
            }

        }
    }

    /**
     * Creates the Mixpanel instance and the billing client before the view is returned, so both
     * lateinit fields are set before any tap or payment reply uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mixpanel =
            MixpanelAPI.getInstance(activity, Constants.MIX_PANEL_KEY, true)
        bindListner()
        initBillingAndPlan()
        (requireActivity() as MainActivity).setRemoveDeviceAndLoginInterface(this)
        (requireActivity() as MainActivity).setRemoveDeviceAndLoginAgain(this)
        (requireActivity() as MainActivity).hideBottomNavigation()
        return binding.root
    }

    /**
     * Closes the billing connection opened by setUpBillingClient.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient.endConnection()
    }

    /** After the device dialog removed the other devices, signs in again. */
    override fun onRemoveDeviceAndLoginAgain() {
        if (isAdded) (requireActivity() as MainActivity).googleSingIn()
    }

    /**
     * Stores the signed-in account. If the login reply held in LoginUserParser has an active
     * payment plan, its expiry, plan name, premium flag and policy are saved and the tier marks
     * refreshed; otherwise billing starts for the last tapped planID.
     */
    override fun onRemoveDeviceAndLogin(user: FirebaseUser) {

        if (isAdded) {
            UserPrefs.setLoggedUser(requireActivity(), true)
            UserPrefs.setEmail(requireActivity(), user.email)
            UserPrefs.setName(requireActivity(), user.displayName)


            if (LoginUserParser.loginUser.getMessage().getPayment_plan() != null
                && LoginUserParser.loginUser.getMessage().getPayment_plan().getPayment().isIs_plan_active
            ) {

                UserPrefs.setExpiry(
                    requireActivity(),
                    unixTimestampToDateString(LoginUserParser.loginUser.getMessage().getPayment_plan().getPayment().getExpiry_date().toLong())
                )
                UserPrefs.setPlanName(
                    requireActivity(),
                    LoginUserParser.loginUser.getMessage().getPayment_plan().getPayment().getPlan()
                )

                UserPrefs.isPremiumMemeber(requireActivity(), true)
                // RESTRICT and STRICT are saved as they are; any other policy value is saved as
                // PERMISSIVE.
                if (LoginUserParser.loginUser.getMessage().getPolicy_details()
                        .equals(Constants.RESTRICT)
                ) {
                    UserPrefs.setPolicy(requireActivity(), Constants.RESTRICT)
                } else if (LoginUserParser.loginUser.getMessage().getPolicy_details()
                        .equals(Constants.STRICT)
                ) {
                    UserPrefs.setPolicy(requireActivity(), Constants.STRICT)
                } else {
                    UserPrefs.setPolicy(requireActivity(), Constants.PERMISSIVE)
                }
                if (UserPrefs.getPlanName(requireActivity()).equals(Constants.SEMI_ANNUALLAY)) {
                    secureplanUI()
                } else if (UserPrefs.getPlanName(requireActivity()).equals(Constants.ANNUALLAY)) {
                    platinumPlanUI()
                } else {
                    essantialPlanUI()
                }
            } else {
                setUpBillingClient(planID)
            }

        }
    }

    /**
     * Marks platinum, the tier stored as ANNUALLAY, as subscribed and resets the other two.
     */
    fun platinumPlanUI() {

        binding.ivTickEssential.visibility = View.INVISIBLE
        binding.tvSubscribeEssential.text = getString(R.string.subscribe)
        binding.tvSubscribeEssential.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
        binding.ivTickSecure.visibility = View.INVISIBLE
        binding.tvSubscribeSecure.text = getString(R.string.subscribe)
        binding.tvSubscribeSecure.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
        binding.ivTickPlatinum.visibility = View.VISIBLE
        binding.tvSubscribePlatinum.text = getString(R.string.subscribed)
        binding.tvSubscribePlatinum.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.hyper_link_color
            )
        )

    }

    /**
     * Marks secure, the tier stored as SEMI_ANNUALLAY, as subscribed and resets the other two.
     */
    fun secureplanUI() {
        binding.ivTickEssential.visibility = View.INVISIBLE
        binding.tvSubscribeEssential.text = getString(R.string.subscribe)
        binding.tvSubscribeEssential.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
        binding.ivTickSecure.visibility = View.VISIBLE
        binding.tvSubscribeSecure.text = getString(R.string.subscribed)
        binding.tvSubscribeSecure.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.hyper_link_color
            )
        )
        binding.ivTickPlatinum.visibility = View.INVISIBLE
        binding.tvSubscribePlatinum.text = getString(R.string.subscribe)
        binding.tvSubscribePlatinum.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color
            )
        )
    }

    /**
     * Opens the billing connection and queries the product only when setup returns OK; a failed
     * setup and a later disconnection are ignored, so the user sees nothing. Each paid-tier tap
     * calls startConnection again on the same client.
     */
    fun setUpBillingClient(productId: String) {

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    queryProduct(productId)

                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Treats the argument as milliseconds since the epoch, since that is what Date takes, and
     * formats it in UTC; for example 0 gives "01-01-1970" and 2592000000 gives "01-31-1970".
     */
    fun unixTimestampToDateString(unixTimestamp: Long): String {

        val dateFormat = SimpleDateFormat("MM-dd-yyyy")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")  // Set to UTC time zone
        return dateFormat.format(Date(unixTimestamp))
    }
}
