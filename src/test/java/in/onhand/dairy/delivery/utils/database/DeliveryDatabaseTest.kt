/*
 * Checks DeliveryDatabase on a fresh instance per test. Master data from a sync is saved, customer
 * rates are read back by product, customer and time slot, and version strings are recorded.
 * masterData builds a sync reply with two products and only the given customer rates, so each test
 * controls exactly which customer has a rate of its own.
 */
package `in`.onhand.dairy.delivery.utils.database

import `in`.onhand.dairy.delivery.modules.home.response.MilkRateConfigurationResponseModel
import `in`.onhand.dairy.delivery.modules.home.response.listCustomerInProduct
import `in`.onhand.dairy.delivery.modules.home.response.listProduct
import `in`.onhand.dairy.utils.helpers.EnumType.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeliveryDatabaseTest {
    private val db = DeliveryDatabase(RuntimeEnvironment.getApplication(), null)

    private fun masterData(vararg rates: listCustomerInProduct) = MilkRateConfigurationResponseModel(
        listOf(listProduct(2, "Buffalo"), listProduct(1, "Cow")), rates.toList(), emptyList(), "Success", 0
    )

    @Test
    fun sellingRatesComeFromTheCustomersOwnProductForTheTimeSlot() {
        // In this rate entry the values are product 1, customer 7 and rate 52.0, with 2.0 returned
        // for Morning and 1.5 for Evening, as the next two checks show.
        db.saveMasterData(masterData(listCustomerInProduct(1, 7, 52.0, 2.0, 1.5)))

        assertEquals(DeliveryDatabase.CustomerSellingRate(52.0, 2.0, true),
            db.getCustomerSellingRateDetail(1, "2026-12-10", 0, 7, TimeSlot.Morning))
        assertEquals(DeliveryDatabase.CustomerSellingRate(52.0, 1.5, true),
            db.getCustomerBuyingRateV2("7", "1", TimeSlot.Evening))
        // another product, another customer, or no customer at all: no rate of their own
        assertFalse(db.getCustomerSellingRateDetail(2, "2026-12-10", 0, 7, TimeSlot.Morning).hasPersonalRate)
        // An unknown customer gives null here rather than a zero rate.
        assertNull(db.getCustomerBuyingRateV2("8", "1", TimeSlot.Morning))
        // With no customer the detail is all zeros and hasPersonalRate is false.
        assertEquals(DeliveryDatabase.CustomerSellingRate(0.0, 0.0, false),
            db.getCustomerSellingRateDetail(1, "2026-12-10", 0, null, TimeSlot.Morning))
    }

    @Test
    fun aNewSyncReplacesTheMasterDataAndVersionsAreRemembered() {
        db.saveMasterData(masterData(listCustomerInProduct(1, 7, 52.0, 2.0, 1.5)))
        // The second save carries the same customer and product with new values.
        db.saveMasterData(masterData(listCustomerInProduct(1, 7, 55.0, 1.0, 0.0)))

        // Products were given as 2 then 1 and come back ordered by id, with no duplicates left
        // from the first save.
        assertEquals(listOf(1 to "Cow", 2 to "Buffalo"), db.getAllProduct().map { it.productId to it.productName })
        // The Morning rate is the second sync's 55.0, so the second save replaced the first rather
        // than adding to it.
        assertEquals(55.0, db.getCustomerBuyingRateV2("7", "1", TimeSlot.Morning)!!.sellingRate, 0.0)

        assertFalse(db.isVersionHistoryExist("1.0.5"))
        db.addVersionDetail("1.0.5")
        assertTrue(db.isVersionHistoryExist("1.0.5"))
    }
}
