/*
 * Holds two app-wide static lists, of contact search results and blocked-number entries. Only the
 * search list has a getter: when the list is unset, the getter reports it through ArgChecks, and
 * the trailing null return runs only if that call comes back.
 */
package com.talnodex.yemenphonebook.model;

import androidx.annotation.Keep;

import checks.ArgChecks;

import java.util.List;

public final class ContactsClsKt {

    @Keep
    public static List<Contact_Info_Response> ContactSearchInfoList;

    @Keep
    public static List<BlackNumberListCls> V_BlackNumberList;

    public static final List getContactSearchInfoList() {
        if (ContactSearchInfoList != null) {
            return ContactSearchInfoList;
        }
        ArgChecks.throwUninitializedPropertyAccessException("ContactSearchInfoList");
        return null;
    }
}
