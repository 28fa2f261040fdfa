/*
 * Holds one blocked-number entry as read from a JSON payload through Gson: an int id and three
 * strings for key number, number and name. Each setter passes its String argument through
 * ArgChecks.checkNotNullParameter before storing it.
 */
package com.talnodex.yemenphonebook.model;

import androidx.annotation.Keep;

import checks.ArgChecks;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops shrinking from renaming or removing these fields, whose SerializedName names must
 * match the payload exactly.
 */
@Keep
public final class BlackNumberListCls {

    @SerializedName("ID")
    private int id;

    @SerializedName("KayNumber")
    private String keyNumber;

    @SerializedName("Number")
    private String number;

    @SerializedName("Name")
    private String CONTACT_NAME;

    /**
     * Gson uses this no-argument constructor and then overwrites only the fields present in the
     * payload, so an entry missing "ID" keeps -1 and a missing string field keeps "" rather than
     * null.
     */
    public BlackNumberListCls() {
        this.id = -1;
        this.keyNumber = "";
        this.number = "";
        this.CONTACT_NAME = "";
    }

    public final String getCONTACT_NAME() {
        return this.CONTACT_NAME;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKeyNumber() {
        return this.keyNumber;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setCONTACT_NAME(String str) {
        ArgChecks.checkNotNullParameter("<set-?>", str);
        this.CONTACT_NAME = str;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setKeyNumber(String str) {
        ArgChecks.checkNotNullParameter("<set-?>", str);
        this.keyNumber = str;
    }

    public final void setNumber(String str) {
        ArgChecks.checkNotNullParameter("<set-?>", str);
        this.number = str;
    }
}
