/*
 * Keeps the phone's copy of the delivery master data in SQLite: product names, each customer's
 * price and morning and evening quantity per product, settings, and which app versions have been
 * recorded. saveMasterData swaps in a complete download inside one transaction. getAllProduct and
 * the rate lookups then read it back. An upgrade of the schema version drops every table,
 * including version history, and recreates them empty, so the master data has to be downloaded
 * again after one.
 */
package `in`.onhand.dairy.delivery.utils.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import `in`.onhand.dairy.delivery.modules.home.response.MilkRateConfigurationResponseModel
import `in`.onhand.dairy.delivery.modules.home.response.listProduct
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_CUSTOMER_IN_PRODUCT_CUSTOMER_ID
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_CUSTOMER_IN_PRODUCT_EVENING_QTY
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_CUSTOMER_IN_PRODUCT_MORNING_QTY
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRICE
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRODUCT_ID
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_ID
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_PRODUCT_NAME
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_PRODUCT_PRODUCT_ID
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_SETTING_KEY
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_SETTING_VALUE
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_VERSION_CREATED_DATE
import `in`.onhand.dairy.delivery.utils.database.Schema.COLUMN_NAME_VERSION_NUMBER
import `in`.onhand.dairy.delivery.utils.database.Schema.TABLE_NAME_CUSTOMER_IN_PRODUCT
import `in`.onhand.dairy.delivery.utils.database.Schema.TABLE_NAME_PRODUCT
import `in`.onhand.dairy.delivery.utils.database.Schema.TABLE_NAME_SETTINGS
import `in`.onhand.dairy.delivery.utils.database.Schema.TABLE_NAME_VERSION_HISTORY
import `in`.onhand.dairy.utils.helpers.EnumType.TimeSlot

class DeliveryDatabase(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, Schema.DATABASE_NAME, factory, Schema.DATABASE_VERSION) {

    /** A customer's rate and usual quantity of a product for one time slot. */
    data class CustomerSellingRate(val sellingRate: Double, val liter: Double, val hasPersonalRate: Boolean)

    /**
     * Each table gets its own autoincrement row id. The backend's ids are stored in separate
     * columns that have no unique constraint, so duplicate customer–product rows are possible if
     * the download repeats them.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_NAME_VERSION_HISTORY ($COLUMN_NAME_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_NAME_VERSION_NUMBER TEXT, $COLUMN_NAME_VERSION_CREATED_DATE TEXT)")
        db.execSQL("CREATE TABLE $TABLE_NAME_SETTINGS ($COLUMN_NAME_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_NAME_SETTING_KEY TEXT, $COLUMN_NAME_SETTING_VALUE TEXT)")
        db.execSQL("CREATE TABLE $TABLE_NAME_PRODUCT ($COLUMN_NAME_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_NAME_PRODUCT_PRODUCT_ID INTEGER, $COLUMN_NAME_PRODUCT_NAME TEXT)")
        db.execSQL("CREATE TABLE $TABLE_NAME_CUSTOMER_IN_PRODUCT ($COLUMN_NAME_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_NAME_CUSTOMER_IN_PRODUCT_CUSTOMER_ID INTEGER, $COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRODUCT_ID INTEGER, $COLUMN_NAME_CUSTOMER_IN_PRODUCT_MORNING_QTY REAL, $COLUMN_NAME_CUSTOMER_IN_PRODUCT_EVENING_QTY REAL, $COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRICE REAL)")
    }

    /**
     * This runs for any version increase, whatever the old version was. No data is migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (table in listOf(TABLE_NAME_VERSION_HISTORY, TABLE_NAME_SETTINGS, TABLE_NAME_PRODUCT, TABLE_NAME_CUSTOMER_IN_PRODUCT)) {
            db.execSQL("DROP TABLE IF EXISTS $table")
        }
        onCreate(db)
    }

    /**
     * Matches the version string exactly. Any number of matching rows counts as true.
     */
    fun isVersionHistoryExist(version: String): Boolean {
        readableDatabase.query(
            TABLE_NAME_VERSION_HISTORY, null, "$COLUMN_NAME_VERSION_NUMBER = ?", arrayOf(version), null, null, null
        ).use { return it.count > 0 }
    }

    fun addVersionDetail(version: String) {
        writableDatabase.insert(TABLE_NAME_VERSION_HISTORY, null, ContentValues().apply {
            put(COLUMN_NAME_VERSION_NUMBER, version)
            // The creation time is stored as epoch milliseconds in text form, not as a formatted
            // date.
            put(COLUMN_NAME_VERSION_CREATED_DATE, System.currentTimeMillis().toString())
        })
    }

    /** Replaces the products, the customers' products and the settings with the downloaded master data. */
    fun saveMasterData(data: MilkRateConfigurationResponseModel) {
        // Everything below runs in one transaction. If any insert throws, endTransaction rolls
        // back without the success mark, and the previous products, rates and settings stay.
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Version history is not cleared here. Only the three master data tables are emptied
            // before the new rows go in.
            for (table in listOf(TABLE_NAME_SETTINGS, TABLE_NAME_PRODUCT, TABLE_NAME_CUSTOMER_IN_PRODUCT)) {
                db.delete(table, null, null)
            }
            // A null list from the download is treated as empty, so that table is left empty
            // rather than failing.
            data.listProduct.orEmpty().forEach {
                db.insert(TABLE_NAME_PRODUCT, null, ContentValues().apply {
                    put(COLUMN_NAME_PRODUCT_PRODUCT_ID, it.productId)
                    put(COLUMN_NAME_PRODUCT_NAME, it.productName)
                })
            }
            data.listCustomerInProduct.orEmpty().forEach {
                db.insert(TABLE_NAME_CUSTOMER_IN_PRODUCT, null, ContentValues().apply {
                    put(COLUMN_NAME_CUSTOMER_IN_PRODUCT_CUSTOMER_ID, it.customerId)
                    put(COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRODUCT_ID, it.productId)
                    put(COLUMN_NAME_CUSTOMER_IN_PRODUCT_MORNING_QTY, it.morningQuantity)
                    put(COLUMN_NAME_CUSTOMER_IN_PRODUCT_EVENING_QTY, it.eveningQuantity)
                    put(COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRICE, it.price)
                })
            }
            data.listSetting.orEmpty().forEach {
                db.insert(TABLE_NAME_SETTINGS, null, ContentValues().apply {
                    put(COLUMN_NAME_SETTING_KEY, it.key)
                    put(COLUMN_NAME_SETTING_VALUE, it.value)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Rows come back ordered by the backend product id. An empty table yields an empty list.
     */
    fun getAllProduct(): ArrayList<listProduct> {
        val products = ArrayList<listProduct>()
        readableDatabase.query(
            TABLE_NAME_PRODUCT, arrayOf(COLUMN_NAME_PRODUCT_PRODUCT_ID, COLUMN_NAME_PRODUCT_NAME),
            null, null, null, null, COLUMN_NAME_PRODUCT_PRODUCT_ID
        ).use {
            // Column indexes follow the projection array: 0 is product id and 1 is product name.
            while (it.moveToNext()) products.add(listProduct(it.getInt(0), it.getString(1)))
        }
        return products
    }

    /** The customer's own rate and quantity of the product for the time slot; none (zero) without a customer's own. */
    fun getCustomerSellingRateDetail(
        productId: Int,
        date: String,
        gradeId: Int,
        customerId: Int?,
        timeSlot: TimeSlot
    ): CustomerSellingRate {
        // Without a customer there is no personal rate. The zero rate and quantity, with
        // hasPersonalRate false, tells callers to fall back on some other rate.
        customerId ?: return CustomerSellingRate(0.0, 0.0, false)
        return getCustomerBuyingRateV2(customerId.toString(), productId.toString(), timeSlot)
            ?: CustomerSellingRate(0.0, 0.0, false)
    }

    fun getCustomerBuyingRateV2(customerId: String, productId: String, timeSlot: TimeSlot): CustomerSellingRate? {
        // Only Morning reads the morning quantity column; every other TimeSlot value reads the
        // evening one.
        val quantity = if (timeSlot == TimeSlot.Morning) COLUMN_NAME_CUSTOMER_IN_PRODUCT_MORNING_QTY
        else COLUMN_NAME_CUSTOMER_IN_PRODUCT_EVENING_QTY
        // The ids are bound as strings. SQLite's integer column affinity converts them for the
        // comparison, so '2' matches a stored 2.
        readableDatabase.query(
            TABLE_NAME_CUSTOMER_IN_PRODUCT, arrayOf(COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRICE, quantity),
            "$COLUMN_NAME_CUSTOMER_IN_PRODUCT_CUSTOMER_ID = ? AND $COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRODUCT_ID = ?",
            arrayOf(customerId, productId), null, null, null
        ).use {
            // Only the first matching row is read. Index 0 is the price and index 1 is the chosen
            // slot's quantity, so a row priced 60.0 with 2.0 morning litres gives (60.0, 2.0,
            // true) for Morning.
            return if (it.moveToFirst()) CustomerSellingRate(it.getDouble(0), it.getDouble(1), true) else null
        }
    }
}
