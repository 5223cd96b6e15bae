/*
 * Constant names for the local "Delivery" database, grouped by table. Code that creates tables and
 * code that queries them can share one spelling of every table and column name.
 */
package `in`.onhand.dairy.delivery.utils.database

object Schema {

    const val DATABASE_NAME = "Delivery"
    const val DATABASE_VERSION = 1

//  Version History table
    const val TABLE_NAME_VERSION_HISTORY = "VersionHistory"
    const val COLUMN_NAME_VERSION_CREATED_DATE = "createdDate"
    const val COLUMN_NAME_VERSION_NUMBER = "VersionNumber"

//  Settings table
    const val TABLE_NAME_SETTINGS = "SettingV1"
    /**
     * SettingV1, Product and CustomerInProduct all name their key column with the same "id"
     * literal.
     */
    const val COLUMN_NAME_SETTING_ID = "id"
    const val COLUMN_NAME_SETTING_KEY = "Key"
    const val COLUMN_NAME_SETTING_VALUE = "Value"


//  Products table
    const val TABLE_NAME_PRODUCT = "Product"
    const val COLUMN_NAME_PRODUCT_ID = "id"
    /**
     * Product has both an "id" key and a separate "productId" column, and "productId" is the same
     * string used in CustomerInProduct.
     */
    const val COLUMN_NAME_PRODUCT_PRODUCT_ID = "productId"
    const val COLUMN_NAME_PRODUCT_NAME = "productName"

//  Customer In Product table
    const val TABLE_NAME_CUSTOMER_IN_PRODUCT = "CustomerInProduct"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_COLUMN_ID = "id"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_CUSTOMER_ID = "customerId"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRODUCT_ID = "productId"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_MORNING_QTY = "morningQuantity"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_EVENING_QTY = "eveningQuantity"
    const val COLUMN_NAME_CUSTOMER_IN_PRODUCT_PRICE = "price"

    /**
     * A table-neutral name for the "id" literal that the key columns above also use.
     */
    const val COLUMN_NAME_ID = "id"


}
