package `in`.onhand.dairy.delivery.modules.home.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import `in`.onhand.dairy.delivery.databinding.ActivityForceUpdateBinding
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.Utility

/** The forced-update notice that the splash opens: the app can't be used until it is updated from the store. */
class ForceUpdateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForceUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtUpdateNow.setOnClickListener { Utility.redirectForRateUs(this, packageName) }

        // No way back into the app past the notice: back leaves the app (the splash behind it too)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
