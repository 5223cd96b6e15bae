package `in`.onhand.dairy.delivery.modules.home.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivitySyncBinding
import `in`.onhand.dairy.delivery.modules.login.viewModel.HomeActivityViewModel
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithClearStack
import `in`.onhand.dairy.delivery.utils.usablity.visible

/**
 * Downloads the master data (products, the customers' products, settings) into the phone's database, which
 * the sale screens read. Opened after the first login of this version and from Home's sync tile: Confirm starts
 * the download, the bar shows how far it got, and once the data is saved the app goes on to Home.
 */
class SyncActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySyncBinding
    private lateinit var viewModel: HomeActivityViewModel
    /**
     * Opened only on first use, when a sync succeeds.
     */
    private val db by lazy { DeliveryDatabase(this, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)

        // The progress row stays hidden until Confirm is pressed.
        gone(binding.llprogress)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.txtConfirmBTN.setOnClickListener { callingSyncAPI() }
    }

    private fun showProgress(percent: Int) {
        binding.simpleProgressBar.progress = percent
        binding.txtProgress.text = "$percent%"
    }

    private fun callingSyncAPI() {
        gone(binding.linConfirm)
        gone(binding.txtSuccess)
        visible(binding.llprogress)
        // 10% only shows that the request has started; nothing between this and 100 is reported.
        showProgress(10)
        viewModel.syncList(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) { response ->
            when (response.responseCode) {
                0 -> {
                    // Saved before the bar reaches 100, so Home only opens once the data is
                    // stored.
                    db.saveMasterData(response)
                    showProgress(100)
                    visible(binding.txtSuccess)
                    // A one-second pause lets the success text be seen. The isFinishing check
                    // keeps Home from opening if the user already left, and Home replaces the
                    // whole back stack.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isFinishing) startNewActivityWithClearStack(this, HomeActivity::class.java)
                    }, 1000)
                }
                else -> {
                    // Nothing saved: the old data stays, and Confirm tries again
                    showProgress(0)
                    gone(binding.llprogress)
                    visible(binding.linConfirm)
                    // 111 and 112 get local messages; other codes show the server's text.
                    showAlertDialog(this, when (response.responseCode) {
                        111 -> getString(R.string.something_went_wrong)
                        112 -> getString(R.string.please_check_your_internet_connection)
                        else -> response.message
                    })
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
