/*
 * Describes one plug-in instance within a situation, linking a situation id and a plug-in id with
 * a name, a parameter string, a type and a description. It travels between processes as a
 * Parcelable whose read order mirrors its write order. It also offers a loose comparison, a copy
 * that allocates new strings, and a log dump.
 */
package com.intel.awareness.AwareHub.Service;

import android.os.Parcel;
import android.os.Parcelable;

public class InstanceDescriptor implements Parcelable {
    private static final String TAG = "InstanceDescriptor";
    /**
     * All three ids start at Constants.DB_INIT_VALUE and the strings start at null, which is what
     * the no-argument constructor leaves in place. mType defaults to 0.
     */
    public int mDBId = Constants.DB_INIT_VALUE;
    public int mSituationId = Constants.DB_INIT_VALUE;
    public int mPluginId = Constants.DB_INIT_VALUE;
    public String mName = null;
    public String mParam = null;
    public int mType;
    public String mDescription = null;

    //*********Parcelable*********//
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields in the order the Parcel constructor reads them, so the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mDBId);
        out.writeInt(mSituationId);
        out.writeInt(mPluginId);
        out.writeString(mName);
        out.writeString(mParam);
        out.writeInt(mType);
        out.writeString(mDescription);
    }

    public static final Parcelable.Creator<InstanceDescriptor> CREATOR = new Parcelable.Creator<InstanceDescriptor>() {

        @Override
        public InstanceDescriptor createFromParcel(Parcel in) {
            return new InstanceDescriptor(in);
        }

        @Override
        public InstanceDescriptor[] newArray(int size) {
            return new InstanceDescriptor[size];
        }
    };

    public InstanceDescriptor(Parcel in) {
        mDBId = in.readInt();
        mSituationId = in.readInt();
        mPluginId = in.readInt();
        mName = in.readString();
        mParam = in.readString();
        mType = in.readInt();
        mDescription = in.readString();
    }
    //**********Parcelable*********//

    public InstanceDescriptor(int id, int situationId, int pluginId, String name, String param, int type,
            String description) {
        mDBId = id;
        mSituationId = situationId;
        mPluginId = pluginId;
        mName = name;
        mParam = param;
        mType = type;
        mDescription = description;
    }

    /**
     * Leaves the field defaults in place so that fields can be set one by one, as duplicate does.
     */
    public InstanceDescriptor() {

    }

    /**
     * Matches on plug-in id, and on parameter text only when both parameters are non-null; a null
     * on either side counts as a match. For example, plug-in 3 with a null parameter against
     * plug-in 3 with parameter "x" gives true, while plug-in 3 against plug-in 4 gives false. Ids,
     * name, type and description are ignored, and isd must be non-null.
     */
    public boolean sameAs(InstanceDescriptor isd) {
        boolean ret = true;
        if (mPluginId != isd.mPluginId) {
            ret = false;
        }

        if (mParam != null && isd.mParam != null) {
            if (!mParam.equals(isd.mParam)) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Copies every field, creating new String objects for non-null strings and leaving nulls as
     * null.
     */
    public InstanceDescriptor duplicate() {
        InstanceDescriptor isd = new InstanceDescriptor();
        isd.mDBId = mDBId;
        isd.mSituationId = mSituationId;
        isd.mPluginId = mPluginId;
        if (mName != null) {
            isd.mName = new String(mName);
        }
        if (mParam != null) {
            isd.mParam = new String(mParam);
        }
        isd.mType = mType;
        if (mDescription != null) {
            isd.mDescription = new String(mDescription);
        }

        return isd;
    }

    /**
     * Logs a header line and one line per field, each line beginning with prefix.
     */
    public void dump(String prefix) {
        android.util.Log.i(TAG, prefix + "InstanceDescriptor");
        android.util.Log.i(TAG, prefix + " Id = " + mDBId);
        android.util.Log.i(TAG, prefix + " SituationId = " + mSituationId);
        android.util.Log.i(TAG, prefix + " Plugin Id = " + mPluginId);
        android.util.Log.i(TAG, prefix + " Name = " + mName);
        android.util.Log.i(TAG, prefix + " Parameter = " + mParam);
        android.util.Log.i(TAG, prefix + " Type = " + mType);
        android.util.Log.i(TAG, prefix + " Description = " + mDescription);
    }

}
