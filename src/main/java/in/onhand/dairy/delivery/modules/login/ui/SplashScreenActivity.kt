/*
 * A launch screen that first requests an update status from the view model and then routes the
 * user after timed delays. A progress dialog covers the request. A true status opens
 * ForceUpdateActivity; otherwise the layout is shown, and after 2 seconds the stored token is
 * checked. With a token and an unrecorded version string, it records the version and opens
 * SyncActivity. In every other case, a further 2-second delay reads the login flag and opens
 * HomeActivity or the password login screen. All delayed work runs on one main-thread handler that
 * onDestroy clears.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.databinding.ActivitySplashScreenBinding
import `in`.onhand.dairy.delivery.modules.home.ui.ForceUpdateActivity
import `in`.onhand.dairy.delivery.modules.home.ui.HomeActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.modules.home.viewModel.DiaryHomeViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivity

class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    private lateinit var viewModel: DiaryHomeViewModel

    companion object{
        /**
         * Shared process-wide through the companion, and overwritten from SharedPreferences each
         * time a delayed routing step runs.
         */
        var isLogin: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window draw outside the normal screen bounds, for example under the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(DiaryHomeViewModel::class.java)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.txtAppVersion.text = "Version 1.0.5"

        callingGetForceUpdateStatus()
    }

    val db = DeliveryDatabase(this, null)
    private val handler = Handler(Looper.getMainLooper())
    private fun callingGetForceUpdateStatus() {
        LoadingProgressDialog.showProgressDialog(this@SplashScreenActivity)
        viewModel.getForceUpdateStatus(
            LanguageUtil.getRespectiveLanguageCode(this@SplashScreenActivity),"6").observe(this) { response ->
            LoadingProgressDialog.closeProgressDialog()
            if (response.status) {
                startNewActivity(this@SplashScreenActivity, ForceUpdateActivity::class.java)
            } else {
                // The layout is attached only here, so it is never shown while the request runs or
                // on the force-update path.
                setContentView(binding.root)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                binding.txtAppVersion.text = "Version 1.0.5"
                handler.postDelayed({
                    // The !! throws a NullPointerException if the helper returns null. On the
                    // token path this value is read again before routing uses it.
                    isLogin = SharedPreferencesHelper.getLogin(this@SplashScreenActivity)!!
                    val userToken = SharedPreferencesHelper.getToken(this@SplashScreenActivity)
                    // An empty token is handled the same as no token.
                    if (userToken != null && userToken.isNotEmpty()){
                        // First launch of version "1.0.5" with a saved token: the version is
                        // recorded before leaving, so later launches skip SyncActivity and take
                        // the delayed login check instead.
                        if (!db.isVersionHistoryExist("1.0.5")) {
                            db.addVersionDetail("1.0.5")
                            startNewActivity(this@SplashScreenActivity, SyncActivity::class.java)
                            finish()
                        } else {
                            // This second delay makes routing on this path happen 4 seconds after
                            // the response arrives.
                            handler.postDelayed({
                                isLogin = SharedPreferencesHelper.getLogin(this@SplashScreenActivity)!!
                                if (isLogin) {
                                    // start diary home
                                    startNewActivity(this@SplashScreenActivity, HomeActivity::class.java)
                                    finish()
                                } else {
                                    // NEW_TASK with CLEAR_TASK wipes the existing task, including
                                    // this activity, so no finish() call is needed here, unlike in
                                    // the HomeActivity branch.
                                    this@SplashScreenActivity.startActivity(Intent(this@SplashScreenActivity.applicationContext, LoginwithpasswordActivity::class.java).apply {
                                        putExtra("IsSignUpNeedToShow", false)
                                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    })
                                }
                            }, 2000)
                        }

                    } else{
                        // With no saved token, the same login-flag routing runs after 2 more
                        // seconds, with no version check.
                        handler.postDelayed({
                            isLogin = SharedPreferencesHelper.getLogin(this@SplashScreenActivity)!!
                            if (isLogin) {
                                // start diary home
                                startNewActivity(this@SplashScreenActivity, HomeActivity::class.java)
                                finish()
                            } else {
                                this@SplashScreenActivity.startActivity(Intent(this@SplashScreenActivity.applicationContext, LoginwithpasswordActivity::class.java).apply {
                                    putExtra("IsSignUpNeedToShow", false)
                                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                })
                            }
                        }, 2000)
                    }

                }, 2000)
            }
        }
    }

    override fun onDestroy() {
        // Drops every pending delayed runnable so that none can start an activity after this one
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // Resource and string lookups in this activity resolve through the context returned by
        // LanguageHelper.onAttach.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

}
