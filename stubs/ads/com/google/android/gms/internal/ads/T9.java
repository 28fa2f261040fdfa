package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ad SDK's internal remote native-ad interface (R8 name): the ad's assets. */
public interface T9 {

    /** Media content handle, or null. */
    Object i() throws RemoteException;

    /** Headline. */
    String o() throws RemoteException;

    /** Body. */
    String a() throws RemoteException;

    /** Call to action. */
    String q() throws RemoteException;

    /** Price. */
    String w() throws RemoteException;

    /** Store. */
    String M() throws RemoteException;

    /** Star rating, -1.0 when none. */
    double b() throws RemoteException;

    /** Advertiser. */
    String l() throws RemoteException;

    /** Destroys the ad. */
    void s() throws RemoteException;
}
