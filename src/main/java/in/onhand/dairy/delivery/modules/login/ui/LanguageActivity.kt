/*
 * Lets the user pick the app language from a single-select list. The list starts empty and is
 * filled when the LiveData from LanguageViewModel emits, with the saved locale preselected. Taps
 * move the selection, and Continue stores the selected locale.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.databinding.ActivityLanguageBinding
import `in`.onhand.dairy.delivery.modules.login.adapter.LanguageAdapter
import `in`.onhand.dairy.delivery.modules.login.response.LanguageModel
import `in`.onhand.dairy.delivery.modules.login.viewModel.LanguageViewModel
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity

/**
 * The app's language. The list is the backend's (`v1/list/languages`, each `code` the locale that LanguageHelper
 * saves); Continue saves the choice where LanguageHelper reads it and returns RESULT_OK, on which the caller
 * refreshes itself.
 */
class LanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private val languageList = ArrayList<LanguageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = LanguageAdapter(this, languageList)
        adapter.onItemClick = { item, _, _ ->
            languageList.forEach { it.isSelected = it === item }
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = adapter

        // With no saved language, "en" is the current one to match against each item's code.
        val current = LanguageHelper.getLangSharedPreference(this, "en")
        ViewModelProvider(this).get(LanguageViewModel::class.java)
            .getLanguageList(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) { list ->
                list.forEach { item ->
                    languageList.add(LanguageModel().apply {
                        this.id = item.id
                        this.locale = item.code
                        this.name = item.name
                        this.prename = ""
                        this.isSelected = item.code == current
                    })
                }
                // If no item matches the saved locale, the first item is selected, so Continue
                // always has a choice once the list is non-empty.
                if (languageList.none { it.isSelected }) languageList.firstOrNull()?.isSelected = true
                adapter.notifyDataSetChanged()
            }

        binding.toolbar.toolbarBack.setOnClickListener { finish() }
        binding.txtContinue.setOnClickListener {
            // firstOrNull gives null when the list never loaded or is empty; that null is what
            // gets stored.
            LanguageHelper.createLangSharedPreference(this, languageList.firstOrNull { it.isSelected }?.locale)
            setResultToActivity(this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
