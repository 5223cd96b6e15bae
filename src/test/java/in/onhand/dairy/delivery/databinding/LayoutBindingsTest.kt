/*
 * Robolectric tests that inflate every file in the module's layout directory with the app theme.
 * Each goes through its generated binding class when one exists and through its resource id
 * otherwise, and the test checks the ids that code finds by hand. A second test checks that a data
 * binding layout yields its Impl class with its fields bound to the right views.
 */
package `in`.onhand.dairy.delivery.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import `in`.onhand.dairy.delivery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Ids that the code looks up with findViewById in layouts it inflates without a binding class. */
    private val lookedUp = mapOf(
        "item_milk_sale" to listOf(R.id.linear, R.id.ivIcon, R.id.txtTitle),
        "item_language" to listOf(R.id.cardView, R.id.txtLanguage, R.id.txtLanguageConvert, R.id.rbLangauge),
        "bottom_sheet_dialog_milkcenter" to listOf(R.id.imgCancel, R.id.bottom_sheet_listview),
        "item_row_bulk_entry_list" to listOf(R.id.txtbalance, R.id.etpaidAmount, R.id.txtvalue)
    )

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        // The relative path resolves against the working directory, so the test has to run from
        // the module directory. list()!! throws if the directory is not found.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (layout in layouts) {
            val parent = FrameLayout(context)
            // Example: item_row_contact_list becomes ItemRowContactListBinding.
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val bindingClass = runCatching { Class.forName("in.onhand.dairy.delivery.databinding.$name") }.getOrNull()
            val root: View = if (bindingClass == null) {
                inflater.inflate(context.resources.getIdentifier(layout, "layout", context.packageName), parent, false)
            } else {
                // Bindings whose layout has a merge root have only inflate(LayoutInflater,
                // ViewGroup). When the three-argument method is missing, the call falls back to
                // that one.
                val binding = runCatching {
                    bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false)
                }.getOrElse {
                    bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                }
                assertNotNull(layout, binding)
                bindingClass.getMethod("getRoot").invoke(binding) as View
            }
            lookedUp[layout]?.forEach { assertNotNull("$layout: ${context.resources.getResourceEntryName(it)}", root.findViewById(it)) }
        }
        // Stops an empty or wrong directory from letting the loop pass without inflating anything.
        assertTrue(layouts.size > 50)
    }

    @Test
    fun dataBindingLayoutsMapToTheirGeneratedBindingWithViewsBound() {
        val binding = DataBindingUtil.inflate<ItemRowContactListBinding>(inflater, R.layout.item_row_contact_list, FrameLayout(context), false)
        // DataBindingUtil returns the generated Impl subclass. The id txt_Name maps to the field
        // txtName, and the root view is itself the view bound as constraintParent.
        assertEquals(ItemRowContactListBindingImpl::class.java, binding.javaClass)
        assertEquals(R.id.txt_Name, binding.txtName.id)
        assertEquals(binding.root, binding.constraintParent)
    }
}
