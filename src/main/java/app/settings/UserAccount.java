/*
 * Reads the saved account id and token once, when the class first loads, into static strings.
 */
package app.settings;

import prefs.Preferences;

public abstract class UserAccount {

    static public String userAccountId = String.valueOf(Preferences.getString("User_Account_ID" , ""));

    final public static String userAccountToken = String.valueOf(Preferences.getString("User_Account_Token" , ""));


}
