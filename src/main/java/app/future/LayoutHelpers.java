package app.future;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Parcel;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.home.Preconditions;

import extension.ExtensionProvider;

import app.gesture.LauncherUtils;

import app.gesture.Prefs;

import binder.BinderInterface;
import binder.BinderInterfaceProxy;

import factory.ExtensionFactory;

import markers.Marker;

public abstract class LayoutHelpers {
    /**
     * Integer division truncates toward zero: (10, 3, 20, 1) gives 20 - 3 - 1 = 16. An i2 of 0
     * throws ArithmeticException.
     */
    public static int subtractQuotient(int i, int i2, int i3, int i4) {
        return (i3 - (i / i2)) - i4;
    }

    /**
     * The path is reset so the caller starts a new shape at the new text size.
     */
    public static void setScaledTextSize(Context context, float f, float f2, TextPaint textPaint, Path path) {
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, f, f2));
        path.reset();
    }

    /**
     * Float math: (2, 3, 4, 1) gives 2.5. An f3 of 0 yields infinity or NaN rather than throwing.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f * f2) / f3) + f4;
    }

    /**
     * The x coordinate is the last argument, f4. The y coordinate is f * f2 + f3.
     */
    public static void moveTo(float f, float f2, float f3, Path path, float f4) {
        path.moveTo(f4, ((f)*f2)+f3);
    }

    /**
     * Same as moveTo, but returns the computed y so the caller can reuse it.
     */
    public static float moveToScaled(float f, float f2, float f3, Path path, float f4) {
        f = ((f * f2) + f3);
        path.moveTo(f4, f);
        return f;
    }

    /**
     * Example: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float offsetScale(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * The returned value is unrelated to the line just drawn. It is f3 * f4 + f5, usually the next
     * coordinate.
     */
    public static float lineToScaled(Path path, float f, float f2, float f3, float f4, float f5) {
        path.lineTo(f, f2);
        return ((f3 * f4) + f5);
    }

    /**
     * Evaluated left to right, truncating after each division: (10, 3, 4, 5, 2) gives 30 / 4 = 7,
     * 7 * 5 = 35, 35 / 2 = 17. Intermediate products can overflow int.
     */
    public static int scaleDivide(int i, int i2, int i3, int i4, int i5) {
        return i * i2 / i3 * i4 / i5;
    }

    /**
     * Integer version of lineToScaled. The product wraps on overflow.
     */
    public static int lineToInt(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return ((i * i2) + i3);
    }

    /**
     * Multiplies before dividing, so (7, 3, 2) gives 10, not 9. An i3 of 0 throws
     * ArithmeticException.
     */
    public static int lineToRatio(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return ((i * i2) / i3);
    }

    /**
     * The caller's builder keeps the appended text. Contents not in a form Color.parseColor
     * accepts throw IllegalArgumentException.
     */
    public static int appendParseColor(StringBuilder stringBuilder, String str) {
        stringBuilder.append(str);
        return Color.parseColor(stringBuilder.toString());
    }

    public static void appendColorStroke(StringBuilder stringBuilder, String s, TextPaint textPaint, float f) {
        stringBuilder.append(s);
        textPaint.setColor(Color.parseColor(stringBuilder.toString()));
        textPaint.setStrokeWidth(f);
    }

    /**
     * Each call builds new params that replace any the layout already had.
     */
    public static RelativeLayout.LayoutParams applyLayoutParams(int i, int i2, RelativeLayout relativeLayout, int i3) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i2);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(i3);
        return layoutParams;
    }

    /**
     * Appends the scrambled value, while appendNodeValue appends the raw one.
     */
    public static void appendEncodedNode(Prefs prefs, StringBuilder stringBuilder, String str) {
        stringBuilder.append(LauncherUtils.scrambleValue(prefs.getTempCurrent()));
        stringBuilder.append(str);
    }

    public static void appendBackgroundColor(StringBuilder stringBuilder, String s, RelativeLayout relativeLayout) {
        stringBuilder.append(s);
        relativeLayout.setBackgroundColor(Color.parseColor(stringBuilder.toString()));
    }

    /**
     * The subtraction wraps on long overflow.
     */
    public static String appendDifference(long j, long j2, StringBuilder stringBuilder) {
        stringBuilder.append(j - j2);
        return stringBuilder.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static void appendNodeValue(Prefs prefs, StringBuilder stringBuilder, String str) {
        stringBuilder.append(prefs.getTempCurrent());
        stringBuilder.append(str);
    }

    public static String appendTwo(StringBuilder stringBuilder, String s, String s2) {
        stringBuilder.append(s);
        stringBuilder.append(s2);
        return stringBuilder.toString();
    }

    /**
     * i must be positive, or nextInt throws IllegalArgumentException.
     */
    public static String appendRandom(java.util.Random rand, int i, StringBuilder stringBuilder) {
        stringBuilder.append(rand.nextInt(i));
        return stringBuilder.toString();
    }

    /**
     * Any failure while building the provider is rethrown as ServiceConfigurationError, with the
     * cause kept.
     */
    public static Iterator loadDefaultProviders() {
        try {
            return Arrays.asList(new ExtensionProvider[]{new defaults.DefaultProvider()}).iterator();
        } catch (Throwable err) {
            throw new ServiceConfigurationError(err.getMessage(), err);
        }
    }

    /**
     * The parcel is recycled here and must not be used by the caller afterwards.
     */
    public static BinderInterface readBinderInterface(Parcel parcel) {
        BinderInterface binderInterface = BinderInterfaceProxy.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    public static Iterator loadFactories() {
        try {
            return Arrays.asList(new ExtensionFactory[]{new defaults.DefaultFactory()}).iterator();
        } catch (Throwable err) {
            throw new ServiceConfigurationError(err.getMessage(), err);
        }
    }

    /**
     * Returns normally only for null. Any marker throws ClassCastException.
     */
    public static void failIfPresent(Marker marker) {
        if (marker != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns the string "null" for codes outside 1 to 8. Codes differ from constraintTypeName,
     * where LEFT is 2, not 4.
     */
    public static String dimensionTypeName(int i) {
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * Codes outside 1 to 9 throw NullPointerException.
     */
    public static String constraintTypeName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Throws only when i is 0. The message names the first caller frame outside Preconditions.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            StackTraceElement stackTraceElement;
            StackTraceElement[] currentThread = Thread.currentThread().getStackTrace();
            String name = Preconditions.class.getName();
            i = 0;
            // Skip to the first frame of Preconditions, then past all of its frames to the caller
            do {
                int i2 = i + 1;
                stackTraceElement = currentThread[i];
                i = i2;
            } while (!stackTraceElement.getClassName().equals(name));
            while (true) {
                int i3 = i + 1;
                stackTraceElement = currentThread[i];
                if (!stackTraceElement.getClassName().equals(name)) {
                    break;
                }
                i = i3;
            }
            StringBuilder append = new StringBuilder().append("Parameter specified as non-null is null: method ");
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            NullPointerException nullPointerException = new NullPointerException(append.append(className).append(".").append(methodName).append(", parameter ").append(str).toString());
            Preconditions.sanitizeStackTrace(Preconditions.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }
}
