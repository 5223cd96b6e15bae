/*
 * Runs the dairy app's home screen, which loads the current milk center and subscription status
 * and routes taps on its cards to other screens. onCreate inflates the binding, gets the view
 * model, starts the center-list and home-summary requests, wires every clickable view to onClick,
 * asks for notification permission and sets card visibility from AccessPermission checks. The
 * summary response drives a subscription banner with two states: near expiry (status 0 with fewer
 * than 30 days left) and expired (status 400). The expired state sets isSubscriptionExpired, which
 * onClick reads to limit which taps still work. Changing center goes from the bottom sheet to
 * switchMilkCenter, which stores the returned session values and then calls refreshActivity.
 */
package `in`.onhand.dairy.delivery.modules.home.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityHomeBinding
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.AddMilkSaleActivity
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.AddMilkSaleBulkActivity
import `in`.onhand.dairy.delivery.modules.SellHistory.ui.SellHistoryActivity
import `in`.onhand.dairy.delivery.modules.bills.ui.BillListActivity
import `in`.onhand.dairy.delivery.modules.home.adapter.MilkCenterListAdapter
import `in`.onhand.dairy.delivery.modules.home.response.listMilkCenter
import `in`.onhand.dairy.delivery.modules.home.viewModel.DiaryHomeViewModel
import `in`.onhand.dairy.delivery.modules.settings.ui.SettingsActivity
import `in`.onhand.dairy.delivery.utils.PermissionHelper
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.WebViewActivity
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.refreshActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.ui.CustomerListActivity

/**
 * The activity is its own click listener, so every view registered in setupOnClickListener reaches
 * the single onClick dispatcher below.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var permissionHelper: PermissionHelper


    private var isFirstTimeAnimatedHome: Boolean = false
    /**
     * Becomes true only when a summary response carries subscription code 400; onClick checks it
     * before routing any tap.
     */
    private var isSubscriptionExpired = false

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: DiaryHomeViewModel

    private lateinit var centerListAdapter: MilkCenterListAdapter

    /**
     * Filled by callingListCenter and handed to the bottom-sheet adapter. The same list object is
     * cleared and refilled rather than replaced.
     */
    var centerList = arrayListOf<listMilkCenter>()
    /**
     * Holds the center name from the summary response and stays empty until that response arrives.
     * The bottom sheet passes it to the adapter and compares it with the tapped center to block
     * picking the current one again.
     */
    var selectedCenterName: String = ""
    var centerId: String = ""

    /**
     * Limits the "renew your plan" alert to one showing per activity instance, even though
     * onResume requests the summary again each time.
     */
    private var isFirstTimeSubscriptionAlertShown = false


    override fun attachBaseContext(newBase: Context?) {
        // The base context is passed through LanguageHelper.onAttach before the superclass
        // receives it. The !! throws if the framework passes null.
        super.attachBaseContext(LanguageHelper.onAttach(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any view is touched, including the click wiring and
        // the visibility checks below.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        permissionHelper = PermissionHelper(this)

        // The view model is scoped to this activity, so the LiveData returned by its calls is
        // observed with this activity as lifecycle owner.
        viewModel = ViewModelProvider(this).get(DiaryHomeViewModel::class.java)
        callingListCenter()
        // The summary is also requested in onResume, which runs right after onCreate, so a fresh
        // launch issues this request twice.
        callingHomeSummery()
        setupOnClickListener()


        // Both result callbacks are empty, so granting or denying notifications does not change
        // anything on this screen.
        permissionHelper.checkAndRequestPermissions(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            ),
            onPermissionsGranted = {},
            onPermissionsDenied = {}
        )


        // These visibility checks run only in onCreate. A permission change shows up on the cards
        // only once the activity is created again.
        if (AccessPermission.canViewCustomer(this)) {
            visible(binding.cardCustomer)
        } else {
            gone(binding.cardCustomer)
        }


        // One permission check controls both the single and the bulk milk-sale cards.
        if (AccessPermission.canAccessMilkSaleAdd(this)) {
            visible(binding.cardSellmilk)
            visible(binding.cardBulkmilksale)
        } else {
            gone(binding.cardBulkmilksale)
            gone(binding.cardSellmilk)
        }


        if (AccessPermission.canAccessMilkSaleView(this)) {
            visible(binding.cardSellhistory)
        } else {
            gone(binding.cardSellhistory)
        }

        if (AccessPermission.canViewCustomerBill(this)) {
            visible(binding.cardBills)
        } else {
            gone(binding.cardBills)
        }

    }

    override fun onResume() {
        // Requests the summary again every time the activity returns to the foreground, before
        // calling the superclass.
        callingHomeSummery()
        super.onResume()
    }


    private fun performBlinkAnimationOnTag(view: View) {
        // Loads the anim_blink resource and starts it on the given view. Both subscription states
        // use it on the header text.
        val blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink)
        view.startAnimation(blinkAnimation)
    }

    /**
     * Shows the progress dialog, requests the summary with the current language code, and observes
     * the result. Only responseCode 0 updates the screen; any other code just closes the dialog.
     */
    private fun callingHomeSummery() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getHomeSummery(LanguageUtil.getRespectiveLanguageCode(this))
            .observe(this) { response ->
                ProgressLoader.LoadingProgressDialog.closeProgressDialog()

                if (response.responseCode == 0) {
                    selectedCenterName = response.centerDetail.centerName
                    binding.txtCenterName.text = selectedCenterName

                    // The near-expiry styling applies only when the subscription code is 0 and
                    // fewer than 30 days remain. For example, 12 days shows the pending banner,
                    // while 30 or more leaves the banner as it was.
                    if (response.subscription.responseCode == 0) {

                        if (response.subscription.daysToExpiry < 30) {
                            visible(binding.paymentStatusCardView)

                            binding.cardRenew.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.subscription_pending_color
                                )
                            )
                            binding.paymentStatusCardView.background =
                                ContextCompat.getDrawable(this, R.drawable.bg_subscription_pending)


                            // In the pending state, tapping the banner only explains that the plan
                            // is about to expire. Navigation is not blocked.
                            binding.paymentStatusCardView.setOnClickListener {
                                showAlertDialog(
                                    this,
                                    getString(R.string.subscription_goint_to_expire)
                                );
                            }

                            //Set Subscriprion Levels Tag
                            binding.ivPaymentStatusIcon.setBackgroundResource(R.drawable.ic_subscription_expire)//backgroung

                            binding.ivSubscriptionArrow.setBackgroundTintList(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.txt_subs_expire_color
                                )
                            )

                            //Text
                            binding.txtSubscriptionHeader.text =
                                "${response.subscription.daysToExpiry} ${getString(R.string.days_left)}"
                            // With daysToExpiry at 12, the header reads "12" followed by the
                            // days_left string, and the plan_expiry format receives "12" as its
                            // argument.
                            binding.txtSubscriptionMessage.text = String.format(
                                getString(R.string.plan_expiry),
                                response.subscription.daysToExpiry.toString()
                            )


                            //color
                            binding.txtSubscriptionHeader.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.txt_home_header
                                )
                            )
                            binding.txtSubscriptionMessage.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.txt_subs_expire_color
                                )
                            )

                            performBlinkAnimationOnTag(binding.txtSubscriptionHeader)

                        }
                    }



                    // This is a separate if rather than an else branch. It is checked after the
                    // status-0 block whenever the outer responseCode is 0.
                    if (response.subscription.responseCode == 400) {
                        isSubscriptionExpired = true
                        visible(binding.paymentStatusCardView)


                        // Setting this listener replaces whatever listener the banner had before,
                        // including the near-expiry one.
                        binding.paymentStatusCardView.setOnClickListener {
                            showAlertDialog(this, getString(R.string.subscription_expired_msg))
                        }



                        // The expired colors, background, icon, arrow tint and texts overwrite
                        // every field the near-expiry branch may have set.
                        binding.cardRenew.setCardBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.subscription_expired_color
                            )
                        )
                        binding.paymentStatusCardView.background =
                            ContextCompat.getDrawable(this, R.drawable.bg_subscription_expired)


                        binding.ivPaymentStatusIcon.setBackgroundResource(R.drawable.ic_subscription_expired)//backgroung

                        binding.ivSubscriptionArrow.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                this,
                                R.color.txt_subs_expired_color
                            )
                        )

                        binding.txtSubscriptionHeader.text =
                            getString(R.string.plan_expired_msg)


                        binding.txtSubscriptionHeader.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.subscription_expired_color
                            )
                        )

                        binding.txtSubscriptionMessage.text =
                            getString(R.string.plan_expired)
                        binding.txtSubscriptionMessage.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.txt_subs_expired_color
                            )
                        )

                        performBlinkAnimationOnTag(binding.txtSubscriptionHeader)

                        // The alert appears only on the first expired response; later summary
                        // refreshes from onResume skip it.
                        if (!isFirstTimeSubscriptionAlertShown) {
                            showAlertDialog(
                                this,
                                getString(R.string.please_renew_your_plan)
                            )
                        }


                        // Set after the check in every expired response, so the alert cannot
                        // appear again in this instance.
                        isFirstTimeSubscriptionAlertShown = true
                    }
                }

            }
    }

    /**
     * Shows the progress dialog and requests the list of centers. On responseCode 0 it replaces
     * centerList's contents; on any other code the list is left as it was.
     */
    private fun callingListCenter() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getListCenter(LanguageUtil.getRespectiveLanguageCode(this))
            .observe(this) { response ->
                ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                if (response.responseCode == 0) {
                    centerList.clear()
                    centerList.addAll(response.listMilkCenter)
                    // The change-center link appears only when there is a choice. For example, 2
                    // centers make it visible, while 0 or 1 hide it.
                    if (centerList.size > 1) {
                        visible(binding.txtChangeCenter)
                    } else {
                        gone(binding.txtChangeCenter)

                    }
                }
            }
    }

    /**
     * Asks the view model to switch to the given center. On code 0 it saves the returned session
     * values and calls refreshActivity; on -1 it shows the server message. Any other code only
     * closes the progress dialog.
     */
    private fun switchMilkCenter(centerId: String) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.switchMilkCenter(LanguageUtil.getRespectiveLanguageCode(this), centerId)
            .observe(this) { response ->
                ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                when (response.responseCode) {
                    0 -> {
                        // The token and login flag are stored before refreshActivity runs, so they
                        // are already saved when it is called.
                        SharedPreferencesHelper.saveToken(this, response.token)
                        SharedPreferencesHelper.saveLogin(this, true)
                        // These keys are literal strings, so any reader must use exactly the same
                        // spelling, including spaces and letter case.
                        SharedPreferencesHelper.put(this, "Force Center Update", response.forceCenterUpdate)
                        SharedPreferencesHelper.put(this, "CenterCountryId", response.centerCountryId)
                        SharedPreferencesHelper.put(this, "CenterId", response.centerId)
                        // The currency symbol is stored through toString, so a null symbol is
                        // saved as the text "null".
                        SharedPreferencesHelper.put(this, "centerCurrencySymbol", response.centerCurrencySymbol.toString())
                        SharedPreferencesHelper.put(this, "permissions", response.permissions)


                        // Runs only after every value above has been written.
                        refreshActivity(this)
                    }
                    -1 -> {
                        showAlertDialog(this, response.message)
                    }
                }
            }
    }

    /**
     * Builds a fresh dialog and adapter on every open, from the current centerList and
     * selectedCenterName. If the list request has not yet succeeded, the sheet opens with an empty
     * list.
     */
    private fun showMilkCenterBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val inflater = this.layoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.bottom_sheet_dialog_milkcenter, null)
        val imgCancel: ImageView = dialogView.findViewById(R.id.imgCancel)
        val recyclerview: RecyclerView = dialogView.findViewById(R.id.bottom_sheet_listview)

        centerListAdapter =
            MilkCenterListAdapter(this, centerList, selectedCenterName)
        recyclerview.adapter = centerListAdapter
        recyclerview.setHasFixedSize(true)
        recyclerview.setNestedScrollingEnabled(false)

        centerListAdapter.setMilkCenterItemClickListener(
            object : MilkCenterListAdapter.MilkCenterItemClickListener {
                override fun onItemClick(listMilkCenter: listMilkCenter) {
                    // Centers are compared by name, not by id. Tapping the current center shows an
                    // alert and leaves the sheet open.
                    if (selectedCenterName != listMilkCenter.centerName) {
                        // The sheet is dismissed right after the switch request starts, and the
                        // result arrives later through the observer.
                        switchMilkCenter(listMilkCenter.centerId.toString())
                        dialog.dismiss()
                    } else {
                        showAlertDialog(
                            this@HomeActivity,
                            "Cannot select same center name. Please select other center"
                        )
                    }

                }

            })


        // Cancelling only closes the sheet; no request is made.
        imgCancel.setOnClickListener {
            dialog.dismiss()
        }


        dialog.setCancelable(true)
        dialog.setContentView(dialogView)
        dialog.show()
    }


    /**
     * First tries the store app link. If no activity can handle it, startActivity throws
     * ActivityNotFoundException and the web address for the same listing is opened instead.
     */
    private fun redirectForDairy() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=in.onhand.dairy")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=in.onhand.dairy")
                )
            )
        }
    }

    private fun setupOnClickListener() {
        // Every view registered here must also have a branch in onClick; otherwise a tap does
        // nothing in normal mode and shows the expired message in expired mode.
        binding.txtContactus.setOnClickListener(this)
        binding.txtClickToRedirectDairy.setOnClickListener(this)
        binding.txtChangeCenter.setOnClickListener(this)
        binding.cardCustomer.setOnClickListener(this)
        binding.cardSettings.setOnClickListener(this)
        binding.cardSellmilk.setOnClickListener(this)
        binding.cardBulkmilksale.setOnClickListener(this)
        binding.cardSellhistory.setOnClickListener(this)
        binding.cardBills.setOnClickListener(this)
        binding.cardSync.setOnClickListener(this)
        binding.linearWhatsapp.setOnClickListener(this)
        binding.linearDairy.setOnClickListener(this)
    }

    /**
     * Checks which view was tapped by comparing it with the binding's views. The allowed set
     * depends on isSubscriptionExpired.
     */
    override fun onClick(v: View?) {

        // In normal mode, each registered view opens its own destination. txtContactus and
        // linearWhatsapp both start WebViewActivity with no extras, and linearDairy and
        // txtClickToRedirectDairy both call redirectForDairy.
        if (!isSubscriptionExpired) {

            if (v == binding.txtContactus) {
                startNewActivity(this, WebViewActivity::class.java)
            } else if (v == binding.linearDairy) {
                redirectForDairy()
            } else if (v == binding.txtClickToRedirectDairy) {
                redirectForDairy()
            } else if (v == binding.txtChangeCenter) {
                showMilkCenterBottomSheet()
            } else if (v == binding.linearWhatsapp) {
                startNewActivity(this, WebViewActivity::class.java)
            } else if (v == binding.cardCustomer) {
                startNewActivity(this, CustomerListActivity::class.java)
            } else if (v == binding.cardSync) {
                startNewActivity(this, SyncActivity::class.java)
            } else if (v == binding.cardBills) {
                startNewActivity(this, BillListActivity::class.java)
            } else if (v == binding.cardSettings) {
                startNewActivity(this, SettingsActivity::class.java)
            } else if (v == binding.cardSellmilk) {
                startNewActivity(this, AddMilkSaleActivity::class.java)
            } else if (v == binding.cardBulkmilksale) {
                startNewActivity(this, AddMilkSaleBulkActivity::class.java)
            } else if (v == binding.cardSellhistory) {
                startNewActivity(this, SellHistoryActivity::class.java)
            }

        } else {
            // In expired mode, only the store links, contact, WhatsApp, center change and settings
            // still work, so the user can renew, switch center or reach support.
            if (v == binding.txtClickToRedirectDairy) {
                redirectForDairy()
            } else if (v == binding.txtContactus) {
                startNewActivity(this, WebViewActivity::class.java)
            } else if (v == binding.linearDairy) {
                redirectForDairy()
            } else if (v == binding.txtChangeCenter) {
                showMilkCenterBottomSheet()
            } else if (v == binding.cardSettings) {
                startNewActivity(this, SettingsActivity::class.java)
            } else if (v == binding.linearWhatsapp) {
                startNewActivity(this, WebViewActivity::class.java)
            } else {
                // Any other view, such as customers, sync, bills or milk sales, or a null view,
                // only shows the expired-subscription message.
                showAlertDialog(this, getString(R.string.subscription_expired_msg))
            }

        }

    }


}
