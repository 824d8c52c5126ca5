/*
 * Describes a situation as scalar settings plus an optional trigger and lists of state and action
 * InstanceDescriptors, and carries it across Android Parcels. writeToParcel emits the scalar
 * fields, then one tag per section (followed by the section body only when it is non-empty), then
 * FINISH. The Parcel constructor reads the same fields in the same order and then consumes tags
 * until it sees FINISH. sameAs compares only the template flag, trigger and instance lists.
 * duplicate makes a deep copy, and the list getters return the live lists.
 */
package com.intel.awareness.AwareHub.Service;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

public class SituationDescriptor implements Parcelable {

    public int mDBId;
    public String mName;
    public int mType;
    public int mTemplate;
    public String mUniqueNumber;
    public int mOn;
    public int mRevertAction;
    public int mExpired;
    public String mDescription;
    /**
     * Optional; when null, only a NO_TRIGGER tag is written to the parcel, and sameAs then
     * requires the other descriptor to have no trigger either.
     */
    public InstanceDescriptor mTrigger;
    /**
     * Never null under the shown constructors and setters: each constructor starts from an empty
     * list and setStates ignores null. getStates returns this same list, so callers edit it in
     * place.
     */
    private ArrayList<InstanceDescriptor> mStates;
    private ArrayList<InstanceDescriptor> mActions;
    
    /**
     * Flag values for the plain int fields mExpired, mRevertAction, mTemplate and mOn; nothing in
     * the fields themselves restricts them to these values.
     */
    public static final int EXPIRED = 1;
    public static final int NOT_EXPIRED = 0;
    public static final int REVERT_ACTION = 1;
    public static final int NO_REVERT_ACTION = 0;
    public static final int TEMPLATE = 1;
    public static final int NO_TEMPLATE = 0;
    public static final int ON = 1;
    public static final int OFF = 0;

    /**
     * Section tags in the parcel stream. Each NO_ tag marks an empty section and has no body, each
     * YES_ tag is followed by that section's data, and FINISH ends the stream. writeToParcel and
     * the Parcel constructor must agree on these values.
     */
    private static final int NO_TRIGGER = 0;
    private static final int YES_TRIGGER = 1;
    private static final int NO_STATE = 2;
    private static final int YES_STATE = 3;
    private static final int NO_ACTION = 4;
    private static final int YES_ACTION = 5;
    private static final int FINISH = 100;
    
    private static final String TAG = "SituationDescriptor";
    
    /**
     * Rebuilds a descriptor from a parcel produced by writeToParcel. The reads must stay in
     * exactly the write order, because Parcel data carries no field names.
     */
    public SituationDescriptor(Parcel inSourc) {
        mDBId = Constants.DB_INIT_VALUE;
        mTrigger = null;
        // The lists start empty, so a parcel carrying NO_STATE or NO_ACTION still leaves non-null,
        // empty lists.
        mStates = new ArrayList<InstanceDescriptor>();
        mActions = new ArrayList<InstanceDescriptor>();
        
        int section;
        
        mDBId = inSourc.readInt();
        mName = inSourc.readString();
        mType = inSourc.readInt();
        mTemplate = inSourc.readInt();
        mUniqueNumber = inSourc.readString();
        mOn = inSourc.readInt();
        mRevertAction = inSourc.readInt();
        mExpired = inSourc.readInt();
        mDescription = inSourc.readString();
        
        /*
         * read the tagged trigger/states/actions sections until FINISH
         */
        section = inSourc.readInt(); 
        // NO_TRIGGER, NO_STATE and NO_ACTION match no case and are simply skipped. Example: no
        // trigger, no states and two actions arrive as 0, 2, 5, <action list>, 100, so only the
        // YES_ACTION branch reads data.
        while (section != FINISH) {
            switch (section) {
                case YES_TRIGGER:
                    // Passes this class's loader so readParcelable can resolve the class name that
                    // writeParcelable stored for the trigger.
                    mTrigger = inSourc.readParcelable(getClass().getClassLoader());
                    break;
                    
                case YES_STATE:
                    // Filled from the count and items written by writeTypedList.
                    // InstanceDescriptor.CREATOR is supplied because typed lists store no class
                    // names.
                    inSourc.readTypedList(mStates, InstanceDescriptor.CREATOR);
                    break;
                    
                case YES_ACTION:
                    inSourc.readTypedList(mActions, InstanceDescriptor.CREATOR);
                    break;
            }
            section = inSourc.readInt();
        }
    }

    /*
     * check if two situation describing same situation
     * do not compare database ID, unique number or description
     */
    public boolean sameAs(SituationDescriptor sd) {
        // Besides the fields named above, mName, mType, mOn, mRevertAction and mExpired are not
        // compared either. Only the template flag, the trigger and the state and action lists
        // decide the result.
        if (this.mTemplate != sd.mTemplate) {
            return false;
        }
        
        /*
         * check triggers
         */
        if (this.mTrigger != null && sd.mTrigger != null) {
            if(!this.mTrigger.sameAs(sd.mTrigger)) {
                return false;
            }
        }
        
        // Reached when both triggers are null, both match, or exactly one is null; only the last
        // case fails here.
        if ((this.mTrigger != null && sd.mTrigger == null) ||
            (this.mTrigger == null && sd.mTrigger != null)) {
            return false;
        }
        
        /*
         * check states and actions counts
         */
        if (this.mStates.size() != sd.mStates.size()) {
            return false;
        }
        
        if (this.mActions.size() != sd.mActions.size()) {
            return false;
        }
        
        // Equal sizes plus the two-way containment loops below define list equality. Order is
        // ignored, and so is how often an item repeats: states [A, A, B] and [A, B, B] both have
        // size 3 and every item finds a match, so they count as the same.
        boolean match = false;
        /*
         * check if |sd| has all states of |this|
         */
        for (InstanceDescriptor isd : this.mStates) {
            match = false;
            for (InstanceDescriptor target : sd.mStates) {
                if (isd.sameAs(target)) {
                    match = true;
                    break;
                }
            }
            
            if (!match) {
                return false;
            }
        }
        
        /*
         * check if |this| has all states of |sd|
         */
        for (InstanceDescriptor isd : sd.mStates) {
            match = false;
            for (InstanceDescriptor target : this.mStates) {
                if (isd.sameAs(target)) {
                    match = true;
                    break;
                }
            }
            
            if (!match) {
                return false;
            }
        }
        
        /*
         * check if |sd| has all actions of |this|
         */
        for (InstanceDescriptor isd : this.mActions) {
            match = false;
            for (InstanceDescriptor target : sd.mActions) {
                if (isd.sameAs(target)) {
                    match = true;
                    break;
                }
            }
            
            if (!match) {
                return false;
            }
        }
        
        /*
         * check if |this| has all actions of |sd|
         */
        for (InstanceDescriptor isd : sd.mActions) {
            match = false;
            for (InstanceDescriptor target : this.mActions) {
                if (isd.sameAs(target)) {
                    match = true;
                    break;
                }
            }
            
            if (!match) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flattened, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor.
        dest.writeInt(mDBId);
        dest.writeString(mName);
        dest.writeInt(mType);
        dest.writeInt(mTemplate);
        dest.writeString(mUniqueNumber);
        dest.writeInt(mOn);
        dest.writeInt(mRevertAction);
        dest.writeInt(mExpired);
        dest.writeString(mDescription);
        
        // A null trigger is encoded by its tag alone, because the reader only reads a section body
        // after a YES_ tag.
        if (mTrigger == null) {
            dest.writeInt(NO_TRIGGER);
        }
        else {
            dest.writeInt(YES_TRIGGER);
            dest.writeParcelable(mTrigger, 0);
        }
        
        // An empty list is written as NO_STATE with no body; the reader then keeps its own fresh
        // empty list.
        if (mStates.size() == 0) {
            dest.writeInt(NO_STATE);
        }
        else {
            dest.writeInt(YES_STATE);
            dest.writeTypedList(mStates);
        }
        
        if (mActions.size() == 0) {
            dest.writeInt(NO_ACTION);
        }
        else {
            dest.writeInt(YES_ACTION);
            dest.writeTypedList(mActions);
        }
        
        // FINISH ends the constructor's tag loop; without it that loop would not stop at the end
        // of this descriptor's data.
        dest.writeInt(FINISH);
    }
    
    /**
     * Required by Parcelable. Bundle.getParcelable and readParcelable use it to rebuild instances
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<SituationDescriptor> CREATOR = new Parcelable.Creator<SituationDescriptor>() {
        
        @Override
        public SituationDescriptor createFromParcel(Parcel source) {
            return new SituationDescriptor(source);
        }
        
        @Override
        public SituationDescriptor[] newArray(int size) {
            return new SituationDescriptor[size];
        }
    };

    /**
     * Stores the given lists themselves, not copies, so later changes by the caller show up in
     * this descriptor. A null list is replaced by a new empty one, which keeps mStates and
     * mActions non-null.
     */
    public SituationDescriptor(int dbId, 
                               String name, 
                               int type,
                               int template,
                               String uniqueNumber,
                               int on,
                               int revert,
                               int expired,
                               String description,
                               InstanceDescriptor trigger, 
                               ArrayList<InstanceDescriptor> states, 
                               ArrayList<InstanceDescriptor> actions) {
        mDBId = dbId;
        mName = name;
        mType = type;
        mTemplate = template;
        mUniqueNumber = uniqueNumber;
        mOn = on;
        mRevertAction = revert;
        mExpired = expired;
        mDescription = description;
        mTrigger = trigger;
        
        mStates = new ArrayList<InstanceDescriptor>();
        mActions = new ArrayList<InstanceDescriptor>();
        
        if (states != null) {
            mStates = states;
        }
        
        if (actions != null) {
            mActions = actions;
        }
    }
    
    /**
     * Deep copy: strings are copied with new String, and the trigger and every state and action
     * are copied via InstanceDescriptor.duplicate, so editing the copy's instances leaves this
     * descriptor's instances unchanged. It starts from the no-arg constructor, whose empty lists
     * receive the copies.
     */
    public SituationDescriptor duplicate() {
        SituationDescriptor sd = new SituationDescriptor();
        sd.mDBId = this.mDBId;
        if (this.mName != null) {
            sd.mName = new String(this.mName);
        }
        sd.mType = this.mType;
        sd.mTemplate = this.mTemplate;
        if (this.mUniqueNumber != null) {
            sd.mUniqueNumber = new String(this.mUniqueNumber);
        }
        sd.mOn = this.mOn;
        sd.mRevertAction = this.mRevertAction;
        sd.mExpired = this.mExpired;
        if (this.mDescription != null) {
            sd.mDescription = new String(this.mDescription);
        }
        if (this.mTrigger != null) {
            sd.mTrigger = this.mTrigger.duplicate();
        }
        for (InstanceDescriptor isd : this.mStates) {
            sd.mStates.add(isd.duplicate());
        }
        for (InstanceDescriptor isd : this.mActions) {
            sd.mActions.add(isd.duplicate());
        }
        
        return sd;
    }
    
    /**
     * mDBId starts at Constants.DB_INIT_VALUE, and the other fields keep Java defaults (null
     * strings, zero ints).
     */
    public SituationDescriptor() {
        mDBId = Constants.DB_INIT_VALUE;
        mTrigger = null;
        mStates = new ArrayList<InstanceDescriptor>();
        mActions = new ArrayList<InstanceDescriptor>();
    }

    /**
     * A null argument is ignored and the current list kept; otherwise the passed list is stored
     * without copying.
     */
    public void setStates(ArrayList<InstanceDescriptor> states) {
        if (states != null) {
            mStates = states;
        }
    }

    public ArrayList<InstanceDescriptor> getStates() {
        return mStates;
    }

    public void setActions(ArrayList<InstanceDescriptor> actions) {
        if (actions != null) {
            mActions = actions;
        }
    }

    public ArrayList<InstanceDescriptor> getActions() {
        return mActions;
    }
    
    /*
     * just dump the states/actions of a situation
     */
    public void dumpInstanceDescriptors(ArrayList<InstanceDescriptor> ids, String preString) {
        // Each InstanceDescriptor logs itself, using preString as its indent prefix.
        for (int i = 0; i < ids.size(); i++)
        {
            ids.get(i).dump(preString);
        }
    }
    /**
     * Logs every field at info level under TAG, then the trigger, states and actions, each under
     * its own header line.
     */
    public void dump() {
        Log.i(TAG, "SituationDescriptor");
        Log.i(TAG, "    ID = " + mDBId);
        Log.i(TAG, "    Name = " + mName);
        Log.i(TAG, "    Type = " + mType);
        Log.i(TAG, "    Template = " + mTemplate);
        Log.i(TAG, "    UniqueNumber = " + mUniqueNumber);
        Log.i(TAG, "    On = " + mOn);
        Log.i(TAG, "    RevertAction = " + mRevertAction);
        Log.i(TAG, "    Expired = " + mExpired);
        Log.i(TAG, "    Description = " + mDescription);
        String preString = "    ";
        if (mTrigger != null) {
            Log.i(TAG, "    ---------------------Trigger---------------------");
            mTrigger.dump(preString);
        }
        if (mStates != null) {
            Log.i(TAG, "    ---------------------States---------------------");
            dumpInstanceDescriptors(mStates, preString);
        }
        if (mActions != null) {
            Log.i(TAG, "    ---------------------Actions---------------------");
            dumpInstanceDescriptors(mActions, preString);
        }
        
    }
}
