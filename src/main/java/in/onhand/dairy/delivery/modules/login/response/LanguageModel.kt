/*
 * Mutable holder for one language choice; prename must be assigned before it is read.
 */
package `in`.onhand.dairy.delivery.modules.login.response

class LanguageModel {
    var id = 0;
    lateinit var prename: String;
    var name: String = "";
    var locale: String = "";
    var isSelected = false;
}
