/*
 * Describes one plug-in as a set of public fields and carries it between processes as an Android
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR hands each parcel to that constructor. The nested TYPE classes test bits of
 * the integer mType, and HIDDEN and PUBLIC are the values for mHidden. dumplicate copies a
 * descriptor, sameAs compares the fields that identify a plug-in, and dump logs every field.
 */
package com.intel.awareness.AwareHub.Plugin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.intel.awareness.AwareHub.Service.Constants;

public class PluginDescriptor implements Parcelable {

    /******Field keys for Plug-ins********/
    public static final String PLUIGN_NAME = "plugin_name";
    public static final String PACKAGE_NAME = "package_name";
    public static final String CLASS_NAME = "class_name";
    public static final String PLUGIN_TYPE = "plugin_type";
    public static final String APK_PATH = "apk_path";
    public static final String CONFIGURATOR_ACTIVITY = "configurator_activity";
    public static final String MIME_TYPE = "mime_type";
    public static final String VERSION = "version";
    public static final String HIDDENN = "hidden";

    /**********Plug-in Names**********/
    public static final String PLUGIN_NAME_TIMEPERIOD = "TimePeriod Plug-in";
    public static final String PLUGIN_NAME_BLUETOOTH_CONTROLLER = "BlueTooth Controller Plug-in";
    public static final String PLUGIN_NAME_PHONE_NUMBER_MODIFER = "PhoneNumberModifier Plug-in";
    public static final String PLUGIN_NAME_GESTURE_PHONE_CONTROLLER = "GesturePhoneController Plug-in";
    public static final String PLUGIN_NAME_GESTURE = "GestureFlick Plug-in";
    public static final String PLUGIN_NAME_TERMINAL = "Terminal Plug-in";
    public static final String PLUGIN_NAME_TERMINAL_STATE = "Terminal State Plug-in";
    public static final String PLUGIN_NAME_MUSIC_CONTROLLER = "Music Controller Plug-in";
    public static final String PLUGIN_NAME_WIFI_CONTROLLER = "Wifi Controller Plug-in";
    public static final String PLUGIN_NAME_TIMER = "Timer Plug-in";
    public static final String PLUGIN_NAME_AIRPLANE_MODE = "Airplane Mode Plug-in";
    public static final String PLUGIN_NAME_SMS = "Sms Plug-in";
    public static final String PLUGIN_NAME_POWER_STATE = "Power State Plug-in";
    public static final String PLUGIN_NAME_TTS = "TTS Plug-in";
    public static final String PLUGIN_NAME_POWER_CONNECT = "Power Connect Plug-in";
    public static final String PLUGIN_NAME_WALLPAPER = "Wallpaper Plug-in";
    public static final String PLUGIN_NAME_VIBRATE = "Vibrate Plug-in";
    public static final String PLUGIN_NAME_SILENT_MODE = "Silent Mode Plug-in";
    public static final String PLUGIN_NAME_NOTIFICATION_REMINDER = "Notification Reminder Plug-in";
    public static final String PLUGIN_NAME_ACTIVITY = "Activity Plug-in";
    public static final String PLUGIN_NAME_AUDIO_CLASSIFIER = "Audio Classifier Plug-in";
    public static final String PLUGIN_NAME_RINGER_ALERT = "Ringer Alert Plug-in";
    public static final String PLUGIN_NAME_PHONE_STATE = "Phone State Plug-in";
    public static final String PLUGIN_NAME_SPEAKER_CONTROLLER = "Speaker Controller Plug-in";
    public static final String PLUGIN_NAME_SCREEN_STATE = "Screen State Plug-in";
    public static final String PLUGIN_NAME_PROXIMITY = "Proximity Plug-in";
    public static final String PLUGIN_NAME_FOREGROUND_ACTIVITY = "Foreground Activity Plug-in";
    public static final String PLUGIN_NAME_PHONE_CONTROLLER = "Phone Controller Plug-in";
    public static final String PLUGIN_NAME_UNLOCKER = "Unlocker Plug-in";
    public static final String PLUGIN_NAME_APP_LAUNCHER = "App Launcher Plug-in";
    public static final String PLUGIN_NAME_PLACE_ACTION = "Place Action Plug-in";
    public static final String PLUGIN_NAME_PLACE_CONDITION = "Place Condition Plug-in";
    public static final String PLUGIN_NAME_SMS_SENDER = "SMS Sender Plug-in";
    public static final String PLUGIN_NAME_SCREEN_SECURITY_CONTROLLER = "Screen Security Controller Plug-in";

    public static final String PLUGIN_NAME_SLEEPING_CONTEXT_STATE = "Sleeping Context State Plug-in";
    public static final String PLUGIN_NAME_SLEEPING_CONTEXT_WRITER = "Sleeping Context Writer Plug-in";
    public static final String PLUGIN_NAME_MEETING_CONTEXT_STATE = "Meeting Context State Plug-in";
    public static final String PLUGIN_NAME_MEETING_CONTEXT_WRITER = "Meeting Context Writer Plug-in";
    public static final String PLUGIN_NAME_CALENDAR_MEETING_STATE = "Calendar Meeting State Plug-in";
    public static final String PLUGIN_NAME_CELLULAR_DATA = "Cellular Data Plug-in";
    public static final String PLUGIN_NAME_MUSIC_CONTROLLER_SMART = "Music Controller Smart Plug-in";
    public static final String PLUGIN_NAME_POI = "Location Plug-in";

    /*** Plug-in type bit flags ***/
    public static class TYPE {
        /**
         * Every checkType compares its masked value against this zero.
         */
        private static int ZERO = 0;

        public static class CONDITION {
            /**
             * A condition is any type with the trigger bit or the state bit set. For example, 0x04
             * alone gives false, while 0x02 or 0x03 gives true.
             */
            public static boolean checkType(int pluginType) {
                if (!TRIGGER.checkType(pluginType) && !STATE.checkType(pluginType)) {
                    return false;
                } else {
                    return true;
                }
            }

            public static class TRIGGER {
                public static int VALUE = 0x01;

                /**
                 * True whenever bit 0x01 is set, whatever the other bits hold.
                 */
                public static boolean checkType(int pluginType) {
                    if ((pluginType & VALUE) != TYPE.ZERO) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }

            public static class STATE {
                public static int VALUE = 0x02;

                /**
                 * True whenever bit 0x02 is set. For example, 0x06 passes here and also passes
                 * ACTION.
                 */
                public static boolean checkType(int pluginType) {
                    if ((pluginType & VALUE) != TYPE.ZERO) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }
        }

        public static class ACTION {
            public static int VALUE = 0x04;

            /**
             * True whenever bit 0x04 is set, independent of the condition bits.
             */
            public static boolean checkType(int pluginType) {
                if ((pluginType & VALUE) != TYPE.ZERO) {
                    return true;
                } else {
                    return false;
                }
            }

        }
    }

    /**
     * Values for mHidden. The field is a plain int, and only these two values are defined.
     */
    public static final int HIDDEN = 1;
    public static final int PUBLIC = 0;
    private static final String TAG = "PluginDescriptor";
    /**
     * Starts at Constants.DB_INIT_VALUE, but both constructors overwrite it, either from the
     * parcel or from the id argument.
     */
    public int mDBId = Constants.DB_INIT_VALUE;

    public String mPluginName;
    public String mPkgName;
    public String mApkPath;
    public String mClassName;
    public String mConfiguratorActivityName;
    public int mType;
    public String mMimeType;
    public int mVersion;
    public int mHidden;

    //******Parcelable methods********//
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value. Parcel.writeString also records null strings.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mDBId);
        out.writeString(mPluginName);
        out.writeString(mPkgName);
        out.writeString(mApkPath);
        out.writeString(mClassName);
        out.writeString(mConfiguratorActivityName);
        out.writeInt(mType);
        out.writeString(mMimeType);
        out.writeInt(mVersion);
        out.writeInt(mHidden);
    }

    /**
     * Parcelable requires this field. Android calls createFromParcel to rebuild a descriptor and
     * newArray to allocate a typed array of the given size.
     */
    public static final Parcelable.Creator<PluginDescriptor> CREATOR = new Parcelable.Creator<PluginDescriptor>() {

        @Override
        public PluginDescriptor createFromParcel(Parcel in) {
            return new PluginDescriptor(in);
        }

        @Override
        public PluginDescriptor[] newArray(int size) {
            return new PluginDescriptor[size];
        }
    };

    /**
     * Rebuilds a descriptor by reading ints and strings in the same sequence that writeToParcel
     * wrote them. The parcel must be positioned at the start of that data.
     */
    public PluginDescriptor(Parcel in) {
        mDBId = in.readInt();
        mPluginName = in.readString();
        mPkgName = in.readString();
        mApkPath = in.readString();
        mClassName = in.readString();
        mConfiguratorActivityName = in.readString();
        mType = in.readInt();
        mMimeType = in.readString();
        mVersion = in.readInt();
        mHidden = in.readInt();
    }
    //*********Parcelable**********//

    //***********Methods**********//
    public PluginDescriptor(int id, String name, String pkgName, String apkPath, String className,
            String activityClassName, int type, String mime, int version, int hidden) {
        // Stores each argument exactly as given, with no checks. The id may be
        // Constants.DB_INIT_VALUE when it is still unset.
        mDBId = id;
        mPluginName = name;
        mPkgName = pkgName;
        mApkPath = apkPath;
        mClassName = className;
        mConfiguratorActivityName = activityClassName;
        mType = type;
        mMimeType = mime;
        mVersion = version;
        mHidden = hidden;
    }

    /**
     * Returns a new descriptor built through the full constructor from every field, mDBId
     * included. The copy shares the String objects, but later assigning a field on one copy leaves
     * the other unchanged.
     */
    public PluginDescriptor dumplicate() {
        return new PluginDescriptor(mDBId, mPluginName, mPkgName, mApkPath, mClassName,
                mConfiguratorActivityName, mType, mMimeType, mVersion, mHidden);
    }

    /**
     * Returns true only when package, class, plug-in name, configurator activity, type, hidden
     * flag and version all match. mDBId, mApkPath and mMimeType are not compared, so descriptors
     * with different ids can count as the same. pd and its four compared strings must be non-null,
     * because equals is called on pd's values.
     */
    public boolean sameAs(PluginDescriptor pd) {
        if (!pd.mPkgName.equals(mPkgName)) {
            return false;
        } else if (!pd.mClassName.equals(mClassName)) {
            return false;
        } else if (!pd.mPluginName.equals(mPluginName)) {
            return false;
        } else if (!pd.mConfiguratorActivityName.equals(mConfiguratorActivityName)) {
            return false;
        } else if (pd.mType != mType) {
            return false;
        } else if (pd.mHidden != mHidden) {
            return false;
        } else if (pd.mVersion != mVersion) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Logs each field on its own info line under TAG, in the same order as the parcel layout.
     */
    public void dump() {
        Log.i(TAG, "id = " + mDBId);
        Log.i(TAG, "plugin name = " + mPluginName);
        Log.i(TAG, "packagename = " + mPkgName);
        Log.i(TAG, "apkPath = " + mApkPath);
        Log.i(TAG, "className = " + mClassName);
        Log.i(TAG, "configuratorActivityName = " + mConfiguratorActivityName);
        Log.i(TAG, "type = " + mType);
        Log.i(TAG, "mimetype = " + mMimeType);
        Log.i(TAG, "version = " + mVersion);
        Log.i(TAG, "hidden = " + mHidden);
    }
    //*********Methods**********//
}
