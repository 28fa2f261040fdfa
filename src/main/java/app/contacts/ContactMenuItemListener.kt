/*
 * Handles the choices in one contact's popup menu. More info opens ContactInfoFragment as a dialog
 * built from the PhoneEntry, except that a number of "0" opens the store page instead. The two
 * search items copy a value, store it in Preferences next to a flag set to true, and then navigate
 * MainActivity to a search destination. The adapter supplies the context that acts as the host
 * activity.
 */
package app.contacts

import android.content.pm.PackageManager
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import prefs.Preferences
import app.settings.PhoneEntry
import common.AppHelper
import com.talnodex.yemenphonebook.R
import com.talnodex.yemenphonebook.activity.MainActivity
import com.talnodex.yemenphonebook.ui.contactInfo.ContactInfoFragment

class ContactMenuItemListener(
    val contact: PhoneEntry,
    val activity: MainActivity,
    val adapter: ContactListAdapter,
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Every path returns false, unknown ids included, so the click is reported as not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        val keyNumber = contact.keyNumber
        val number = contact.number

        when (id) {
            R.id.itemMoreInfo -> {
                // A number of "0" goes to AppHelper.openStorePage instead of opening the info dialog.
                if (number == "0") {
                    AppHelper.openStorePage(adapter.context as MainActivity)
                    return false
                }
                try {
                    // The context must be a FragmentActivity. Otherwise the cast throws
                    // ClassCastException, which the catch below does not cover.
                    val fragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                    // The dialog gets the id and numbers as strings, the combined number with "00"
                    // in front, and then the name, sortIndex and favourite flag.
                    val user = com.talnodex.yemenphonebook.ui.contactInfo.ContactInfoFragment(
                        contact.entryId.toString(),
                        keyNumber.toString(),
                        number.toString(),
                        "00${contact.numberWithKey}",
                        contact.name,
                        contact.sortIndex,
                        contact.isFavorite,
                    )
                    user.show(fragmentManager, "ContactInfoFragment")
                } catch (ex: PackageManager.NameNotFoundException) {
                    AppHelper.logMessage(ex.message.toString())
                }
            }
            R.id.itemCopyKeyNumber -> {
                // The number is what gets copied, while the key number is what gets stored for the
                // search.
                AppHelper.copyText(number.toString(), false)
                // Both preferences are written before navigateToDestination is called.
                Preferences.putBoolean("Auto_Search_For_Number", true)
                Preferences.putString("Auto_Paste_Search_KeyNumber", keyNumber)
                activity.navigateToDestination(R.id.nav_search, "بحث بالرقم", true)
            }
            R.id.itemSearchOnName -> {
                // Same steps as the key-number branch, but with the name and the second search
                // destination.
                AppHelper.copyText(contact.name.toString(), false)
                Preferences.putBoolean("Auto_Search_For_Name", true)
                Preferences.putString("Auto_Paste_Search_Name", contact.name)
                activity.navigateToDestination(R.id.nav_search2, "بحث بالاسم", true)
            }
        }
        return false
    }
}
