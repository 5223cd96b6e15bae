package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.onhand.dairy.delivery.databinding.ActivityLanguageBinding
import `in`.onhand.dairy.delivery.modules.login.adapter.LanguageAdapter
import `in`.onhand.dairy.delivery.modules.login.response.LanguageModel
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity

/**
 * The app's language. The list is the six languages that LanguageUtil and LanguageHelper know (the
 * `language` header 1–6); Continue saves the choice where LanguageHelper reads it and returns RESULT_OK,
 * on which the caller refreshes itself.
 */
class LanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private val languageList = ArrayList<LanguageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val current = LanguageHelper.getLangSharedPreference(this, "en")
        LANGUAGES.forEachIndexed { index, (locale, name, prename) ->
            languageList.add(LanguageModel().apply {
                this.id = index + 1
                this.locale = locale
                this.name = name
                this.prename = prename
                this.isSelected = locale == current
            })
        }
        if (languageList.none { it.isSelected }) languageList[0].isSelected = true

        val adapter = LanguageAdapter(this, languageList)
        adapter.onItemClick = { item, _, _ ->
            languageList.forEach { it.isSelected = it === item }
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = adapter

        binding.toolbar.toolbarBack.setOnClickListener { finish() }
        binding.txtContinue.setOnClickListener {
            LanguageHelper.createLangSharedPreference(this, languageList.first { it.isSelected }.locale)
            setResultToActivity(this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    companion object {
        /** locale, name, the name in its own script (the order of LanguageUtil's codes 1–6) */
        val LANGUAGES = listOf(
            Triple("en", "English", ""),
            Triple("ta", "Tamil", "தமிழ்"),
            Triple("te", "Telugu", "తెలుగు"),
            Triple("hi", "Hindi", "हिंदी"),
            Triple("ml", "Malayalam", "മലയാളം"),
            Triple("kn", "Kannada", "ಕನ್ನಡ")
        )
    }
}
