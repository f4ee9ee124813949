/*
 * Gathers static helpers for a launcher screen: rectangle geometry for directional focus search,
 * Parcel writers that frame each field with an id header and a back-patched byte size, theme and
 * colour lookups, and builders for the app action panel, the folder edit panel and numbered
 * wallpaper views. Each write method except writeHeader pairs beginObjectHeader with
 * finishObjectHeader, and the second must get back the position the first returned.
 * isBetterCandidate combines IsInDirectionOverlap and getGapInDirection. All shared state is
 * static: a cached class loader and its thread, the latest folder panel's title field and edit
 * button, and the LauncherState fields that the panel builders set.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import app.launcher.ui.DismissClickListener;
import app.launcher.ui.FolderCreateListener;
import app.grid.LauncherAdapter;
import app.database.LauncherDatabase;
import app.future.LayoutHelpers;
import app.folder.BackKeyEditText;
import app.folder.NameEditClickListener;
import app.folder.NameEditorActionListener;
import app.folder.NameFocusListener;
import app.folder.SpacingDecoration;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.wallpaper.BaseView;
import app.item.QuoteRecord;
import rating.RatingView;
import settings.SettingsFragment;
import app.wallpaper.*;
import touch.TouchListener;
import app.ui.command.CommandItemView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.KeyEventDispatcher;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Declared abstract and made only of static members, so it acts as a namespace rather than
 * something to instantiate; every field below is shared by all callers and threads.
 */
public abstract class AndroidUtils {
    /**
     * Cache filled by getDynamiteClassLoader; it stays null until that method reads a non-null
     * context class loader, and that synchronized method is where it is read and written.
     */
    public static ClassLoader classLoader = null;
    /**
     * Thread whose context class loader getDynamiteClassLoader reads; once set, later calls reuse
     * it and skip the thread-group search.
     */
    public static Thread dynamiteThread = null;
    /**
     * Replaced by each createFolderEditPanel call, so it refers to the title field of the most
     * recently built folder panel and is null before the first call.
     */
    public static BackKeyEditText titleEditText;
    /**
     * Edit icon shown beside titleEditText; it is replaced together with it on each
     * createFolderEditPanel call and starts out invisible.
     */
    public static ImageView editButton;
    public static boolean menuMethodLookedUp;
    public static Method onMenuKeyEventMethod;
    public static boolean onKeyListenerFieldLookedUp;
    public static Field onKeyListenerField;

    /**
     * Measures how far apart the two centres lie across the direction of travel: for left and
     * right it compares vertical centres, for up and down horizontal ones. The literals are the
     * View.FOCUS_LEFT, FOCUS_RIGHT, FOCUS_UP and FOCUS_DOWN values, and any other direction
     * throws. Example for FOCUS_RIGHT: source top 0, height 100 gives centre 50; dest top 80,
     * height 40 gives centre 100; the result is 50. Integer division drops half pixels, so a
     * height of 41 also gives a half of 20.
     */
    public static int getCenterDistanceOnAxis(int direction, Rect source, Rect dest) {
        int centerDistance;
        switch (direction) {
            case 17: // FOCUS_LEFT
            case 66: // FOCUS_RIGHT
                centerDistance = Math.abs(
                        (source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
                break;
            case 33: // FOCUS_UP
            case 130: // FOCUS_DOWN
                centerDistance = Math.abs(
                        (source.left + (source.width() / 2))
                                - (dest.left + (dest.width() / 2)));
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return centerDistance;
    }

    /**
     * Maps an integer blend-mode code to a PorterDuff.Mode; only the six listed codes are
     * recognised, and any other code, negative ones included, returns defaultValue unchanged,
     * which may itself be null.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultValue) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultValue;
        }
    }

    /**
     * Makes playTogetherSet run the animators side by side over a span no shorter than the longest
     * of them, measured as start delay plus duration. Example: one animator with delay 100 and
     * duration 300 and another with 0 and 250 give 400. The caller's list is changed: a
     * placeholder is inserted, so passing the same list twice adds two placeholders. An empty list
     * yields a single placeholder of duration 0.
     */
    public static void playAnimatorsTogether(AnimatorSet playTogetherSet, ArrayList<Animator> animatorSet) {
        int animatorSetSize = animatorSet.size();
        long maxDuration = 0L;
        for (int i = 0; i < animatorSetSize; i++) {
            Animator animator = animatorSet.get(i);
            long duration = animator.getStartDelay();
            duration += animator.getDuration();
            maxDuration = Math.max(maxDuration, duration);
        }

        // Placeholder animator spanning the longest start delay plus duration.
        ValueAnimator animationWithMaxDuration = ValueAnimator.ofInt(0, 0);
        animationWithMaxDuration.setDuration(maxDuration);
        // Inserting at the front keeps the caller's animators in their original order after the
        // placeholder; the list given to playTogether is the same object the caller passed in.
        animatorSet.add(0, animationWithMaxDuration);
        playTogetherSet.playTogether(animatorSet);
    }

    /**
     * Resolves an attribute against the context's theme, following references to their final value
     * because resolveRefs is true; returns null when the theme does not define the attribute, so
     * callers can tell a missing attribute from a set one.
     */
    public static TypedValue resolveThemeAttribute(Context context, int id) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(id, value, true)) {
            return value;
        } else {
            return null;
        }
    }

    /**
     * Only a value of type TYPE_INT_BOOLEAN counts; an attribute that resolves to another type,
     * such as a plain integer, falls back to defValue just as a missing one does. Any non-zero
     * data means true.
     */
    public static boolean resolveThemeBoolean(Context context, int id, boolean defValue) {
        TypedValue typedValue = resolveThemeAttribute(context, id);

        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0
                : defValue;
    }

    /**
     * Same lookup as resolveThemeAttribute, but a missing attribute becomes an
     * IllegalArgumentException whose message starts with errorMessageStart and names the resource;
     * otherwise a non-null value is returned.
     */
    public static TypedValue requireThemeAttribute(
            Context context, String errorMessageStart, int resId) {
        TypedValue value = resolveThemeAttribute(context, resId);
        if (value == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app"
                                    + " theme. You can either set the attribute in your theme or update your"
                                    + " theme to inherit from Theme.MaterialComponents (or a descendant).",
                            errorMessageStart, context.getResources().getResourceName(resId)));
        }
        return value;
    }

    /**
     * The write methods below share one pattern: a null value writes nothing at all, not even a
     * header, so the field is simply absent; otherwise the payload sits between beginObjectHeader
     * and finishObjectHeader, which fills in its byte size. id is the field number placed in the
     * header.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    /**
     * An empty but non-null array still gets a header and is written, so an empty field and an
     * absent one stay distinguishable to a reader.
     */
    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) return;

        int pos = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, pos);
    }

    /**
     * The binder is written as a strong binder reference through Parcel.writeStrongBinder, inside
     * the same size-framed field as the other writers.
     */
    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    /**
     * flags are handed unchanged to the object's own writeToParcel, which writes its fields
     * directly into the payload area between the header and the patched size.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /**
     * An empty string is not null, so it is written as a field; only null leaves the field out.
     */
    public static void writeString(Parcel parcel, int id, String s) {
        if (s == null) return;
        int pos = beginObjectHeader(parcel, id);
        parcel.writeString(s);
        finishObjectHeader(parcel, pos);
    }

    /**
     * Only a null array is skipped here; the array's contents, null elements included, are left to
     * Parcel.writeStringArray.
     */
    public static void writeStringArray(Parcel parcel, int id, String[] strings) {
        if (strings == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringArray(strings);
        finishObjectHeader(parcel, start);
    }

    /**
     * The raw List goes to Parcel.writeStringList, so its elements must be strings; anything else
     * fails a cast inside that call.
     */
    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, start);
    }

    /**
     * Writes a counted array in which every slot is framed: 0 for a null element, or for a present
     * element an int that ends up holding the element's byte length, followed by its bytes. The
     * whole run is wrapped in the usual field header.
     */
    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] parcelableArray, int flags) {
        if (parcelableArray == null) {
            return;
        }
        int positionBefore = beginObjectHeader(parcel, id);
        int length = parcelableArray.length;
        // The count comes first and includes null slots, so a reader learns how many slot markers
        // follow.
        parcel.writeInt(length);

        for (int j = 0; j < length; j++) {
            Parcelable parcelable = parcelableArray[j];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The slot marker is first written as 1 to reserve its four bytes, then
                // overwritten with the element's length once that is known. Example: if the marker
                // sits at 40, the element starts at 44 and ends at 60, so position 40 is rewritten
                // to 16 and writing resumes at 60.
                int position = parcel.dataPosition();
                parcel.writeInt(1);

                int parcelableStartPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int parcelableEndPosition = parcel.dataPosition();

                parcel.setDataPosition(position);
                parcel.writeInt(parcelableEndPosition - parcelableStartPosition);
                // Returning to the end position is required; without it the next element would be
                // written over this one's payload.
                parcel.setDataPosition(parcelableEndPosition);
            }
        }

        finishObjectHeader(parcel, positionBefore);
    }

    /**
     * Same framing as writeTypedArray, except that every element is written with flags 0 whatever
     * the caller needs, and every element is cast to Parcelable, so a list holding anything else
     * throws ClassCastException.
     */
    public static void writeTypedList(Parcel parcel, int id, List parcelables) {
        if (parcelables == null) return;
        int pos = beginObjectHeader(parcel, id);

        int size = parcelables.size();
        parcel.writeInt(size);

        for (int i = 0; i < size; ++i) {
            Parcelable parcelable = (Parcelable) parcelables.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePos = parcel.dataPosition();
                parcel.writeInt(1);
                int startPos = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int endPos = parcel.dataPosition();
                // Back-patch as in writeTypedArray: the 1 written at sizePos is replaced by endPos
                // minus startPos before writing moves on from endPos.
                parcel.setDataPosition(sizePos);
                parcel.writeInt(endPos - startPos);
                parcel.setDataPosition(endPos);
            }
        }
        finishObjectHeader(parcel, pos);
    }

    /** Writes a field header with a size placeholder and returns where the payload starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The upper sixteen bits are all ones and the id fills the lower sixteen; e.g. id 2 gives
        // 0xffff0002. An id above 0xffff would lose its upper bits to the mask.
        parcel.writeInt(id | 0xffff0000);
        // Placeholder for the payload size, overwritten later by finishObjectHeader.
        parcel.writeInt(0);
        // The returned position lies just after the size slot; finishObjectHeader relies on that
        // slot being exactly four bytes before it.
        return parcel.dataPosition();
    }

    /**
     * Finds or creates a thread with the name checked below inside a thread group with the name
     * checked below, under the main thread's group, then returns and caches that thread's context
     * class loader. The method is synchronized on the class, so two callers never search at once.
     * When the thread's loader is null, as for a thread this method creates, null is returned and
     * the cache stays empty, so the next call repeats only the read, because the thread itself is
     * kept in dynamiteThread.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        // Obtain and cache the DynamiteLoaderV2 classloader.
        if (classLoader == null) {
            Thread thread = dynamiteThread;
            ClassLoader result = null;

            if (thread == null) {
                // The search starts from the group of the main looper's thread; if getThreadGroup
                // returns null, no thread is found or created and the result stays null.
                ThreadGroup root = Looper.getMainLooper().getThread().getThreadGroup();

                if (root != null) {
                    // The group scan and any creation run while holding the monitor of Void.class,
                    // so other code that locks the same class object cannot interleave with them.
                    synchronized (Void.class) {
                        try {
                            // The array is sized from an estimate taken before enumerate; groups
                            // that appear in between are not seen by this scan.
                            int activeGroups = root.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[activeGroups];
                            root.enumerate(groups);
                            ThreadGroup dynamiteThreadGroup = null;
                            for (int i = 0; i < activeGroups; ++i) {
                                if ("dynamiteLoader".equals(groups[i].getName())) {
                                    dynamiteThreadGroup = groups[i];
                                    break;
                                }
                            }

                            // When no group with that name exists, one is created under the root
                            // group to hold the thread; a later call will then find it by name.
                            if (dynamiteThreadGroup == null) {
                                dynamiteThreadGroup = new ThreadGroup(root, "dynamiteLoader");
                            }

                            int activeCount = dynamiteThreadGroup.activeCount();
                            Thread[] threads = new Thread[activeCount];

                            dynamiteThreadGroup.enumerate(threads);

                            for (int i = 0; i < activeCount; ++i) {
                                if ("GmsDynamite".equals(threads[i].getName())) {
                                    thread = threads[i];
                                    break;
                                }
                            }

                            // A new thread is made only when no thread with that name is alive in
                            // the group; its context class loader is set to null and it is
                            // started, and since it is given no Runnable its run method does
                            // nothing.
                            if (thread == null) {
                                thread = new Thread(dynamiteThreadGroup, "GmsDynamite");

                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException exception) {
                            Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup "
                                            + exception.getMessage());
                        }
                    }
                }
                // Stored even when null, as after a SecurityException, so a failed search is tried
                // again on the next call while a found thread is reused.
                dynamiteThread = thread;
            }

            if (thread != null) {
                // The read goes through the static dynamiteThread, just set to the same thread,
                // while holding that thread's monitor.
                synchronized (thread) {
                    try {
                        result = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException exception) {
                        Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader "
                                        + exception.getMessage());
                    }
                }
            }

            // Assigned even when null; the null check at the top then lets the next call try
            // again.
            classLoader = result;
        }
        return classLoader;
    }

    /**
     * Runs callable under a thread policy that permits disk reads and writes, then restores the
     * earlier policy in finally, so the relaxed policy does not outlive the call even when
     * callable throws. Any Throwable, Errors included, is logged twice and turned into null, so a
     * null result can mean either that callable returned null or that it failed.
     */
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();

            try {
                // Builder(originalPolicy) copies the existing rules and penalties, so only disk
                // access is loosened and every other check stays as it was.
                StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder(originalPolicy)
                                .permitDiskReads()
                                .permitDiskWrites()
                                .build());

                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(originalPolicy);
            }
        } catch (Throwable t) {
            Log.e("Ads", "Unexpected exception.", t);
            Log.e("Ads", "StrictModeUtil.runWithLaxStrictMode", t);

            return null;
        }
    }

    /**
     * Returns the package name under which the app's compiled resources live, found by asking
     * Resources which package owns a string resource shipped with a library. If that resource is
     * missing, Resources.NotFoundException sends it to the context's own package name instead.
     */
    public static String getResourcePackageName(Context context) {
        String pkgName;
        try {
            pkgName =
                    context.getResources()
                            .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ex) {
            return context.getPackageName();
        }
        return pkgName;
    }

    /** Copies shared preference values named in the JSON description into a bundle. */
    public static Bundle bundleFromSharedPreferences(Context context, String jsonString) {
        // Expects a JSON array of objects, each with bk as the bundle key, sk as the preference
        // path and type as 0 for string, 1 for number or 2 for boolean.
        JSONArray jsonArray = null;

        // Null, empty or malformed input all end in the shared Bundle.EMPTY constant rather than a
        // new bundle; a parse error is only logged.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                jsonArray = new JSONArray(jsonString);
            } catch (JSONException e) {
                Log.e("Ads", "JSON parsing error", e);
            }

        }

        if (jsonArray == null) {
            return Bundle.EMPTY;
        }

        Bundle bundle = new Bundle();

        // Entries are independent: one with a missing key, an unknown type, or an absent or
        // mismatched preference is skipped, and the remaining entries are still copied.
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);

            String bundleKey = jsonObject.optString("bk");
            String sharedPrefKey = jsonObject.optString("sk");
            int javaTypeInt = jsonObject.optInt("type", -1);

            int prefType;
            // The JSON type codes are remapped to internal codes 1 to 3; anything else, including
            // a missing type read as -1, becomes 0 and the entry is dropped just below.
            switch (javaTypeInt) {
                case 0:
                    prefType = 1; // STRING
                    break;
                case 1:
                    prefType = 2; // NUMBER (INT, LONG, FLOAT)
                    break;
                case 2:
                    prefType = 3; // BOOLEAN
                    break;
                default:
                    prefType = 0; // UNKNOWN
            }

            if (TextUtils.isEmpty(bundleKey)
                    || TextUtils.isEmpty(sharedPrefKey)
                    || prefType == 0) {
                continue;
            }

            // Splitting with limit -1 keeps empty parts, so a path like prefs/ yields two parts,
            // the second empty, instead of one. A name with no slash reads the default shared
            // preferences, file/name reads the named file, and a path with two or more slashes
            // reads nothing.
            List parsedSharedPrefKey = Arrays.asList(sharedPrefKey.split("/", -1));
            int pathDepth = parsedSharedPrefKey.size();

            Object sharedPrefValue = null;
            if (pathDepth <= 2 && !parsedSharedPrefKey.isEmpty()) {
                SharedPreferences sharedPrefs;
                String propName;
                if (parsedSharedPrefKey.size() == 1) {
                    sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    propName = (String) parsedSharedPrefKey.get(0);
                } else {
                    // The file is opened with mode 0, MODE_PRIVATE; a file that does not exist yet
                    // reads as empty, so its entries are skipped.
                    sharedPrefs =
                            context.getSharedPreferences((String) parsedSharedPrefKey.get(0), 0);
                    propName = (String) parsedSharedPrefKey.get(1);

                }
                // getAll holds every stored entry, so a key that is not stored yields null and the
                // entry is skipped.
                Map sharePrefValues = sharedPrefs.getAll();
                sharedPrefValue = sharePrefValues.get(propName);
            }

            if (sharedPrefValue == null) {
                continue;
            }

            // A value is copied only when its stored Java type matches the requested kind; e.g. a
            // type 1 entry whose preference holds the string 5 is skipped, not parsed.
            switch (prefType) {
                case 1: // STRING
                    if (sharedPrefValue instanceof String) {
                        bundle.putString(bundleKey, (String) sharedPrefValue);
                    }
                    break;
                case 3: // BOOLEAN
                    if (sharedPrefValue instanceof Boolean) {
                        bundle.putBoolean(bundleKey, (Boolean) sharedPrefValue);
                    }
                    break;
                // For numbers the bundle keeps the exact stored type: Integer goes in with putInt,
                // Long with putLong and Float with putFloat; any other stored type is not copied.
                case 2: // NUMBER (INT, LONG, FLOAT)
                    if (sharedPrefValue instanceof Integer) {
                        bundle.putInt(bundleKey, (Integer) sharedPrefValue);
                    } else if (sharedPrefValue instanceof Long) {
                        bundle.putLong(bundleKey, (Long) sharedPrefValue);
                    } else if (sharedPrefValue instanceof Float) {
                        bundle.putFloat(bundleKey, (Float) sharedPrefValue);
                    }
                    break;
            }

        }

        return bundle;
    }

    /**
     * Back-patches the size slot that beginObjectHeader reserved. Example: if the header starts at
     * 0, start is 8; a payload of 12 bytes ends at 20, so 12 is written at position 4 and writing
     * resumes at 20. start must be the value beginObjectHeader returned for this same field, or
     * some other int in the parcel is overwritten.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int initialDataPosition;
        int dataPositionDelta;

        initialDataPosition = parcel.dataPosition();
        dataPositionDelta = initialDataPosition - start;

        parcel.setDataPosition(start - 4); // 4 = sizeof(int)
        parcel.writeInt(dataPositionDelta);

        // Restoring the end position lets the next write continue after the payload instead of
        // after the size slot.
        parcel.setDataPosition(initialDataPosition);
    }

    /**
     * The database is deleted only when context is non-null.
     */
    public static void clearOfflineStorage(Context context) {
        // The ads SDK's remote flags and its own id stores are not served (the ads stand-in keeps
        // none), so the offline upload database is all there is to delete.
        if (context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }

    }

    /** Writes the field id and the size as a single header int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Packs id into the low sixteen bits and size into the high sixteen. Example: id 3 and
        // size 8 give 0x00080003. Both must fit in sixteen bits, since a larger id spills into the
        // size bits and the top of a larger size is shifted out.
        int combined = id | (size << 16);
        parcel.writeInt(combined);
    }

    /**
     * Opens the system screen for granting notification access, first checking that some activity
     * resolves the intent, so startActivity is not called on a device without that screen.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void openNotificationListenerSettings(Context context) {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (context.getPackageManager().resolveActivity(mIntent, 0) != null) {
            context.startActivity(mIntent);

            // The settings overlay is emptied and hidden only after the activity was started; when
            // nothing resolves the intent, the overlay is left as it is.
            if (SettingsFragment.overlay != null) {
                SettingsFragment.overlay.removeAllViews();
                SettingsFragment.overlay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Renames an entry: the visible label under LauncherState.lastClickedView changes at once,
     * then the new name is stored in TAB_APP_INFO and LauncherState.appList is reloaded from the
     * database. lastClickedView must be a RelativeLayout, or the cast fails before anything is
     * saved.
     */
    public static void renameAppInfo(QuoteRecord appInfo, BackKeyEditText view) {
        String appName;
        String folderId;

        // The label is updated only when the clicked view has exactly two children and the second
        // is a TextView; in any other shape only the database and appList change.
        if (((RelativeLayout) LauncherState.lastClickedView).getChildCount() == 2) {

            if (((RelativeLayout) LauncherState.lastClickedView).getChildAt(1) instanceof TextView) {
                TextView ratingTextView =
                        (TextView) ((RelativeLayout) LauncherState.lastClickedView).getChildAt(1);
                ratingTextView.setText(view.getText().toString());
                ratingTextView.setEllipsize(TextUtils.TruncateAt.END);
            }

        }

        // The row key comes from appInfo.language and is matched against FOLDER_ID, so every row
        // with that value gets the new APP_NAME; if none match, update changes nothing and raises
        // no error.
        folderId = appInfo.language;
        appName = view.getText().toString();

        LauncherDatabase db = LauncherDatabase.getInstance();
        ContentValues values = new ContentValues();
        values.put("APP_NAME", appName);
        db.writableDb.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{folderId});
        // Reloading after the update keeps the in-memory list in step with the table; without it
        // the next read of appList would still show the old name.
        LauncherState.appList = db.loadAppEntries();
    }

    /**
     * Decides whether rect1 should beat rect2 as the next focus target from source, using the beam
     * of source: the band across the direction of travel that source spans. rect1 can win here
     * only if it overlaps the beam and rect2 does not; every other combination returns false.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean rect1InBeam = IsInDirectionOverlap(direction, source, rect1);
        boolean rect2InBeam = IsInDirectionOverlap(direction, source, rect2);

        // Only rect1 overlapping the beam can win here.
        if (rect2InBeam || !rect1InBeam) {
            return false;
        }

        // rect1 wins when rect2 does not lie entirely in the given direction.
        boolean rect2InDirection;
        // rect2InDirection is true when rect2 lies wholly beyond source's leading edge; when it
        // does not, rect1 wins straight away.
        switch (direction) {
            case View.FOCUS_LEFT:
                rect2InDirection = source.left >= rect2.right;
                break;
            case View.FOCUS_UP:
                rect2InDirection = source.top >= rect2.bottom;
                break;
            case View.FOCUS_RIGHT:
                rect2InDirection = source.right <= rect2.left;
                break;
            case View.FOCUS_DOWN:
                rect2InDirection = source.bottom <= rect2.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (!rect2InDirection) {
            return true;
        }

        // For sideways travel, a rect in the beam beats one outside it once rect2 lies wholly
        // beyond source.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }

        // For vertical travel the beam rect wins only when its gap is smaller than the distance to
        // rect2's far edge. Example for FOCUS_DOWN: source bottom 100, rect1 top 150 gives gap 50;
        // rect2 bottom 180 gives 80, and 50 < 80 returns true, while rect2 bottom 130 gives 30 and
        // returns false. Math.max(1, ...) keeps the threshold at least 1, so a gap of 0 always
        // wins.
        int farEdgeDistance;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeDistance = source.left - rect2.left;
                break;
            case View.FOCUS_UP:
                farEdgeDistance = source.top - rect2.top;
                break;
            case View.FOCUS_RIGHT:
                farEdgeDistance = rect2.right - source.right;
                break;
            case View.FOCUS_DOWN:
                farEdgeDistance = rect2.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return getGapInDirection(direction, source, rect1) < Math.max(1, farEdgeDistance);
    }

    /**
     * Tests whether dest overlaps source's beam: for vertical travel their horizontal spans, for
     * horizontal travel their vertical spans. Edges are inclusive, so rects that only touch count;
     * e.g. source left 0, right 100 and dest left 100, right 150 overlap for FOCUS_UP.
     */
    public static boolean IsInDirectionOverlap(int direction, Rect source, Rect dest) {

        switch(direction) {
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return (dest.right >= source.left) && (dest.left <= source.right);
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return (dest.bottom >= source.top) && (dest.top <= source.bottom);
            default: throw new IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Catches and ignores only IOException; a runtime exception thrown by close still propagates,
     * and a null argument does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies src to dest in chunks of up to 1024 bytes and returns the number of bytes copied.
     * When closeStreams is true both streams are closed in finally, even after an IOException;
     * when false, the caller keeps ownership and must close them. Example: a 2500-byte source may
     * be read as 1024, 1024 and 452 bytes, and 2500 is returned; shorter reads only add loop
     * turns.
     */
    public static long copyStream(InputStream src, OutputStream dest, boolean closeStreams)
            throws IOException {
        byte[] buffer = new byte[1024];
        long size = 0L;
        try {
            // Only -1 ends the loop; each positive count is added to size before that many bytes
            // are written.
            for (int read; (read = src.read(buffer, 0, 1024)) != -1; ) {
                size += read;

                dest.write(buffer, 0, read);
            }
            return size;
        } finally {
            // src is closed first, and an IOException while closing it does not stop dest from
            // being closed, because closeQuietly swallows it.
            if (closeStreams) {
                closeQuietly(src);
                closeQuietly(dest);
            }
        }

    }

    public static boolean dispatchUnhandledKeyEvent(View parent, KeyEvent evt) {
        // The per-view state (the last event seen and the views that captured a key-down) is
        // kept by the library's unhandled-key-event manager as a tag on parent.
        return KeyEventDispatcher.dispatchBeforeHierarchy(parent, evt);
    }

    /**
     * Returns false when component is null. On API 28 and later the event goes straight to
     * component.superDispatchKeyEvent.
     */
    public static boolean dispatchKeyEventFallback(
            KeyEventDispatcher.Component component,
            View root,
            Window.Callback listener,
            KeyEvent event) {

        // An Activity gets its menu key and window first, a Dialog its key listener and window,
        // then the unhandled-key listeners under the decor view; anything else tries root first.
        return KeyEventDispatcher.dispatchKeyEvent(component, root, listener, event);
    }

    /** Returns the Px equivalent to a Dp value. */
    public static float dpToPx(Context context, int dp) {
        // Converts using the display's density and returns an unrounded float; e.g. 16 dp at
        // density 2.0 gives 32.0 px. Callers that need whole pixels must round or truncate it
        // themselves.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Null-safe equality: two nulls or the same reference are equal, a null against a non-null is
     * not, and otherwise object1.equals decides, so the result follows object1's equals even if
     * that is not symmetric.
     */
    public static boolean objectsEqual(Object object1, Object object2) {
        if (object1 != object2 && (object1 == null || !object1.equals(object2))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the centred black panel shown for one app: a snapshot of the app's icon view, its
     * name, and two command rows, the uninstall row and the app-info row, each with its own click
     * listener. All sizes come from screenWidth; for 1080 that is sidePadding 27, a panel 900 by
     * 855 and rows 720 by 128. The returned view is not attached; the caller adds it.
     */
    public static RatingView
    createAppActionPanel(Context context,
                         Activity activity,
                         int screenWidth,
                         String Resourcename,
                         String PkgName,
                         String ClassName,
                         String FolderId,
                         Typeface typeface,
                         RelativeLayout relativeLayout,
                         int iconSize,
                         int textColor,
                         String fontName,
                         Prefs prefs) {

        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");

        int sidePadding = screenWidth / 40;

        int vWidth;
        int vHeight;

        // The panel is five sixths of the screen wide and 95 percent of that tall; rows are four
        // fifths of the panel wide and a seventh of it high, all with integer division.
        vWidth = screenWidth - ((screenWidth) / 6);
        vHeight = ((vWidth) * 95) / 100;
        int actionItemWidth = vWidth - (vWidth / 5);
        int actionItemHeight = vWidth / 7;

        RatingView actionPanel = new RatingView(vWidth, vHeight, context, FolderId);

        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(vWidth, vHeight);

        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        actionPanel.setLayoutParams(panelParams);
        actionPanel.setBackgroundColor(Color.BLACK);
        actionPanel.setClickable(true);

        // iconImage and itemName

        ImageView iconImage = new ImageView(context);
        RelativeLayout.LayoutParams iconImageParams =
                new RelativeLayout.LayoutParams(iconSize + sidePadding, iconSize + sidePadding);
        iconImageParams.setMargins(0, sidePadding * 2, 0, 0);

        iconImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconImage.setLayoutParams(iconImageParams);
        // The icon is a copy of relativeLayout's drawing cache, so relativeLayout must already be
        // laid out with a non-zero size; Bitmap.createBitmap copies the pixels, which is why the
        // cache can be switched off right after.
        relativeLayout.setDrawingCacheEnabled(true);
        Bitmap bb = Bitmap.createBitmap(relativeLayout.getDrawingCache());
        relativeLayout.setDrawingCacheEnabled(false);
        iconImage.setImageBitmap(bb);
        actionPanel.addView(iconImage);

        TextView itemName = new TextView(context);
        RelativeLayout.LayoutParams itemNameParams =
                new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // A top margin of iconSize + 4 × sidePadding places the name below the icon, whose box is
        // iconSize + sidePadding tall and starts 2 × sidePadding down, leaving a gap of one
        // sidePadding.
        itemNameParams.setMargins(sidePadding, iconSize + 4 * sidePadding, sidePadding,
                sidePadding);
        itemName.setLayoutParams(itemNameParams);

        // The rule is added after setLayoutParams and still applies, because the view holds this
        // same params object and reads it at layout time.
        itemNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemName.setText(Resourcename);

        itemName.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(itemName, 16, textColor,
                fontName, typeface, Typeface.BOLD);
        actionPanel.addView(itemName);

        // Uninstall Button

        CommandItemView commandItemView =
                createActionItem(
                        context,
                        typeface, sidePadding,
                        vWidth, actionItemWidth, actionItemHeight,
                        R.drawable.ic_delete,
                        context.getResources().getString(R.string.uninstallApp),
                        FolderId,
                        textColor,
                        fontName);

        float panelHeight = vHeight;
        float itemHeight = actionItemHeight;
        // Rows are placed with setY measured up from the panel's bottom. In the 1080 example the
        // uninstall row sits at 855 − 320 − 108 = 427 and the app-info row at 855 − 192 − 54 =
        // 609, so their tops differ by one row height plus 2 × sidePadding, 182.
        commandItemView.setY(panelHeight - 2.5F * itemHeight - 4 * sidePadding);

        actionPanel.addView(commandItemView);

        // App info Button

        CommandItemView cancelItemView =
                createActionItem(
                        context,
                        typeface, sidePadding,
                        vWidth, actionItemWidth, actionItemHeight,
                        R.drawable.ic_appinfo,
                        context.getResources().getString(R.string.appInfo),
                        FolderId,
                        textColor,
                        fontName);

        cancelItemView.setY(panelHeight - itemHeight * 1.5F - 2 * sidePadding);

        actionPanel.addView(cancelItemView);

        // ClickListeners

        commandItemView.setOnClickListener(
                new FolderCreateListener(context, activity, PkgName, ClassName, prefs, 0));

        // The uninstall row gets a FolderCreateListener and the app-info row a
        // DismissClickListener, both built from PkgName, and both attached after the rows are
        // already in the panel.
        cancelItemView.setOnClickListener(
                new DismissClickListener(context,
                        PkgName, 0));

        return actionPanel;
    }

    /**
     * Builds the folder editor that slides up from the bottom: a title row with the folder name
     * and a hidden edit icon, and a RecyclerView of the folder's entries from list. The container
     * goes into LauncherState.mainContainer and the title and icon into this class's static
     * fields, so each call replaces the previous panel's references. Its layout rules take effect
     * only once the caller adds it to a RelativeLayout.
     */
    public static RelativeLayout
    createFolderEditPanel(Context context,
                          Activity activity,
                          int screenWidth,
                          List list,
                          String folderName,
                          Typeface typeface,
                          int textColor,
                          String fontName,
                          Prefs prefs) {

        // Any drag state left in LauncherState from before the panel opened is cleared first.
        LauncherState.isDragging = false;

        LauncherUtils.setWindowBarColors(activity, "33000000", "33000000");

        int sidePadding = screenWidth / 40;

        int titleNameHeight = LayoutHelpers.remainderShare(sidePadding, 6, screenWidth, 5);
        // The panel is seven eighths of the screen wide and sidePadding a fortieth; e.g. 1080
        // gives 945 and 27.
        int panelWidth = screenWidth - (screenWidth / 8);

        LauncherState.mainContainer = new RelativeLayout(context);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Anchored to the bottom and centred, with a bottom margin of 4 × sidePadding and a top
        // margin of a third of the title height.
        params.setMargins(
                0,
                titleNameHeight / 3,
                0,
                4 * sidePadding);

        LauncherState.mainContainer.setLayoutParams(params);

        RelativeLayout titlePanel = new RelativeLayout(context);
        LayoutHelpers.setLayoutSize(panelWidth, titleNameHeight, titlePanel);
        LauncherState.mainContainer.addView(titlePanel);

        // titleView

        titleEditText = new BackKeyEditText(context);
        int titleItemHeight = screenWidth / 10;
        RelativeLayout.LayoutParams titleParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, titleItemHeight);

        titleParams.addRule(RelativeLayout.ALIGN_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleEditText.setLayoutParams(titleParams);
        titleEditText.setText(folderName);

        // The name field starts with focus cleared and not focusable, so it cannot be typed into
        // until something makes it focusable again; touches go to a TouchListener meanwhile.
        titleEditText.setPadding((3 * sidePadding) / 2, 0, 0, 0);
        titleEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleEditText.setBackgroundColor(Color.TRANSPARENT);
        titleEditText.setSingleLine(true);
        titleEditText.setMaxLines(1);
        titleEditText.setLines(1);
        titleEditText.clearFocus();
        LauncherUtils.styleTextView(
                titleEditText, 24, textColor,
                fontName, typeface, Typeface.NORMAL);

        titlePanel.addView(titleEditText);

        titleEditText.setFocusable(false);

        titleEditText.hasFocus();

        titleEditText.setOnTouchListener(new TouchListener(1));

        editButton = new ImageView(context);
        RelativeLayout.LayoutParams editButtonParams =
                new RelativeLayout.LayoutParams(titleItemHeight, titleItemHeight);
        editButtonParams.setMargins(0, 0, (3 * sidePadding) / 2, 0);

        editButton.setLayoutParams(editButtonParams);
        editButton.setImageResource(R.drawable.edit);
        editButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The edit icon starts invisible yet keeps its space at the right of the title row, so
        // showing it later does not shift the text.
        editButton.setVisibility(View.INVISIBLE);

        titlePanel.addView(editButton);

        // Listeners

        editButton.setOnClickListener(new NameEditClickListener(screenWidth, titleItemHeight, context, list));

        titleEditText.setOnFocusChangeListener(new NameFocusListener(screenWidth, titleItemHeight));

        titleEditText.setOnEditorActionListener(new NameEditorActionListener(context, list));

        // RecyclerView

        int folderIconSize = (panelWidth * 5) / 100;

        int[] folderIconSettings = new int[1];

        folderIconSettings[0] = 12;

        int folderItemWidth = LayoutHelpers.remainderShare(folderIconSize, 5, panelWidth, 4);
        // Each item is 130 percent as tall as it is wide; e.g. width 200 gives height 260.
        int folderItemHeight = (folderItemWidth * 130) / 100;

        // The folder settings copy margin, font size, text colour, typeface, style and theme
        // colour from LauncherState.iconTheme, which must be set before this call, and override
        // size and percentages for the folder; labels are shown, items are clickable and long
        // clicks are off.
        IconSettings folderIconPolicy = new IconSettings();
        folderIconPolicy.size = folderItemWidth;
        folderIconPolicy.height = folderItemHeight;

        IconSettings theme = LauncherState.iconTheme;
        folderIconPolicy.margin = theme.margin;
        folderIconPolicy.widthPercent = 90;
        folderIconPolicy.heightPercent = 90;
        folderIconPolicy.iconPercent = 70;
        folderIconPolicy.fontSize = theme.fontSize;
        folderIconPolicy.textColor = theme.textColor;
        folderIconPolicy.typeface = theme.typeface;
        folderIconPolicy.style = theme.style;
        folderIconPolicy.themeColor = theme.themeColor;
        folderIconPolicy.showLabel = true;
        folderIconPolicy.x = 0;
        folderIconPolicy.y = 0;
        folderIconPolicy.folderIconPercent = 0;
        folderIconPolicy.rules = folderIconSettings;
        folderIconPolicy.clickable = true;
        folderIconPolicy.longClickable = false;

        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The grid is moved down by the title height and padded at the bottom by the same amount,
        // so its first row starts below the title row.
        recyclerView.setY(titleNameHeight);
        recyclerView.setPadding(0, 0, 0, titleNameHeight);
        LauncherState.mainContainer.addView(recyclerView);

        // The spacing is half of what is left in a quarter of the panel; e.g. a 945 panel gives
        // quarters of 236, and 200-wide items leave (236 − 200) / 2 = 18.
        int sideSpacing = (panelWidth / 4 - folderItemWidth) / 2;

        SpacingDecoration itemDecoration = new SpacingDecoration();
        itemDecoration.spacing = sideSpacing;
        recyclerView.addItemDecoration(itemDecoration);

        int imagePadding = folderIconSize / 2;
        recyclerView.setAdapter(new LauncherAdapter(context, activity, list, screenWidth, folderIconPolicy, imagePadding, prefs));

        // 4 is passed to WrapContentGridLayoutManager, and orientation 1 is
        // LinearLayoutManager.VERTICAL.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(4);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        // The slide-up animation is started before the container is returned, so it plays when the
        // container is first drawn.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        LauncherState.mainContainer.startAnimation(animation);

        return LauncherState.mainContainer;
    }

    /**
     * Returns the colour of a required theme attribute; requireThemeAttribute throws, naming the
     * view's class, when the theme lacks it. A colour resource reference is resolved with
     * ContextCompat.getColor; otherwise the raw data holds the colour itself.
     */
    public static int getThemeColor(int attr, View view) {
        int colorPrimary;

        Context context = view.getContext();
        TypedValue value =
                requireThemeAttribute(
                        view.getContext(),
                        view.getClass().getCanonicalName(),
                        attr);

        if (value.resourceId != 0) {
            colorPrimary = ContextCompat.getColor(context, value.resourceId);
        } else {
            colorPrimary = value.data;
        }
        return colorPrimary;
    }

    /**
     * Same lookup as getThemeColor, but returns fallback instead of throwing when the attribute is
     * not set; the boxed Integer only tells a found colour from a missing one.
     */
    public static int getThemeColorOrDefault(
            Context context,
            int themeAttrId,
            int fallback) {
        Integer color;
        TypedValue themeColorAttr = resolveThemeAttribute(context, themeAttrId);
        if (themeColorAttr != null) {
            if (themeColorAttr.resourceId != 0) {
                // resourceId is set if the color value is provided via a color resource.
                color = ContextCompat.getColor(context, themeColorAttr.resourceId);
            } else {
                // data holds the color itself if resourceId is not set, so return it directly.
                color = themeColorAttr.data;
            }
        } else {
            color = null;
        }

        return color != null ? color : fallback;
    }

    /**
     * Extracts colours only from plain colour drawables: a ColorDrawable becomes a single-colour
     * list, a ColorStateListDrawable is read on API 29 and later, and everything else, including
     * null and a ColorStateListDrawable on older APIs, gives null.
     */
    public static ColorStateList drawableToColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        } else {
            return null;
        }
    }

    /**
     * Builds one horizontal command row: a white-tinted icon followed by a label, centred across a
     * panel vWidth wide. The row is returned unattached; the caller sets its vertical position and
     * adds it.
     */
    public static CommandItemView createActionItem(
            Context context,
            Typeface typeface,
            int sidePadding,
            int vWidth,
            int actionItemWidth,
            int actionItemHeight,
            int imageResource,
            String actionItemText,
            String itemId,
            int textColor,
            String fontName) {

        CommandItemView itemView = new CommandItemView(context, itemId);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(actionItemWidth, actionItemHeight));
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        // x centres the row: half the panel minus half the row, e.g. 450 − 360 = 90 in the 1080
        // example.
        itemView.setX((vWidth / 2) - (actionItemWidth / 2));
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setBackgroundColor(Color.TRANSPARENT);

        ImageView itemImage = new ImageView(context);
        // The icon is a square one sidePadding smaller than the row height, e.g. 128 − 27 = 101;
        // its left padding of sidePadding moves the image in from the row's edge.
        RelativeLayout.LayoutParams iconParams =
                new RelativeLayout.LayoutParams(
                        actionItemHeight - sidePadding,
                        actionItemHeight - sidePadding);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);

        itemImage.setLayoutParams(iconParams);
        itemImage.setImageResource(imageResource);
        itemView.addView(itemImage);
        itemImage.setPadding(sidePadding, 0, 0, 0);
        // The icon is tinted with the white colour resource whatever textColor is; textColor
        // reaches only the label.
        itemImage.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView itemText = new TextView(context);
        itemText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionItemHeight));
        itemText.setText(actionItemText);
        itemText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        itemText.setPadding(sidePadding, 0, 0, 0);
        LauncherUtils.styleTextView(itemText, 14, textColor, fontName,
                typeface, Typeface.BOLD);
        itemView.addView(itemText);
        return itemView;
    }

    /** Returns a human-readable name for a status code. */
    public static String statusCodeToString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                // Codes without a case, such as 1, 9, 11 and 12, land here, and the text is built
                // by passing the code to LayoutHelpers.concat.
                return LayoutHelpers.concat("unknown status code: ", statusCode);
        }
    }

    /**
     * Creates the wallpaper or widget view for a numeric template id, sized w by h and coloured by
     * colorMode. Ids 1 to 40 also pass prefIconCol, ids 41 to 60 do not, and from 61 on the
     * constructors take context first; several ids set the view up inline instead. An id without a
     * case, such as 0, a negative id or one above 154, gives the same view type as id 1.
     */
    public static BaseView createTemplateView(int id, Context context, int w, int h, String prefIconCol, Activity activity, int colorMode) {

        switch (id) {
            case 1:
                return new CircuitPatternView(w, h, colorMode, context, prefIconCol);
            case 2:
                return new BranchPatternView(w, h, colorMode, context, prefIconCol);
            case 3:
                return new OrnamentView(w, h, colorMode, context, prefIconCol);
            case 4:
                return new WallpaperT2(w, h, colorMode, context, prefIconCol);
            case 5:
                return new WallpaperE3(w, h, colorMode, context, prefIconCol);
            case 6:
                // Ids 6, 14 and 32 pass no height, and id 15 passes neither width nor height.
                return new WallpaperP3(w, colorMode, context, prefIconCol);
            case 7:
                return new WallpaperA4(w, h, colorMode, context, prefIconCol);
            case 8:
                return new WallpaperL4(w, h, colorMode, context, prefIconCol);
            case 9:
                return new DashGridView(w, h, colorMode, context, prefIconCol);
            case 10:
                return new TextRainView(w, h, colorMode, context, prefIconCol);
            case 11:
                return new PatternView2(w, h, colorMode, context, prefIconCol);
            case 12:
                return new SliderStateI(w, h, colorMode, context, prefIconCol);
            case 13:
                return new RingLoaderView(w, h, colorMode, context, prefIconCol);
            case 14:
                return new WallpaperC1(w, colorMode, context, prefIconCol);
            case 15:
                return new WallpaperI1(colorMode, context, prefIconCol);
            case 16:
                return new LineArtView(w, h, colorMode, context, prefIconCol);
            case 17:
                return new WallpaperK1(w, h, colorMode, context, prefIconCol);
            case 18:
                return new CircuitWallpaper(w, h, colorMode, context, prefIconCol);
            case 19:
                return new WallpaperM1(w, h, colorMode, context, prefIconCol);
            case 20:
                return new WallpaperO1(w, h, colorMode, context, prefIconCol);
            case 21:
                return new WallpaperP1(w, h, colorMode, context, prefIconCol);
            case 22:
                return new WallpaperQ1(w, h, colorMode, context, prefIconCol);
            case 23:
                return new WallpaperR1(w, h, colorMode, context, prefIconCol);
            case 24:
                return new WallpaperS1(w, h, colorMode, context, prefIconCol);
            case 25:
                return new WallpaperT1(w, h, colorMode, context, prefIconCol);
            case 26:
                return new WallpaperU1(w, h, colorMode, context, prefIconCol);
            case 27:
                return new DialTicksView(w, h, colorMode, context, prefIconCol);
            case 28:
                return new BrushStrokeView(w, h, colorMode, context, prefIconCol);
            case 29:
                return new PolygonRippleView(w, h, colorMode, context, prefIconCol);
            case 30:
                return new WallpaperZ1(w, h, colorMode, context, prefIconCol);
            case 31:
                return new WallpaperA2(w, h, colorMode, context, prefIconCol);
            case 32:
                return new WallpaperB2(w, colorMode, context, prefIconCol);
            case 33:
                return new WallpaperC2(w, h, colorMode, context, prefIconCol);
            case 34:
                return new WallpaperD2(w, h, colorMode, context, prefIconCol);
            case 35:
                return new WallpaperE2(w, h, colorMode, context, prefIconCol);
            case 36:
                return new WallpaperView(w, h, colorMode, context, prefIconCol);
            case 37:
                return new WallpaperG2(w, h, colorMode, context, prefIconCol);
            case 38:
                return new LinesWallpaperView(w, h, colorMode, context, prefIconCol);
            case 39:
                return new ColorPatternView(w, h, colorMode, context, prefIconCol);
            case 40:
                return new WallpaperK2(w, h, colorMode, context, prefIconCol);
            case 41:
                // From here up to id 60 the constructors take no prefIconCol.
                return new WallpaperL2(w, h, colorMode, context);
            case 42:
                return new WallpaperM2(w, h, colorMode, context);
            case 43:
                return new WallpaperN2(w, h, colorMode, context);
            case 44:
                return new WallpaperO2(w, h, colorMode, context);
            case 45:
                return new WallpaperP2(w, h, colorMode, context);
            case 46:
                return new WallpaperQ2(w, h, colorMode, context);
            case 47:
                return new WallpaperR2(w, h, colorMode, context);
            case 48:
                return new RotatingShapeWallpaper(w, h, colorMode, context);
            case 49:
                return new SunsetWaveScene(w, h, colorMode, context);
            case 50:
                return new WallpaperU2(w, h, colorMode, context);
            case 51:
                return new RotatingStripesView(w, h, colorMode, context);
            case 52:
                return new ArcDotsView(w, h, colorMode, context);
            case 53:
                return new PatternWallpaperView(w, h, colorMode, context);
            case 54:
                return new GradientGridView(w, h, colorMode, context);
            case 55:
                return new WallpaperZ2(w, h, colorMode, context);
            case 56:
                return new WallpaperA3(w, h, colorMode, context);
            case 57:
                return new WallpaperB3(w, h, colorMode, context);
            case 58:
                return new WallpaperC3(w, h, colorMode, context);
            case 59:
                return new ArcPatternWallpaper(w, h, colorMode, context);
            case 60:
                return new WallpaperF3(w, h, colorMode, context);
            case 61:
                // From id 61 on the argument order changes to context, width, height, colorMode.
                return new WallpaperG3(context, w, h, colorMode);
            case 62:
                return new GradientWallpaperView(context, w, h, colorMode);
            case 63:
                return new WallpaperI3(context, w, h, colorMode);
            case 64:
                return new ConcentricRingsView(context, w, h, colorMode);
            case 65:
                return new WallpaperK3(context, w, h, colorMode);
            case 66:
                return new WallpaperL3(context, w, h, colorMode);
            case 67:
                return new WallpaperM3(context, w, h, colorMode);
            case 68:
                return new WallpaperN3(context, w, h, colorMode);
            case 69:
                return new WallpaperO3(context, w, h, colorMode);
            case 70:
                return new WallpaperQ3(context, w, h, colorMode);
            case 71:
                return new WallpaperR3(context, w, h, colorMode);
            case 72:
                return new TextPathWallpaper(context, w, h, colorMode);
            case 73:
                return new WallpaperT3(context, w, h, colorMode);
            case 74:
                return new WallpaperU3(context, w, h, colorMode);
            case 75:
                return new CircleIconView(context, w, h, colorMode);
            case 76:
                return new WaveGradientView(context, w, h, colorMode);
            case 77:
                // Id 77 is the only constructor call here that also receives activity.
                return new LoveWallpaperView(context, w, h, colorMode, activity);
            case 78:
                return new GradientTileView(context, w, h, colorMode);
            case 79:
                return new WallpaperZ3(context, w, h, colorMode);
            case 80:
                return new WallpaperB4(context, w, h, colorMode);
            case 81:
                return new WallpaperC4(context, w, h, colorMode);
            case 82:
                return new RotatedArcWallpaper(context, w, h, colorMode);
            case 83:
                return new WallpaperE4(context, w, h, colorMode);
            case 84:
                return new WallpaperF4(context, w, h, colorMode);
            case 85:
                return new WallpaperG4(context, w, h, colorMode);
            case 86:
                return new ZigzagWallpaperView(context, w, h, colorMode);
            case 87:
                return new WallpaperI4(context, w, h, colorMode);
            case 88:
                return new WallpaperJ4(context, w, h, colorMode);
            case 89:
                return new WallpaperK4(context, w, h, colorMode);
            case 90:
                return new WallpaperM4(context, w, h, colorMode);
            case 91:
                return new WallpaperN4(context, w, h, colorMode);
            case 92:
                return new WallpaperO4(context, w, h, colorMode);
            case 93:
                return new WallpaperP4(context, w, h, colorMode);
            case 94:
                return new WallpaperQ4(context, w, h, colorMode);
            case 95:
                return new WallpaperR4(context, w, h, colorMode);
            case 96:
                return new WallpaperS4(context, w, h, colorMode);
            case 97:
                return new WallpaperT4(context, w, h, colorMode);
            case 98:
                return new WallpaperU4(context, w, h, colorMode);
            case 99:
                return new WaveSceneView(context, w, h, colorMode);
            case 100:
                return new WallpaperC(context, w, h, colorMode);
            case 101:
                return new WaveHillsBackground(context, w, h, colorMode);
            case 102:
                return new WallpaperE(context, w, h, colorMode);
            case 103:
                return new ZoneStateTwo(context, w, h, colorMode);
            case 104:
                return new WallpaperG(context, w, h, colorMode);
            case 105:
                return new WallpaperH(context, w, h, colorMode);
            case 106:
                return new WallpaperI(context, w, h, colorMode);
            case 107:
                return new WallpaperJ(context, w, h, colorMode);
            case 108:
                return new WallpaperK(context, w, h, colorMode);
            case 109:
                return new WallpaperL(context, w, h, colorMode);
            case 110:
                return new ElidingLabelView(context, w, h, colorMode);
            case 111:
                return new WallpaperO(context, w, h, colorMode);
            case 112:
                return new CurrentTemperatureView(context, w, h, colorMode);
            case 113:
                return new WallpaperQ(context, w, h, colorMode);
            case 114:
                return new HorizontalSwipeState(context, w, h, colorMode);
            case 115:
                return new SunsetScene(context, w, h, colorMode);
            case 116:
                return new CardRefreshTask(context, w, h, colorMode);
            case 117:
                return new FlickItem(context, w, h, colorMode);
            case 118:
                return new MountainIconView(context, w, h, colorMode);
            case 119:
                return new PatternIconView(context, w, h, colorMode);
            case 120:
                return new SceneIconView(context, w, h, colorMode);
            case 121:
                return new ConditionTextView(context, w, h, colorMode);
            case 122:
                return new WallpaperA0(context, w, h, colorMode);
            case 123:
                return new GradientWaveScene(context, w, h, colorMode);
            case 124:
                return new WallpaperC0(context, w, h, colorMode);
            case 125:
                return new GradientBackground(context, w, h, colorMode);
            case 126:
                return new LandscapeView(context, w, h, colorMode);
            case 127:
                return new WindTextView(context, w, h, colorMode);
            case 128:
                return new LandscapeView2(context, w, h, colorMode);
            case 129:
                return new VisibilityView(context, w, h, colorMode);
            case 130:
                return new SliderStateJ(context, w, h, colorMode);
            case 131:
                return new WallpaperK0(context, w, h, colorMode);
            case 132:
                return new SunsetWallpaper(context, w, h, colorMode);
            case 133:
                return new WallpaperM0(context, w, h, colorMode);
            case 134:
                return new GradientStripesView(context, w, h, colorMode);
            case 135:
                return new VerticalTapState(context, w, h, colorMode);
            case 136:
                {
                    // The inline cases build the view with its context-only constructor and fill
                    // its fields here. Each picks a palette the same way: colorMode indexes
                    // getPossibleColorList when it is in range, otherwise palette 0 is taken; e.g.
                    // with five palettes, colorMode 7 or −1 both pick palette 0.
                    PatternView patternView = new PatternView(context);
                    System.currentTimeMillis();
                    List possibleColorList = patternView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        patternView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        patternView.colors = (String[]) possibleColorList.get(0);
                    }
                    patternView.width = w;
                    patternView.height = h;
                    // Sizes scale with the view: unit is a sixtieth of the width and offset a
                    // hundredth of the height. Example for w 1080: unit 18, so the fill paint's
                    // stroke is 9, the line paint's 18 / 4 = 4 after integer division, and the
                    // circle paint's 9.
                    int unit = w / 60;
                    patternView.unit = unit;
                    patternView.offset = h / 100;
                    int halfUnit = unit / 2;
                    patternView.path = new Path();
                    // Paint(1) sets the anti-alias flag; all three paints in this case take the
                    // palette's first colour, so that entry must be a string Color.parseColor
                    // accepts.
                    Paint fillPaint = new Paint(1);
                    patternView.fillPaint = fillPaint;
                    fillPaint.setColor(Color.parseColor(patternView.colors[0]));
                    fillPaint.setStyle(Paint.Style.FILL);
                    float halfUnitWidth = halfUnit;
                    fillPaint.setStrokeWidth(halfUnitWidth);
                    Paint thinStrokePaint = new Paint();
                    patternView.linePaint = thinStrokePaint;
                    Paint.Style style = Paint.Style.STROKE;
                    thinStrokePaint.setStyle(style);
                    thinStrokePaint.setColor(Color.parseColor(patternView.colors[0]));
                    thinStrokePaint.setStrokeWidth(unit / 4);
                    Paint strokePaint = new Paint();
                    patternView.circlePaint = strokePaint;
                    strokePaint.setStyle(style);
                    strokePaint.setColor(Color.parseColor(patternView.colors[0]));
                    strokePaint.setStrokeWidth(halfUnitWidth);
                    patternView.bounds = new RectF();
                    return patternView;
                }
            case 137:
                return new BottomTapState(context, w, h, colorMode);
            case 138:
                return new WallpaperR0(context, w, h, colorMode);
            case 139:
                return new EdgeTapState(context, w, h, colorMode);
            case 140:
                {
                    // This case stores the palette, a path, an anti-aliased fill paint, the view
                    // size and unit = w / 60, e.g. 18 for a width of 1080.
                    WallpaperU0 wallpaper = new WallpaperU0(context);
                    List possibleColorList = wallpaper.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        wallpaper.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        wallpaper.colors = (String[]) possibleColorList.get(0);
                    }
                    wallpaper.path = new Path();
                    Paint paint = wallpaper.paint = new Paint(1);
                    Paint.Style style = Paint.Style.FILL;
                    paint.setStyle(style);
                    Paint whitePaint = new Paint(1);
                    whitePaint.setStyle(style);
                    whitePaint.setColor(-1);
                    whitePaint.setPathEffect(new CornerPathEffect(w / 4));
                    Paint lightPaint = new Paint(1);
                    lightPaint.setStyle(style);
                    lightPaint.setColor(Color.parseColor("#ffffff"));
                    lightPaint.setPathEffect(new CornerPathEffect(w / 10));
                    Paint darkPaint = new Paint(1);
                    darkPaint.setStyle(style);
                    darkPaint.setStrokeWidth(wallpaper.unit);
                    darkPaint.setColor(Color.parseColor("#000000"));
                    darkPaint.setPathEffect(new CornerPathEffect(w / 6));
                    wallpaper.viewWidth = w;
                    wallpaper.viewHeight = h;
                    wallpaper.unit = w / 60;
                    new RectF();
                    return wallpaper;
                }
            case 141:
                return new WaveView(context, w, h, colorMode);
            case 142:
                {
                    LeafIconView leafView = new LeafIconView(context);
                    leafView.colors = new String[]{"1A000000", "4D000000", "59000000", "66000000", "73000000", "80000000",
                            "8C000000", "99000000"};
                    System.currentTimeMillis();
                    List possibleColorList = leafView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        leafView.altColors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        leafView.altColors = (String[]) possibleColorList.get(0);
                    }
                    leafView.width = w;
                    leafView.height = h;
                    leafView.strokeBase = w / 40;
                    int halfHeight = h * 50 / 100;
                    float width = w;
                    float height = h;
                    int[] gradientColors = {Color.parseColor(leafView.altColors[0]), Color.parseColor(leafView.altColors[1]),
                            Color.parseColor(leafView.altColors[2])};
                    float[] positions = {0.3F, 0.6F, 0.9F};
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    // The gradient runs diagonally from the top-right corner to the bottom-left
                    // with stops at 30, 60 and 90 percent; CLAMP holds the first colour before 30
                    // percent and the third after 90, so altColors needs at least three entries.
                    // strokeBase is a fortieth of the width, e.g. 27 for 1080.
                    LinearGradient gradient = new LinearGradient(width, 0.0F, 0.0F, height, gradientColors, positions, mode);
                    Paint paint = new Paint();
                    leafView.backgroundPaint = paint;
                    paint.setDither(true);
                    paint.setShader(gradient);
                    paint.setStyle(Paint.Style.FILL);
                    leafView.bounds = new RectF(0.0F, 0.0F, width, height);
                    leafView.path = new Path();
                    leafView.paint = new Paint(1);
                    return leafView;
                }
            case 143:
                {
                    // Same set-up as id 142, except that the palette goes into colors and the
                    // gradient is built from colors[0] to colors[2].
                    StitchGridView gridView = new StitchGridView(context);
                    gridView.charset = new String[]{"1A000000", "4D000000", "59000000", "66000000", "73000000", "80000000",
                            "8C000000", "99000000"};
                    System.currentTimeMillis();
                    List possibleColorList = gridView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        gridView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        gridView.colors = (String[]) possibleColorList.get(0);
                    }
                    gridView.gridWidth = w;
                    gridView.gridHeight = h;
                    gridView.strokeBase = w / 40;
                    int halfHeight = h * 50 / 100;
                    float width = w;
                    float height = h;
                    int[] gradientColors = {Color.parseColor(gridView.colors[0]), Color.parseColor(gridView.colors[1]),
                            Color.parseColor(gridView.colors[2])};
                    float[] positions = {0.3F, 0.6F, 0.9F};
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    LinearGradient gradient = new LinearGradient(width, 0.0F, 0.0F, height, gradientColors, positions, mode);
                    Paint paint = new Paint();
                    gridView.backgroundPaint = paint;
                    paint.setDither(true);
                    paint.setShader(gradient);
                    paint.setStyle(Paint.Style.FILL);
                    gridView.bounds = new RectF(0.0F, 0.0F, width, height);
                    gridView.path = new Path();
                    gridView.strokePaint = new Paint(1);
                    return gridView;
                }
            case 144:
                {
                    QuoteTextView quoteView = new QuoteTextView(context);
                    System.currentTimeMillis();
                    List possibleColorList = quoteView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        quoteView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        quoteView.colors = (String[]) possibleColorList.get(0);
                    }
                    quoteView.width = w;
                    quoteView.height = h;
                    // textSize holds a sixtieth of the width and the text paint draws at four
                    // times that, e.g. 18 and 72 for w 1080; colors[2] is the text paint's final
                    // colour, so the palette needs at least three entries.
                    int unit = quoteView.textSize = w / 60;
                    int verticalUnit = h / 60;
                    AssetManager assets = context.getAssets();
                    // Both typefaces are loaded from files under the app's assets/fonts folder,
                    // which must be present for this id.
                    quoteView.regularTypeface = Typeface.createFromAsset(assets, "fonts/Allura-Regular.ttf");
                    quoteView.boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ZCOOLQingKeHuangYou-Regular.ttf");
                    Paint paint = new Paint(1);
                    Paint.Style style = Paint.Style.FILL;
                    paint.setStyle(style);
                    Paint fillPaint = LayoutHelpers.colorAndNewPaint(quoteView.colors[0], paint, 1);
                    quoteView.fillPaint = fillPaint;
                    fillPaint.setStyle(style);
                    Paint textPaint = LayoutHelpers.colorAndNewPaint(quoteView.colors[1], fillPaint, 1);
                    quoteView.textPaint = textPaint;
                    textPaint.setStyle(style);
                    textPaint.setTextSize(unit * 4);
                    textPaint.setColor(Color.parseColor(quoteView.colors[2]));
                    quoteView.path = new Path();
                    new Path();
                    new Path();
                    new Path();
                    new Path();
                    new Path();
                    new Path();
                    new Path();
                    new Path();
                    int eighthWidth = w / 8;
                    return quoteView;
                }
            case 145:
                {
                    ClockDialView dialView = new ClockDialView(context);
                    List possibleColorList = dialView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        dialView.palette = (String[]) possibleColorList.get(colorMode);
                    } else {
                        dialView.palette = (String[]) possibleColorList.get(0);
                    }
                    // When both w and h are 0, only the palette is set; the paints, path, shader
                    // and blur stay unassigned.
                    if (w != 0 || h != 0) {
                        dialView.innerWidth = w;
                        // For w 1080: tickWidth 27, width holds the centre x 540, height holds h /
                        // 2, and unit = 540 − 27 = 513. The paints chain through
                        // LayoutHelpers.strokeAndNewPaint with widths 54, 40 and 54, and the last
                        // is then set to 27 / 3 = 9.
                        int unit = dialView.tickWidth = w / 40;
                        int centerX = w / 2;
                        dialView.width = centerX;
                        int centerY = dialView.height = h / 2;
                        dialView.unit = centerX - unit;
                        dialView.strokePath = new Path();
                        Paint ringPaint = dialView.fillPaint = new Paint(1);
                        String[] colors = dialView.palette;
                        ringPaint.setColor(Color.parseColor(colors[1]));
                        Paint.Style style = Paint.Style.STROKE;
                        dialView.fillPaint.setStyle(style);
                        (dialView.outlinePaint = LayoutHelpers.strokeAndNewPaint(dialView.fillPaint, dialView.tickWidth * 2, 1))
                                .setColor(Color.parseColor(colors[0]));
                        dialView.outlinePaint.setStyle(style);
                        dialView.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
                        (dialView.tickPaint = LayoutHelpers.strokeAndNewPaint(dialView.outlinePaint, dialView.tickWidth * 3 / 2, 1))
                                .setColor(-1);
                        dialView.tickPaint.setStyle(style);
                        (dialView.dialPaint = LayoutHelpers.strokeAndNewPaint(dialView.tickPaint, dialView.tickWidth * 2, 1))
                                .setStrokeWidth(dialView.tickWidth / 3);
                        float cornerRadius = dialView.tickWidth;
                        dialView.dialPaint.setPathEffect(new CornerPathEffect(cornerRadius));
                        float centerYPosition = centerY;
                        int[] shadowColors = {Color.parseColor("#4D000000"), Color.parseColor("#80EEEEEE")};
                        float[] positions = {0.0F, 0.5F};
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        // The shader runs horizontally along the centre line from the centre x
                        // back to the left edge, moving between its two colours over the first
                        // half; the blur uses radius 8 with NORMAL, which blurs inside and outside
                        // the edge.
                        dialView.shader = new LinearGradient(centerX, centerYPosition, 0.0F, centerYPosition,
                                shadowColors, positions, mode);
                        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                        dialView.blurFilter = new BlurMaskFilter(8.0F, blur);
                    }
                    return dialView;
                }
            case 146:
                {
                    FaceArtView faceArtView = new FaceArtView(context);
                    List possibleColorList = faceArtView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        faceArtView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        faceArtView.colors = (String[]) possibleColorList.get(0);
                    }
                    // Same size guard as id 145: with w and h both 0 only the palette is assigned.
                    if (w != 0 || h != 0) {
                        faceArtView.viewWidth = w;
                        faceArtView.viewHeight = h;
                        faceArtView.strokeBase = w / 40;
                        int centerX = w / 2;
                        int centerY = h / 2;
                        faceArtView.path = new Path();
                        Paint ringPaint = faceArtView.strokePaint = new Paint(1);
                        String[] colors = faceArtView.colors;
                        ringPaint.setColor(Color.parseColor(colors[1]));
                        Paint.Style style = Paint.Style.STROKE;
                        faceArtView.strokePaint.setStyle(style);
                        // The main stroke is twice strokeBase, e.g. 54 for w 1080, with round
                        // joins and caps and corners rounded by a radius of 20.
                        faceArtView.strokePaint.setStrokeWidth(faceArtView.strokeBase * 2);
                        faceArtView.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                        Paint.Cap cap = Paint.Cap.ROUND;
                        faceArtView.strokePaint.setStrokeCap(cap);
                        faceArtView.strokePaint.setPathEffect(new CornerPathEffect(20.0F));
                        (faceArtView.accentPaint = new Paint(1)).setColor(Color.parseColor(colors[0]));
                        faceArtView.accentPaint.setStyle(style);
                        faceArtView.accentPaint.setStrokeCap(cap);
                        (faceArtView.detailPaint = LayoutHelpers.strokeAndNewPaint(faceArtView.accentPaint, faceArtView.strokeBase * 3 / 2, 1))
                                .setColor(-1);
                        faceArtView.detailPaint.setStyle(style);
                        (faceArtView.auxiliaryPaint = LayoutHelpers.strokeAndNewPaint(faceArtView.detailPaint, faceArtView.strokeBase * 2, 1))
                                .setStrokeWidth(faceArtView.strokeBase / 3);
                        float cornerRadius = faceArtView.strokeBase;
                        faceArtView.auxiliaryPaint.setPathEffect(new CornerPathEffect(cornerRadius));
                        float centerYPosition = centerY;
                        int[] shadowColors = {Color.parseColor("#4D000000"), Color.parseColor("#80EEEEEE")};
                        float[] positions = {0.0F, 0.5F};
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        new LinearGradient(centerX, centerYPosition, 0.0F, centerYPosition, shadowColors, positions, mode);
                        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                        new BlurMaskFilter(8.0F, blur);
                    }
                    return faceArtView;
                }
            case 147:
                {
                    SplitBannerView bannerView = new SplitBannerView(context);
                    List possibleColorList = bannerView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        bannerView.palette = (String[]) possibleColorList.get(colorMode);
                    } else {
                        bannerView.palette = (String[]) possibleColorList.get(0);
                    }
                    if (w != 0 || h != 0) {
                        bannerView.bannerWidth = w;
                        bannerView.bannerHeight = h;
                        // Mirrors id 146 with the banner's own field names: a base width of w /
                        // 40, a main stroke twice that, round joins and caps, and corners of
                        // radius 20.
                        bannerView.strokeWidth = w / 40;
                        int centerX = w / 2;
                        int centerY = h / 2;
                        bannerView.bannerPath = new Path();
                        Paint ringPaint = bannerView.mainPaint = new Paint(1);
                        String[] colors = bannerView.palette;
                        ringPaint.setColor(Color.parseColor(colors[1]));
                        Paint.Style style = Paint.Style.STROKE;
                        bannerView.mainPaint.setStyle(style);
                        bannerView.mainPaint.setStrokeWidth(bannerView.strokeWidth * 2);
                        bannerView.mainPaint.setStrokeJoin(Paint.Join.ROUND);
                        Paint.Cap cap = Paint.Cap.ROUND;
                        bannerView.mainPaint.setStrokeCap(cap);
                        bannerView.mainPaint.setPathEffect(new CornerPathEffect(20.0F));
                        (bannerView.outlinePaint = new Paint(1)).setColor(Color.parseColor(colors[0]));
                        bannerView.outlinePaint.setStyle(style);
                        bannerView.outlinePaint.setStrokeCap(cap);
                        (bannerView.shadowPaint = LayoutHelpers.strokeAndNewPaint(bannerView.outlinePaint, bannerView.strokeWidth * 3 / 2, 1))
                                .setColor(-1);
                        bannerView.shadowPaint.setStyle(style);
                        (bannerView.highlightPaint = LayoutHelpers.strokeAndNewPaint(bannerView.shadowPaint, bannerView.strokeWidth * 2, 1))
                                .setStrokeWidth(bannerView.strokeWidth / 3);
                        float cornerRadius = bannerView.strokeWidth;
                        bannerView.highlightPaint.setPathEffect(new CornerPathEffect(cornerRadius));
                        float centerYPosition = centerY;
                        int[] shadowColors = {Color.parseColor("#4D000000"), Color.parseColor("#80EEEEEE")};
                        float[] positions = {0.0F, 0.5F};
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        new LinearGradient(centerX, centerYPosition, 0.0F, centerYPosition, shadowColors, positions, mode);
                        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                        new BlurMaskFilter(8.0F, blur);
                    }
                    return bannerView;
                }
            case 148:
                {
                    ClockView clockView = new ClockView(context);
                    List possibleColorList = clockView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        clockView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        clockView.colors = (String[]) possibleColorList.get(0);
                    }
                    clockView.viewWidth = w;
                    clockView.viewHeight = h;
                    // unit is a sixtieth of the width and doubleUnit twice it, e.g. 18 and 36 for
                    // 1080.
                    int unit = clockView.unit = w / 60;
                    int contentWidth = w * 60 / 100;
                    int fifthHeight = h / 5;
                    clockView.path = new Path();
                    clockView.doubleUnit = unit * 2;
                    clockView.paint = new Paint(1);
                    float width = w;
                    clockView.bounds = new RectF(0.0F, 0.0F, width, h);
                    int[] gradientColors = {Color.parseColor(clockView.colors[0]), Color.parseColor(clockView.colors[1])};
                    float[] positions = {0.0F, 0.8F};
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    // The gradient runs left to right from colors[0] at the left edge to colors[1]
                    // at 80 percent of the width; CLAMP keeps colors[1] across the last fifth.
                    LinearGradient gradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, gradientColors, positions, mode);
                    Paint paint = new Paint();
                    clockView.gradientPaint = paint;
                    paint.setDither(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(gradient);
                    return clockView;
                }
            case 149:
                {
                    // Stores the palette, the size, a line width of w / 60, a path, an
                    // anti-aliased paint and full-size bounds.
                    CurtainScene curtainScene = new CurtainScene(context);
                    List possibleColorList = curtainScene.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        curtainScene.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        curtainScene.colors = (String[]) possibleColorList.get(0);
                    }
                    curtainScene.width = w;
                    curtainScene.height = h;
                    curtainScene.lineWidth = w / 60;
                    int contentWidth = w * 60 / 100;
                    int fifthHeight = h / 5;
                    curtainScene.curtainPath = new Path();
                    curtainScene.linePaint = new Paint(1);
                    curtainScene.bounds = new RectF(0.0F, 0.0F, w, h);
                    return curtainScene;
                }
            case 150:
                return new StrokeGradientBackground(context, w, h, colorMode);
            case 151:
                {
                    BannerView bannerView = new BannerView(context);
                    List possibleColorList = bannerView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        String[] selectedColors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        String[] selectedColors = (String[]) possibleColorList.get(0);
                    }
                    bannerView.width = w;
                    bannerView.height = h;
                    // strokeWidth is a sixtieth of w, and the bounds set below cover the whole w
                    // by h view.
                    bannerView.strokeWidth = w / 60;
                    bannerView.path = new Path();
                    bannerView.paint = new Paint(1);
                    float cornerRadius = w / 20;
                    new CornerPathEffect(cornerRadius);
                    (bannerView.bounds = new RectF()).set(0.0F, 0.0F, w, h);
                    return bannerView;
                }
            case 152:
                {
                    BleedTitleView titleView = new BleedTitleView(context);
                    List possibleColorList = titleView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        titleView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        titleView.colors = (String[]) possibleColorList.get(0);
                    }
                    titleView.width = w;
                    titleView.height = h;
                    // gap is a fortieth of the height, e.g. 48 for h 1920.
                    titleView.gap = h / 40;
                    int contentWidth = w * 60 / 100;
                    int fifthHeight = h / 5;
                    titleView.path = new Path();
                    titleView.paint = new Paint(1);
                    // The typeface comes from activity's assets, not context's, so this id needs a
                    // non-null activity and the font file in the app's assets.
                    AssetManager assets = activity.getAssets();
                    titleView.typeface = Typeface.createFromAsset(assets, "fonts/Alata-Regular.ttf");
                    titleView.bounds = new RectF(0.0F, 0.0F, w, h);
                    return titleView;
                }
            case 153:
                {
                    FaceView faceView = new FaceView(context);
                    List possibleColorList = faceView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        faceView.colors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        faceView.colors = (String[]) possibleColorList.get(0);
                    }
                    faceView.width = w;
                    faceView.height = h;
                    // unit here is a fortieth of the height and radius twice it, e.g. 96 for h
                    // 1920, while centerX and baseY mark the middle of the view.
                    int unit = h / 40;
                    faceView.centerX = w / 2;
                    faceView.baseY = h / 2;
                    int contentWidth = w * 60 / 100;
                    int fifthHeight = h / 5;
                    faceView.path = new Path();
                    faceView.radius = unit * 2;
                    faceView.paint = new Paint(1);
                    faceView.bounds = new RectF(0.0F, 0.0F, w, h);
                    float cornerRadius = w * 5 / 100;
                    new CornerPathEffect(cornerRadius);
                    return faceView;
                }
            case 154:
                {
                    CirclesWallpaperView circlesView = new CirclesWallpaperView(context);
                    circlesView.width = w;
                    circlesView.height = h;
                    int unit = w / 60;
                    List possibleColorList = circlesView.getPossibleColorList();
                    if (possibleColorList != null && colorMode >= 0 && colorMode < possibleColorList.size()) {
                        String[] selectedColors = (String[]) possibleColorList.get(colorMode);
                    } else {
                        String[] selectedColors = (String[]) possibleColorList.get(0);
                    }
                    String[] palette = {"#7e23d9", "#d6b8f5", "#507e23d9", "#80aaf0e4", "#e3d217", "#ffa940", "#f2790f",
                            "#f25333", "#00000000", "#567499", "#2f588a", "#18db7a", "#22d67d", "#dbdbdb", "#e8bfa2",
                            "#c70000", "#094287"};
                    new Rect();
                    int[] purpleColors = new int[2];
                    float purpleX = w * 20 / 100;
                    float purpleStartY = h * 60 / 100;
                    float purpleEndY = h * 70 / 100;
                    purpleColors[0] = Color.parseColor(palette[1]);
                    purpleColors[1] = Color.parseColor(palette[0]);
                    float[] purplePositions = {0.0F, 1.0F};
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    // Each shader's endpoints are percentages of the view size, computed in
                    // integers before widening to float; e.g. for 1080 by 1920 topShader runs
                    // vertically at x 216 from y 1152 to 1344, from palette[1] to palette[0].
                    circlesView.topShader = new LinearGradient(purpleX, purpleStartY, purpleX, purpleEndY,
                            purpleColors, purplePositions, mode);
                    float violetX = w * 65 / 100;
                    float violetStartY = h * 25 / 100;
                    float violetEndY = h * 45 / 100;
                    int[] violetColors = {Color.parseColor("#30d1a8f7"), Color.parseColor("#972dfa")};
                    float[] violetPositions = {0.0F, 1.0F};
                    circlesView.midShader = new LinearGradient(violetX, violetStartY, violetX, violetEndY,
                            violetColors, violetPositions, mode);
                    float tealX = w * 40 / 100;
                    float tealStartY = h * 65 / 100;
                    float tealEndY = h * 55 / 100;
                    int[] tealColors = {Color.parseColor("#06ccab"), Color.parseColor("#3006ccab")};
                    // leftShader runs from (tealX, tealStartY) to (violetX, tealEndY), a diagonal,
                    // and holds its first colour until 30 percent of the way.
                    circlesView.leftShader = new LinearGradient(tealX, tealStartY, violetX, tealEndY, tealColors,
                            new float[]{0.3F, 1.0F}, mode);
                    float greenStartX = w * 85 / 100;
                    float greenEndX = w * 100 / 100;
                    float greenEndY = h * 40 / 100;
                    int[] greenColors = {Color.parseColor("#c0ff6e"), Color.parseColor("#27e382")};
                    float[] greenPositions = {0.0F, 0.8F};
                    circlesView.rightShader = new LinearGradient(greenStartX, purpleStartY, greenEndX, greenEndY,
                            greenColors, greenPositions, mode);
                    int[] blueColors = {Color.parseColor("#0c57cf"), Color.parseColor("#38d6f2")};
                    circlesView.bottomShader = new LinearGradient(0, purpleEndY, tealX, greenEndY, blueColors,
                            new float[]{0.3F, 0.8F}, mode);
                    new CornerPathEffect(unit * 4);
                    new CornerPathEffect(unit * 2);
                    Paint paint = new Paint();
                    paint.setDither(true);
                    Paint.Style style = Paint.Style.FILL;
                    paint.setStyle(style);
                    int ninetyPercentWidth = w * 90 / 100;
                    int heightOffset = h * 38 / 100;
                    int tenthWidth = w / 10;
                    new Path();
                    Paint whitePaint = new Paint(1);
                    // The view keeps width, height, the five shaders and circlePaint, an
                    // anti-aliased white fill; -1 is Color.WHITE.
                    circlesView.circlePaint = whitePaint;
                    whitePaint.setStyle(style);
                    whitePaint.setColor(-1);
                    return circlesView;
                }
            default:
                return new CircuitPatternView(w, h, colorMode, context, prefIconCol);
        }
    }

    /**
     * True on API level 26, Android 8.0, and later.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * True on API level 30, Android 11, and later.
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * True when rect reaches further than originRect in the direction, judged by both edges. For
     * FOCUS_LEFT, rect's right edge must be left of originRect's right edge, or at or left of its
     * left edge, and rect's left edge strictly left of originRect's left. Example: origin 100..200
     * and rect 50..150 gives true; rect 100..150 gives false because its left edge ties.
     */
    public static boolean isBeyondInDirection(int direction, Rect originRect, Rect rect) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return (originRect.right > rect.right || originRect.left >= rect.right)
                        && originRect.left > rect.left;
            case View.FOCUS_UP:
                return (originRect.bottom > rect.bottom || originRect.top >= rect.bottom)
                        && originRect.top > rect.top;
            case View.FOCUS_RIGHT:
                return (originRect.left < rect.left || originRect.right <= rect.left)
                        && originRect.right < rect.right;
            case View.FOCUS_DOWN:
                return (originRect.top < rect.top || originRect.bottom <= rect.top)
                        && originRect.bottom < rect.bottom;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Per-thread scratch array for isLightColor, so each thread reuses its own three doubles
     * instead of allocating on every call.
     */
    private static final ThreadLocal TEMP_ARRAY = new ThreadLocal();

    /** Returns whether the relative luminance of the color is above one half. */
    public static boolean isLightColor(int color) {
        // 0 is fully transparent black and returns false at once; for any other value alpha is
        // ignored, so a transparent white still counts as light.
        if (color == 0) return false;
        ThreadLocal tempArray = TEMP_ARRAY;
        double[] tempResult = (double[]) tempArray.get();
        if (tempResult == null) {
            tempResult = new double[3];
            tempArray.set(tempResult);
        }

        final int r = Color.red(color);

        final int g = Color.green(color);

        final int b = Color.blue(color);

        if (tempResult.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        // Each channel is gamma-expanded from sRGB to linear: values under 0.04045 are divided by
        // 12.92, the rest go through the 2.4 power curve. Example: 128 gives 0.502, which becomes
        // about 0.216.
        double sr = r / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        tempResult[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0;
        // The second row is the luminance Y on a 0 to 100 scale, and it is the row the result
        // reads.
        tempResult[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0;
        tempResult[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0;
        // Example: mid grey 0x808080 gives Y of about 21.6, so 0.216 is not above 0.5 and the
        // colour counts as dark; white gives 100 and counts as light.
        return tempResult[1] / 100.0 > 0.5;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The overlay's own alpha is scaled by alpha and rounded before both colors go to ColorUtils.compositeColors.
     * For example, alpha 0.5 on an opaque overlay gives 128.
     */
    public static int blendColorWithAlpha(float alpha, int backgroundColor, int overlayColor) {
        // With alpha 0 the overlay becomes fully transparent and an opaque background comes back
        // unchanged; with alpha 1 the overlay keeps its own alpha.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor)
                * alpha)), backgroundColor);
    }

    /**
     * Distance from source's leading edge to dest's nearest edge in the direction, never negative:
     * overlapping or reversed rects give 0. Example for FOCUS_RIGHT: source right 100 and dest
     * left 130 give 30; dest left 80 gives 0.
     */
    public static int getGapInDirection(int direction, Rect source, Rect dest) {
        int gap;
        switch (direction) {
            case View.FOCUS_LEFT:
                gap = source.left - dest.right;
                break;
            case View.FOCUS_UP:
                gap = source.top - dest.bottom;
                break;
            case View.FOCUS_RIGHT:
                gap = dest.left - source.right;
                break;
            case View.FOCUS_DOWN:
                gap = dest.top - source.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, gap);
    }

    /**
     * Applies the configuration's font weight adjustment to typeface on API 31 and later. It
     * returns null when nothing applies: older APIs, the undefined adjustment Integer.MAX_VALUE,
     * an adjustment of 0, or a null typeface, so callers must keep the original typeface on null.
     */
    public static Typeface adjustTypefaceWeight(
            Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31
                || configuration.fontWeightAdjustment == Integer.MAX_VALUE
                || configuration.fontWeightAdjustment == 0
                || typeface == null) {
            return null;
        }

        // A negative adjustment can push the sum below 1, e.g. 100 − 300 = −200, which the clamp
        // raises to 1; italics are kept from the original typeface.
        int adjustedWeight = configuration.fontWeightAdjustment + typeface.getWeight();

        // Typeface.create takes weights from 1 to 1000, and adjustedWeight goes through MathUtils.clamp
        // with those bounds. For example, 400 + 300 gives 700.
        return Typeface.create(typeface, androidx.core.math.MathUtils.clamp(adjustedWeight, 1, 1000), typeface.isItalic());
    }
}
