/*
 * Carries one history record, made of its own database id, the owning situation's id and on and
 * off time strings, across a Parcel. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order: two ints, then two strings. CREATOR rebuilds records on the receiving
 * side, duplicate gives a copy that shares no strings, and dump logs every field.
 */
package com.intel.awareness.AwareHub.Service;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Parcelable record tying a situation id to its on and off time strings.
 */
public class SituationHistory implements Parcelable {

    public int mDBId;
    public int mSituationId;
    /**
     * Times are kept as plain strings with no parsing, and either may be null, since Parcel
     * writeString and readString carry null through.
     */
    public String mOnTime;
    public String mOffTime;

    private static final String TAG = "SituationHistory";
    
    /**
     * The two ints must be read before the two strings, matching writeToParcel. The -1 defaults
     * are overwritten at once by the reads.
     */
    public SituationHistory(Parcel inSourc) {
        mDBId = Constants.DB_INIT_VALUE;
        mSituationId = Constants.DB_INIT_VALUE;
        
        mDBId = inSourc.readInt();
        mSituationId = inSourc.readInt();
        mOnTime = inSourc.readString();
        mOffTime = inSourc.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads are positional, so a new field must be appended here and read at the same position
        // in the Parcel constructor.
        dest.writeInt(mDBId);
        dest.writeInt(mSituationId);
        dest.writeString(mOnTime);
        dest.writeString(mOffTime);
    }
    
    public static final Parcelable.Creator<SituationHistory> CREATOR = new Parcelable.Creator<SituationHistory>() {
        
        @Override
        public SituationHistory createFromParcel(Parcel source) {
            return new SituationHistory(source);
        }
        
        @Override
        public SituationHistory[] newArray(int size) {
            return new SituationHistory[size];
        }
    };

    /**
     * No checks are made: ids may be any int and null times are stored as given.
     */
    public SituationHistory(int dbId, 
                               int situationId,
                               String onTime,
                               String offTime) {
        mDBId = dbId;
        mSituationId = situationId;
        mOnTime = onTime;
        mOffTime = offTime;
    }
    
    /**
     * Both ids get the same -1 default the Parcel constructor starts from, and the time strings
     * stay null.
     */
    public SituationHistory() {
        mDBId = Constants.DB_INIT_VALUE;
        mSituationId = Constants.DB_INIT_VALUE;
    }

    /**
     * Copies both ids, and copies the time strings only when they are non-null. Null times stay
     * null.
     */
    public SituationHistory duplicate() {
        SituationHistory sh = new SituationHistory();
        sh.mDBId = this.mDBId;
        sh.mSituationId = this.mSituationId;

        if (this.mOnTime != null) {
            sh.mOnTime = new String(this.mOnTime);
        }
        
        if (this.mOffTime != null) {
            sh.mOffTime = new String(this.mOffTime);
        }
        
        return sh;
    }

    /**
     * preString goes before every line so that nested dumps can indent, and a null preString
     * prints as "null".
     */
    public void dump(String preString) {
        Log.i(TAG, preString + "SituationHistory");
        Log.i(TAG, preString + " " + "Id = " + mDBId);
        Log.i(TAG, preString + " " + "SituationId = " + mSituationId);
        Log.i(TAG, preString + " " + "mOnTime = " + mOnTime);
        Log.i(TAG, preString + " " + "mOffTime = " + mOffTime);
    }
}
