/*
 * Launches the situation editor activity by its action string for the different edit modes. Each
 * intent carries a Constants edit-type extra plus a descriptor, a database ID or a unique ID. The
 * file also holds the checks that decide which descriptors may be sent. The SITUATION_INIT_ values
 * describe an unsaved descriptor, where ID -1 means not yet stored, both for the situation and for
 * its trigger, states and actions. newSituationDescriptor and resetSituationIds produce such
 * descriptors, validPartialSituation accepts them only once they are named, and
 * validEditableSituation accepts stored ones whose instances point back to the situation's ID.
 */
package com.intel.awareness.AwareHub.SettingPanel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.intel.awareness.AwareHub.Service.Constants;
import com.intel.awareness.AwareHub.Service.InstanceDescriptor;
import com.intel.awareness.AwareHub.Service.SituationCategory;
import com.intel.awareness.AwareHub.Service.SituationDescriptor;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Static helpers to support situation creation and editing
 * 
 */
public final class Utils {
	/**
	 * Implicit-intent action. It must match the action the editor activity registers for, or
	 * startActivity throws ActivityNotFoundException.
	 */
	public static String SituationEditorActionString = 
            "com.intel.awareness.AwareHub.SettingPanel.ActivitySituationEditor";
	
    private static final String TAG = "Utils";
	/**
	 * Initial Values for a Partial Situation Descriptor
	 */
	public static final int SITUATION_INIT_ID = -1;
	/**
	 * Empty name: a descriptor built from these defaults fails validPartialSituation until a name
	 * is set.
	 */
	public static final String SITUATION_INIT_NAME = "";
	public static final int SITUATION_INIT_TYPE = -1;
	/**
	 * 0 equals SituationDescriptor.NO_TEMPLATE, so default descriptors are never treated as
	 * templates.
	 */
	public static final int SITUATION_INIT_TEMPLATE = 0;
	public static final String SITUAITON_INIT_UNIQUE_ID = "no_unique_id";
	public static final int SITUATION_INIT_ON = 1;
	public static final int SITUATION_INIT_REVERT = 1;
	public static final int SITUATION_INIT_EXPIRED = 0;
	public static final String SITUATION_INIT_DESCRIPTION = null;
	
	private Utils() {}
	
	/**
	 * Sends only the edit-type extra, with no descriptor.
	 */
	public static void newSituationFromScratch(Context callee) {
		Intent i = new Intent(SituationEditorActionString);
		i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.NEW_SITUATION_FROM_SCRATCH);
		callee.startActivity(i);
	}
	
	/**
	 * Does nothing, silently, for null or non-template descriptors.
	 */
	public static void newSituationFromTemplate(Context callee, SituationDescriptor t) {
		if (t == null)
			return;
		if (t.mTemplate != SituationDescriptor.TEMPLATE)
			return;
		
		Intent i = new Intent(SituationEditorActionString);
		Bundle b = new Bundle();
		i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.NEW_SITUATION_FROM_TEMPLATE);
		b.putParcelable(Constants.KEY_SITUATION_DESCRIPTOR, t);
		i.putExtras(b);
		
		callee.startActivity(i);
		
	}

    public static void newSituationWithPartialInfo(Context callee, SituationDescriptor partial) {
        // Unlike the other launchers, this one logs an invalid descriptor before returning.
        // partial must be non-null because the check reads its fields.
        if (!Utils.validPartialSituation(partial)) {
            Log.e(TAG, "Invalid input situation descriptor");
            return;
        }
        Intent i = new Intent(SituationEditorActionString);
        Bundle b = new Bundle();
        i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.NEW_SITUATION_WITH_PARTIAL_INFO);
        b.putParcelable(Constants.KEY_SITUATION_DESCRIPTOR, partial);
        i.putExtras(b);
        callee.startActivity(i);
    }

	public static void editSituation(Context callee, SituationDescriptor s) {
		// Invalid or unsaved descriptors are dropped without a log.
		if (!Utils.validEditableSituation(s))
			return;
		
		Intent i = new Intent(SituationEditorActionString);
		Bundle b = new Bundle();
		i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.EDIT_SITUATION);
		b.putParcelable(Constants.KEY_SITUATION_DESCRIPTOR, s);
		i.putExtras(b);
		
		callee.startActivity(i);
		
	}
	
	/**
	 * Sends only the database ID under KEY_SITUATION_ID; nothing here checks that such a situation
	 * exists.
	 */
	public static void editSituationWithID(Context callee, int id) {
		Intent i = new Intent(SituationEditorActionString);
		Bundle b = new Bundle();
		i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.EDIT_SITUATION_WITH_ID);
		b.putInt(Constants.KEY_SITUATION_ID, id);
		i.putExtras(b);
		
		callee.startActivity(i);
	}
	
	public static void editSituationWithUniqueID(Context callee, String id) {
		Intent i = new Intent(SituationEditorActionString);
		Bundle b = new Bundle();
		i.putExtra(Constants.KEY_SITUATION_EDIT_TYPE, Constants.EDIT_SITUATION_WITH_UNIQUE_ID);
		b.putString(Constants.KEY_SITUATION_UNIQUE_ID, id);
		i.putExtras(b);
		
		callee.startActivity(i);
	}
	
	public static SituationCategory newSituationCategory() {
		return new SituationCategory();
	}
	
	public static SituationDescriptor newSituationDescriptor() {
		// Trigger, states and actions are passed as null, which the SituationDescriptor
		// constructor turns into no trigger and two empty lists.
		return new SituationDescriptor(SITUATION_INIT_ID,
						SITUATION_INIT_NAME,
						SITUATION_INIT_TYPE,
						SITUATION_INIT_TEMPLATE,
						SITUAITON_INIT_UNIQUE_ID,
						SITUATION_INIT_ON,
						SITUATION_INIT_REVERT,
						SITUATION_INIT_EXPIRED,
						SITUATION_INIT_DESCRIPTION,
						null,
						null,
						null);
	}
	/**
	 * Reset a situation to its edit valid state
	 *  resetting identification ids of the situation and all its trigger/state/actions
	 * keeping the trigger/states/actions in tact otherwise
	 */
	public static void resetSituationIds(SituationDescriptor s) {
		// Works in place on s and on its trigger, state and action objects. Plugin IDs and all
		// other fields are kept, and mTemplate becomes NO_TEMPLATE. A reset template copy is
		// therefore accepted by validPartialSituation once it gets a name and its instances have
		// plugin IDs other than -1.
		s.mDBId = SITUATION_INIT_ID;
		s.mName = SITUATION_INIT_NAME;
		s.mUniqueNumber = SITUAITON_INIT_UNIQUE_ID;
		s.mTemplate = SITUATION_INIT_TEMPLATE;
		
		if (s.mTrigger != null) {
			s.mTrigger.mDBId = SITUATION_INIT_ID;
			s.mTrigger.mSituationId = SITUATION_INIT_ID;
		}
		for (InstanceDescriptor d : s.getStates()) {
			d.mDBId = SITUATION_INIT_ID;
			d.mSituationId = SITUATION_INIT_ID;
		}
		
		for (InstanceDescriptor d : s.getActions()) {
			d.mDBId = SITUATION_INIT_ID;
			d.mSituationId = SITUATION_INIT_ID;
		}
	}
	/**
	 * An unsaved instance: no database ID and no owning situation yet, but a plugin assigned.
	 */
	private static boolean validInitInstanceDescriptor(InstanceDescriptor d) {
		
		if (d.mDBId != SITUATION_INIT_ID)
			return false;
		
		if (d.mSituationId != SITUATION_INIT_ID)
			return false;
		
		if (d.mPluginId == SITUATION_INIT_ID)
			return false;
		
		return true;
	}
	/**
	 * Accepts only unsaved, named, non-template descriptors whose every instance passes
	 * validInitInstanceDescriptor; s must not be null.
	 */
	public static boolean validPartialSituation(SituationDescriptor s) {
		if (s.mDBId != SITUATION_INIT_ID)
			return false;
		
		if (s.mName == null || s.mName.isEmpty())
			return false;
		
		if (s.mTemplate == SituationDescriptor.TEMPLATE)
			return false;
		
		if (s.mTrigger != null) {
			if (!validInitInstanceDescriptor(s.mTrigger))
				return false;
		}
		
		for (InstanceDescriptor d : s.getStates()) {
			if (!validInitInstanceDescriptor(d))
				return false;
		}
		
		for (InstanceDescriptor d : s.getActions()) {
			if (!validInitInstanceDescriptor(d))
				return false;
		}
		
		return true;
	}
	public static boolean isTemplateSituation(SituationDescriptor s) {
		if (s.mTemplate == SituationDescriptor.TEMPLATE)
			return true;
		
		return false;
	}
	
	/**
	 * A stored instance: it has a database ID, belongs to situationId and has a plugin.
	 */
	private static boolean validInstanceDescriptor(InstanceDescriptor d, int situationId) {
		if (d.mDBId == SITUATION_INIT_ID)
			return false;
		
		if (d.mSituationId != situationId)
			return false;
		
		if (d.mPluginId == SITUATION_INIT_ID)
			return false;
		
		return true;
	}
	/**
	 * Accepts only stored, named, non-template descriptors whose trigger, states and actions all
	 * carry s.mDBId as their situation ID.
	 */
	public static boolean validEditableSituation(SituationDescriptor s) {
		if (s.mDBId == SITUATION_INIT_ID)
			return false;
		
		if (s.mName == null || s.mName.isEmpty())
			return false;
		
		if (s.mTemplate == SituationDescriptor.TEMPLATE)
			return false;
		
		if (s.mTrigger != null) {
			if (!validInstanceDescriptor(s.mTrigger, s.mDBId))
				return false;
		}
		
		for (InstanceDescriptor d : s.getStates()) {
			if (!validInstanceDescriptor(d, s.mDBId))
				return false;
		}
		
		for (InstanceDescriptor d : s.getActions()) {
			if (!validInstanceDescriptor(d, s.mDBId))
				return false;
		}
		
		return true;
	}
	
	/**
	 * Scans the map's values linearly and returns the first descriptor whose mUniqueNumber equals
	 * uniqueNumber, or null when the map is null or nothing matches. uniqueNumber must be non-null
	 * because equals is called on it. If several descriptors share the number, which one is found
	 * depends on HashMap iteration order.
	 */
	public static SituationDescriptor getSituationOfUniqueNumber(HashMap<Integer, SituationDescriptor> situations, String uniqueNumber) {
		if (situations == null) return null;
		SituationDescriptor ret = null;
		Iterator<SituationDescriptor> it = situations.values().iterator();
		while(it.hasNext()) {
			SituationDescriptor desc = it.next();
			if (uniqueNumber.equals(desc.mUniqueNumber)) {
				ret = desc;
				break;
			}
		}
		return ret;
	}
}
