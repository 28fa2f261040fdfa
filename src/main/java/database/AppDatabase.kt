package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import common.AppHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's local SQLite database: the nuisance-number list (Contact_BlackList_Tbl) that the sync
 * fills, and the block-word list (BlockWords_Tbl) whose last Record_ID the start-up request sends.
 */
object AppDatabase {

    private var helper: Helper? = null

    /** The current date and time, the text stored in Create_Date and as the last sync date. */
    @JvmStatic
    val currentDate: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    @JvmStatic
    val dbHelper: SQLiteOpenHelper
        get() {
            val context = AppHelper.getContext()
            val current = helper
            if (current != null && current.context === context) return current
            return Helper(context).also { helper = it }
        }

    private class Helper(val context: Context) : SQLiteOpenHelper(context, "YemenPhoneBook.db", null, 1) {

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE Contact_BlackList_Tbl (ID INTEGER PRIMARY KEY AUTOINCREMENT, Record_ID INTEGER, " +
                    "Contact_ID INTEGER, Contact_KeyNumber TEXT, Contact_Number TEXT, Contact_Name TEXT, Title TEXT, " +
                    "Type TEXT, Description TEXT, Note TEXT, Active TEXT, Create_Date TEXT, Edit_Date TEXT)"
            )
            db.execSQL("CREATE TABLE BlockWords_Tbl (ID INTEGER PRIMARY KEY AUTOINCREMENT, Record_ID INTEGER, Name TEXT, Type TEXT)")
            // The search log: one row a search (type "1" by number, "2" by name) when RecordLog is on.
            db.execSQL(
                "CREATE TABLE Search_Records_Tbl (ID INTEGER PRIMARY KEY AUTOINCREMENT, Search_Type TEXT, " +
                    "Contact_KeyNumber TEXT, Search_Text TEXT, Create_Date TEXT, Edit_Date TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
