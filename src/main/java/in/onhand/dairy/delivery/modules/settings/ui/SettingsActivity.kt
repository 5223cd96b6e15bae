/*
 * Shows the settings screen. On creation it inflates the layout, wires the toolbar and policy
 * links, loads the user's profile through SettingsViewModel and fills a fixed menu list for the
 * RecyclerView. Profile data flows from the view model's LiveData into the name and mobile fields
 * and into shared preferences. Menu taps are routed by comparing the tapped item's label with the
 * same string resources that built the list. Returning from the edit-profile or language screen
 * with RESULT_OK sets flags in MainApplication, and those flags make back navigation return a
 * result instead of simply going back.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.MainApplication
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivitySettingsBinding
import `in`.onhand.dairy.delivery.modules.login.ui.CommonPoliciesActivity
import `in`.onhand.dairy.delivery.modules.login.ui.LanguageActivity
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.modules.settings.adapter.SettingsMenuListAdapter
import `in`.onhand.dairy.delivery.modules.settings.response.FarmerMenuItem
import `in`.onhand.dairy.delivery.modules.settings.response.GetUserProfileDetailsResponse
import `in`.onhand.dairy.delivery.modules.settings.viewmodel.SettingsViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.redirectToNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.refreshActivity
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithClearStack
import java.util.ArrayList

class SettingsActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * These three constants are used only by sendFeedback: the first two configure the email
     * intent and the third is the chooser title.
     */
    private val intentType = "message/rfc822"
    private val mailTo = "mailto:"
    private val chooseEmail = "Choose an Email client :"
    /**
     * Set in initViews and used inside the adapter's anonymous listener, where a plain this would
     * mean the listener object rather than the activity.
     */
    lateinit var activity: SettingsActivity
    private lateinit var binding: ActivitySettingsBinding
    lateinit var viewModel: SettingsViewModel
    private lateinit var settingListAdapter: SettingsMenuListAdapter
    /**
     * Reassigned to a new list on each getSettingsMenuList call.
     */
    private lateinit var appMenuList: ArrayList<FarmerMenuItem>

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. On RESULT_OK it reloads the profile so the edited name and number
     * show on this screen.
     */
    private val editProfileResultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                MainApplication.isFromEditProfileScreen = true
                callingGetUserProfileDetails()

            }
        }
    /**
     * On RESULT_OK the activity is recreated so attachBaseContext applies the newly chosen
     * language. The flag lets the later back press report the change.
     */
    private val languageResultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshActivity(this)
                MainApplication.isFromLanguageChangedScreen = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // initViews must run before buildRecyclerValues because the menu listener dereferences the
        // lateinit activity field that initViews sets.
        initViews()
        setupOnClickListener()
        callingGetUserProfileDetails()
        buildRecyclerValues()
    }

    private fun callingGetUserProfileDetails() {
        LoadingProgressDialog.showProgressDialog(this)
        // Each call observes the LiveData the view model returns, with this activity as owner. The
        // progress dialog closes on every emission, whatever the response code.
        viewModel.getUserProfileDetails(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) {
            LoadingProgressDialog.closeProgressDialog()
            // 0 = success; 111 and 112 get fixed messages, other codes show the server message
            when (it.responseCode) {
                0 -> {
                    bindDataToUserProfile(it)
                }
                111 -> {
                    showAlertDialog(
                        this, getString(R.string.something_went_wrong)
                    )
                }
                112 -> {
                    showAlertDialog(
                        this, getString(R.string.please_check_your_internet_connection)
                    )
                }
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    private fun bindDataToUserProfile(data: GetUserProfileDetailsResponse) {
        binding.txtName.text = data.name
        // The number is shown with a leading plus but stored in preferences without it.
        binding.txtMobileNo.text = ("+" + data.mobileNumber)
        // callingSignOutUserAPI later blanks DisplayName, but MobileNumber is not cleared in this
        // class.
        SharedPreferencesHelper.put(this, "DisplayName", data.name)
        SharedPreferencesHelper.put(this, "MobileNumber", data.mobileNumber)

    }

    /**
     * Builds a confirmation dialog with an empty title. OK starts the sign-out call and Cancel
     * does nothing.
     */
    private fun showLogoutAlertDialog() {
        val dialogUtils = DialogUtils(this)
        val title = ""
        val content = resources.getString(R.string.are_you_sure_want_to_logout)
        val posBtn = resources.getString(R.string.ok)
        val negBtn = getString(R.string.cancel)


        dialogUtils.withCustomStyle(
            title, content, posBtn, negBtn, R.style.AlertDialogTheme
        )

        dialogUtils.setAlertDialogListener(object : AlertDialogListener {
            override fun onPositiveClickListener() {
                callingSignOutUserAPI()
            }

            override fun onNegativeClickListener() {
            }
        })
    }

    private fun callingSignOutUserAPI() {
        LoadingProgressDialog.showProgressDialog(this)
        // The observer does not check the response code, so the local session is cleared after any
        // emission from the sign-out call.
        viewModel.signOutUser(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) {
            LoadingProgressDialog.closeProgressDialog()
            SharedPreferencesHelper.saveLogin(this, false)
            SharedPreferencesHelper.saveToken(this, "")
            SharedPreferencesHelper.put(this, "DisplayName", "")
            SharedPreferencesHelper.put(this, "Force Center Update", false)
            // Clearing the stack stops back navigation from returning to settings once the user is
            // logged out.
            startNewActivityWithClearStack(this, LoginwithpasswordActivity::class.java)
        }
    }


    private fun initViews() {
        activity = this
        // The label joins the localized "version" string with a literal version number written in
        // the code, not one read from the package.
        binding.txtAppVersion.text = getString(R.string.version) + " 1.0.5"
        binding.toolbar.tvTitle.text = getString(R.string.settings)
        // Hides the add action of the shared toolbar layout, which this screen does not use.
        binding.toolbar.linAdd.invisible()
    }


    private fun setupOnClickListener() {
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.ivEditProfile.setOnClickListener(this)
        binding.txtTermNCondition.setOnClickListener(this)
        binding.txtPrivacyPolicy.setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity against the bound views. A view with no matching branch
     * is ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.toolbar.toolbarBack -> {
                onBackPressed()
            }
            // Both policy links open the same CommonPoliciesActivity and differ only in the label
            // string passed to it.
            binding.txtTermNCondition -> {
                redirectToNewActivity(
                    this, CommonPoliciesActivity::class.java, "Term N Condition"
                )
            }
            binding.txtPrivacyPolicy -> {
                redirectToNewActivity(
                    this, CommonPoliciesActivity::class.java, "Privacy Policy"
                )
            }
            binding.ivEditProfile -> {
                editProfileResultLauncher.launch(Intent(this, EditProfileActivity::class.java))
            }
        }
    }

    /**
     * The flags live on MainApplication, not in this activity, and nothing in this class resets
     * them. Once either flag is true, back presses here call setResultToActivity instead of the
     * default back behaviour.
     */
    override fun onBackPressed() {
        if (MainApplication.isFromEditProfileScreen || MainApplication.isFromLanguageChangedScreen) {
            setResultToActivity(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The adapter receives the list from getSettingsMenuList. Clicks arrive through the listener
     * set below, not through onClick.
     */
    private fun buildRecyclerValues() {
        settingListAdapter = SettingsMenuListAdapter(getSettingsMenuList())
        binding.recyclerMenuList.adapter = settingListAdapter
        binding.recyclerMenuList.setHasFixedSize(true)
        binding.recyclerMenuList.isNestedScrollingEnabled = false
        settingListAdapter.setSettingsMenuItemClickListener(object :
            SettingsMenuListAdapter.SettingsItemClickListener {
            override fun onItemClick(item: FarmerMenuItem) {
                val menuName: String = item.menuName
                // Labels match because the list and these checks both call getString under the
                // same configuration. A menu item whose label has no branch here does nothing when
                // tapped.
                when {
                    menuName == getString(R.string.whatapps) -> {
                        Utility.openWhatsApp(activity)
                    }
                    menuName == getString(R.string.share) -> {
                        Utility.shareAppContent(activity)
                    }
                    menuName == getString(R.string.feedback) -> {
                        sendFeedback()
                    }
                    menuName == getString(R.string.rate_us) -> {
                        redirectForRateUs()
                    }
                    menuName == getString(R.string.about_us) -> {
                        redirectToNewActivity(
                            this@SettingsActivity,
                            CommonPoliciesActivity::class.java, "About Us"
                        )
                    }
                    menuName == getString(R.string.logout) -> {
                        showLogoutAlertDialog()
                    }
                    menuName == getString(R.string.language) -> {
                        languageResultLauncher.launch(Intent(activity, LanguageActivity::class.java))

                    }
                    menuName == getString(R.string.change_password) -> {
                        startNewActivity(
                            this@SettingsActivity,
                            ChangePasswordActivity::class.java
                        )

                    }
                    menuName == getString(R.string.help_videos) -> {
                        Utility.openYoutubeURL(activity)
                    }

                }
            }
        })
    }

    /**
     * Tries the market: scheme first, which only an installed store app can handle. If no activity
     * resolves it, ActivityNotFoundException leads to the web page fallback, and that second
     * startActivity is not guarded.
     */
    private fun redirectForRateUs() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                )
            )

        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(

                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )

        }

    }

    /**
     * The order of the adds is the display order: nine items, with logout last. Each label must
     * also appear in a branch of the click handler to do anything.
     */
    private fun getSettingsMenuList(): ArrayList<FarmerMenuItem> {
        appMenuList = ArrayList()

        var text: String = getString(R.string.change_password)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_change_password, text))

        text = getString(R.string.language)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_language, text))

        text = getString(R.string.feedback)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_feedback, text))

        text = getString(R.string.rate_us)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_rate_us, text))

        text = getString(R.string.about_us)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_center_info, text))

        text = getString(R.string.share)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_menu_share, text))

        text = getString(R.string.whatapps)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_menu_whatapp, text))

        text = getString(R.string.help_videos)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_help_videos, text))

        text = getString(R.string.logout)
        appMenuList.add(FarmerMenuItem(R.drawable.ic_menu_lagout, text))

        return appMenuList
    }

    private fun sendFeedback() {
        // ACTION_SENDTO with mailto: data targets email apps. The chooser asks the user to pick a
        // client each time instead of using a saved default.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = intentType
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Dairy App Feedback")
        emailIntent.data = Uri.parse(mailTo)
        startActivity(Intent.createChooser(emailIntent, chooseEmail))
    }

    /**
     * Wraps the base context through LanguageHelper before any resources load, so getString
     * returns text in the selected language. This is why the language result recreates the
     * activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }


}
