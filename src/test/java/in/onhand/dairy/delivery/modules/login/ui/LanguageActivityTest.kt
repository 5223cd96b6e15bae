package `in`.onhand.dairy.delivery.modules.login.ui

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.adapter.LanguageAdapter
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheSixLanguagesWithTheCurrentOneChosenAndSavesTheNewChoice() {
        LanguageHelper.createLangSharedPreference(app, "ta")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter as LanguageAdapter
        assertEquals(listOf("en", "ta", "te", "hi", "ml", "kn"), adapter.dataList.map { it.locale })
        assertEquals(listOf("ta"), adapter.dataList.filter { it.isSelected }.map { it.locale })

        // Hindi's row, then Continue
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.cardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hi"), adapter.dataList.filter { it.isSelected }.map { it.locale })
        activity.findViewById<android.view.View>(R.id.txt_continue).performClick()

        assertEquals("hi", LanguageHelper.getLangSharedPreference(app, "en"))
        assertEquals("4", LanguageUtil.getRespectiveLanguageCode(app))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backLeavesTheLanguageAsItWas() {
        LanguageHelper.createLangSharedPreference(app, "en")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.toolbarBack).performClick()
        assertEquals("en", LanguageHelper.getLangSharedPreference(app, "en"))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
