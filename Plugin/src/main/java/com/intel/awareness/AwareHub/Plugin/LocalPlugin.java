/*
 * Holds the bookkeeping shared by plugins: it stores the context, instance id, situation id and
 * condition handler set by the host, and routes restart requests to that handler. setSituationId
 * and setConditionHandler must both have been called before the restart methods do anything; until
 * then those methods skip without error.
 */
package com.intel.awareness.AwareHub.Plugin;

import android.content.Context;

import com.intel.awareness.AwareHub.Service.Constants;

public abstract class LocalPlugin implements IPlugin {
    protected Context            mContext             = null;
    /**
     * DB_INIT_VALUE (-1) marks an id not yet assigned by setInstanceId or setSituationId.
     */
    protected int                mInstanceID          = Constants.DB_INIT_VALUE;
    protected int                mSituationID         = Constants.DB_INIT_VALUE;
    protected IConditionHandler  mConditionHandler    = null;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setInstanceId(int instanceId) {
        mInstanceID = instanceId;
    }

    @Override
    public void setSituationId(int situationId) {
        mSituationID = situationId;
    }

    @Override
    public int getSituationId() {
        return mSituationID;
    }

    @Override
    public int getInstanceId() {
        return mInstanceID;
    }

    @Override
    public void setConditionHandler(IConditionHandler conditionHandler) {
        mConditionHandler = conditionHandler;
    }

    @Override
    public boolean expired() {
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean restartSelf() {
        // Both guards are needed, since an unassigned id would reach the handler as a placeholder
        // and a null handler would throw a NullPointerException; when either is missing, nothing
        // is sent and false is returned.
        if (mSituationID != Constants.DB_INIT_VALUE && mConditionHandler != null) {
            mConditionHandler.restartSituation(mSituationID);
            return true;
        }

        return false;
    }

    @Override
    public void registerRestart() {
        // Same guards as restartSelf, but a missing id or handler is dropped without any signal to
        // the caller.
        if (mSituationID != Constants.DB_INIT_VALUE && mConditionHandler != null) {
            mConditionHandler.registerRestart(mSituationID);
        }
    }

    @Override
    public void unregisterRestart() {
        // Mirrors registerRestart, so a request registered before the ids were set has no matching
        // unregister either.
        if (mSituationID != Constants.DB_INIT_VALUE && mConditionHandler != null) {
            mConditionHandler.unRegisterRestart(mSituationID);
        }
    }

}
