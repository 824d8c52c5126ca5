/*
 * Carries a database id and a key string across a Parcel so the pair can be passed between
 * processes. writeToParcel and the Parcel constructor must use the same field order, and CREATOR
 * rebuilds instances through that constructor. dump logs both fields.
 */
package com.intel.awareness.AwareHub.Service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs an id with a key string for transfer in a Parcel.
 */
public class AwareHubKey implements Parcelable {
    private static final String TAG = "AwareHubKey";
    /**
     * Starts at DB_INIT_VALUE (-1), meaning unset; both constructors overwrite it.
     */
    public int mDBId = Constants.DB_INIT_VALUE;
    public String mKey = null;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Written as int then string; the Parcel constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mDBId);
        out.writeString(mKey);
    }

    public static final Parcelable.Creator<AwareHubKey> CREATOR = new Parcelable.Creator<AwareHubKey>() {

        @Override
        public AwareHubKey createFromParcel(Parcel in) {
            return new AwareHubKey(in);
        }

        @Override
        public AwareHubKey[] newArray(int size) {
            return new AwareHubKey[size];
        }
    };

    /**
     * Reads must mirror writeToParcel: the int first, then the string, or the fields come back
     * misread.
     */
    public AwareHubKey(Parcel in) {
        mDBId = in.readInt();
        mKey = in.readString();
    }

    public AwareHubKey(int id, String key) {
        mDBId = id;
        mKey =  key;
    }

    public void dump(String prefix) {
        // The prefix is put before every log line, so nested dumps can be indented.
        android.util.Log.i(TAG, prefix + "AwareHubKey");
        android.util.Log.i(TAG, prefix + " Id = " + mDBId);
        android.util.Log.i(TAG, prefix + " Key = " + mKey);
    }
}
