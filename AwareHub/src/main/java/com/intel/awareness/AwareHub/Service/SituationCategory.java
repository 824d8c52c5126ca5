/*
 * Describes a situation category by id, name, hidden flag and mutable flag, and passes it between
 * processes as a Parcelable. A category built without arguments is public and mutable.
 */
package com.intel.awareness.AwareHub.Service;

import android.os.Parcel;
import android.os.Parcelable;

public class SituationCategory implements Parcelable {
    private static final String TAG = "SituationCategory";
    public int mDBId = Constants.DB_INIT_VALUE;
    public String mName = null;
    /**
     * mHidden takes HIDDEN or PUBLIC, and mMutable takes MUTABLE or IMMUTABLE. Both are plain ints
     * that the constructors store without checks.
     */
    public static final int HIDDEN = 1;
    public static final int PUBLIC = 0;
    public int mHidden = PUBLIC;

    public static final int MUTABLE = 1;
    public static final int IMMUTABLE = 0;
    public int mMutable = MUTABLE;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, hidden and mutable in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mDBId);
        out.writeString(mName);
        out.writeInt(mHidden);
        out.writeInt(mMutable);
    }


    public static final Parcelable.Creator<SituationCategory> CREATOR = new Parcelable.Creator<SituationCategory>() {

        @Override
        public SituationCategory createFromParcel(Parcel in) {
            return new SituationCategory(in);
        }

        @Override
        public SituationCategory[] newArray(int size) {
            return new SituationCategory[size];
        }
    };

    /**
     * Overwrites all four fields from the parcel, including the PUBLIC and MUTABLE defaults.
     */
    public SituationCategory(Parcel in) {
        mDBId = in.readInt();
        mName = in.readString();
        mHidden = in.readInt();
        mMutable = in.readInt();
    }

    public SituationCategory(int id, String name, int hidden, int mutable) {
        mDBId = id;
        mName = name;
        mHidden = hidden;
        mMutable = mutable;
    }

    /**
     * Keeps the defaults: id DB_INIT_VALUE, a null name, PUBLIC and MUTABLE.
     */
    public SituationCategory() {
    }

    public void dump(String prefix) {
        android.util.Log.i(TAG, prefix + "SituationCategory");
        android.util.Log.i(TAG, prefix + " Id = " + mDBId);
        android.util.Log.i(TAG, prefix + " Name = " + mName);
        android.util.Log.i(TAG, prefix + " Hidden = " + mHidden);
        android.util.Log.i(TAG, prefix + " Mutable = " + mMutable);
    }
}
