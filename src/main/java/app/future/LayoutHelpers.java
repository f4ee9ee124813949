package app.future;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.ServiceConfigurationError;

import app.home.Preconditions;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.gesture.LauncherUtils;

import app.gesture.Prefs;

import binder.BinderInterface;
import binder.BinderInterfaceProxy;

import kotlinx.coroutines.internal.MainDispatcherFactory;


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
            return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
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
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable err) {
            throw new ServiceConfigurationError(err.getMessage(), err);
        }
    }

    /**
     * Returns normally only for null. Any marker throws ClassCastException.
     */
    public static void failIfPresent(Object marker) {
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

    /**
     * The lineTo twin of moveTo: x is the last argument, y is f * f2 + f3.
     */
    public static void lineTo(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, (f * f2) + f3);
    }

    /**
     * The y coordinate is f / f2 + f3, where moveTo multiplies instead. Float division, so an f2 of
     * 0 yields infinity or NaN rather than throwing.
     */
    public static void moveToQuotient(float f, float f2, float f3, Path path, float f4) {
        path.moveTo(f4, (f / f2) + f3);
    }

    /**
     * Integer form: i / i2 truncates before f is added, so (50, 20, 10) gives 12, not 12.5. An i2
     * of 0 throws ArithmeticException.
     */
    public static void moveToQuotient(int i, int i2, float f, Path path, float f2) {
        path.moveTo(f2, (i / i2) + f);
    }

    public static void lineToQuotient(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, (f / f2) + f3);
    }

    public static void lineToQuotient(int i, int i2, float f, Path path, float f2) {
        path.lineTo(f2, (i / i2) + f);
    }

    /**
     * Same as lineToQuotient, then hands back a new empty builder for the text drawn on the path.
     */
    public static StringBuilder lineToQuotientBuilder(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, (f / f2) + f3);
        return new StringBuilder();
    }

    public static StringBuilder lineToQuotientBuilder(int i, int i2, float f, Path path, float f2) {
        path.lineTo(f2, (i / i2) + f);
        return new StringBuilder();
    }

    /**
     * The y coordinate is f * f2 / f3, a share of f such as height * 70 / 100.
     */
    public static void moveToFraction(float f, float f2, float f3, Path path, float f4) {
        path.moveTo(f4, (f * f2) / f3);
    }

    /**
     * Integer form: the product is divided with truncation, so (25, 95, 100) gives 23. An i3 of 0
     * throws ArithmeticException.
     */
    public static void moveToFraction(int i, int i2, int i3, Path path, float f) {
        path.moveTo(f, (i * i2) / i3);
    }

    public static void lineToFraction(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, (f * f2) / f3);
    }

    public static void lineToFraction(int i, int i2, int i3, Path path, float f) {
        path.lineTo(f, (i * i2) / i3);
    }

    /**
     * The y coordinate is f3 - f / f2, measured up from f3 (usually the bottom edge).
     */
    public static void moveToLessQuotient(float f, float f2, float f3, Path path, float f4) {
        path.moveTo(f4, f3 - (f / f2));
    }

    /**
     * Integer form: i / i2 truncates before it is taken from f. An i2 of 0 throws
     * ArithmeticException.
     */
    public static void moveToLessQuotient(int i, int i2, float f, Path path, float f2) {
        path.moveTo(f2, f - (i / i2));
    }

    public static void lineToLessQuotient(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, f3 - (f / f2));
    }

    public static void lineToLessQuotient(int i, int i2, float f, Path path, float f2) {
        path.lineTo(f2, f - (i / i2));
    }

    /**
     * The y coordinate is f3 - f * f2, for example height - unit * 2.
     */
    public static void moveToLessProduct(float f, float f2, float f3, Path path, float f4) {
        path.moveTo(f4, f3 - (f * f2));
    }

    public static void lineToLessProduct(float f, float f2, float f3, Path path, float f4) {
        path.lineTo(f4, f3 - (f * f2));
    }

    /**
     * Integer form of scaleAndOffset: (10, 3, 4, 1) gives 30 / 4 + 1 = 8. An i3 of 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffsetInt(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * The mirror of scaleAndOffset: (2, 3, 4, 10) gives 10 - 6 / 4 = 8.5 in floats and 9 in ints.
     */
    public static float subtractScaled(float f, float f2, float f3, float f4) {
        return f4 - ((f * f2) / f3);
    }

    public static int subtractScaled(int i, int i2, int i3, int i4) {
        return i4 - ((i * i2) / i3);
    }

    /**
     * (10, 7, 10, 2) gives 7 - 2 = 5.
     */
    public static float scaleAndSubtract(float f, float f2, float f3, float f4) {
        return ((f * f2) / f3) - f4;
    }

    public static int scaleAndSubtract(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) - i4;
    }

    /**
     * The point f3 of the way between f2 and f, for example the middle radius of a ring:
     * (outer, inner, 2, inner). An f3 of 0 yields infinity or NaN in floats and throws in ints.
     */
    public static float divideDifference(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    public static int divideDifference(int i, int i2, int i3, int i4) {
        return ((i - i2) / i3) + i4;
    }

    /**
     * What is left of i3 after i2 gaps of i each, shared among i4 items: (10, 5, 450, 4) gives
     * (450 - 50) / 4 = 100. Integer division truncates; an i4 of 0 throws ArithmeticException.
     */
    public static int remainderShare(int i, int i2, int i3, int i4) {
        return (i3 - (i * i2)) / i4;
    }

    public static float remainderShare(float f, float f2, float f3, float f4) {
        return (f3 - (f * f2)) / f4;
    }

    /**
     * (10, 3, 20, 1) gives 30 + 20 + 1 = 51.
     */
    public static int multiplyAndAdd(int i, int i2, int i3, int i4) {
        return (i * i2) + i3 + i4;
    }

    public static float multiplyAndAdd(float f, float f2, float f3, float f4) {
        return (f * f2) + f3 + f4;
    }

    /**
     * The moveTo form of lineToRatio: the returned i * i2 / i3 is the caller's next coordinate.
     */
    public static int moveToRatio(Path path, float f, float f2, int i, int i2, int i3) {
        path.moveTo(f, f2);
        return ((i * i2) / i3);
    }

    /**
     * Returns i / i2 + i3, usually the next x, for example width / 5 + unit.
     */
    public static int lineToReturnQuotientPlus(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return ((i / i2) + i3);
    }

    public static float lineToReturnQuotientPlus(Path path, float f, float f2, float f3, float f4, float f5) {
        path.lineTo(f, f2);
        return ((f3 / f4) + f5);
    }

    /**
     * Returns i / i2 - i3, for example width / 5 - unit.
     */
    public static int lineToReturnQuotientMinus(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return ((i / i2) - i3);
    }

    /**
     * Returns i3 - i / i2, for example width - width / 4.
     */
    public static int lineToReturnLessQuotient(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return (i3 - (i / i2));
    }

    /**
     * Returns i3 - i * i2, for example width - unit * 3.
     */
    public static int lineToReturnLessProduct(Path path, float f, float f2, int i, int i2, int i3) {
        path.lineTo(f, f2);
        return (i3 - (i * i2));
    }

    /**
     * Returns i * i2 / i3 + i4. The product is divided before i4 is added.
     */
    public static int lineToScaledOffset(Path path, float f, float f2, int i, int i2, int i3, int i4) {
        path.lineTo(f, f2);
        return ((i * i2) / i3) + i4;
    }

    /**
     * Draws to (f4, f * f2 + f3) and returns f5 * f6 + f7, the x where the caller's next step
     * starts.
     */
    public static float lineToAndStep(float f, float f2, float f3, Path path, float f4, float f5, float f6, float f7) {
        path.lineTo(f4, (f * f2) + f3);
        return (f5 * f6) + f7;
    }

    /**
     * Draws to (f + f2, f3) and returns f4 + f5, the y of the peak the caller draws next.
     */
    public static float lineToPeak(float f, float f2, Path path, float f3, float f4, float f5) {
        path.lineTo(f + f2, f3);
        return f4 + f5;
    }

    /**
     * The returned i * i2 / i3 is unrelated to the curve just drawn; callers use it as their next
     * coordinate.
     */
    public static int quadToRatio(Path path, float f, float f2, float f3, float f4, int i, int i2, int i3) {
        path.quadTo(f, f2, f3, f4);
        return ((i * i2) / i3);
    }

    /**
     * The path is reset, so the caller starts a new shape at the returned i * i2 / i3.
     */
    public static int resetToRatio(Path path, int i, int i2, int i3) {
        path.reset();
        return ((i * i2) / i3);
    }

    /**
     * Draws the path as built so far, then returns i * i2 / i3 for the next shape. The path is not
     * reset.
     */
    public static int drawPathRatio(Canvas canvas, Path path, Paint paint, int i, int i2, int i3) {
        canvas.drawPath(path, paint);
        return ((i * i2) / i3);
    }

    /**
     * Draws the path, then returns i / i2. An i2 of 0 throws ArithmeticException after the draw.
     */
    public static int drawPathQuotient(Canvas canvas, Path path, Paint paint, int i, int i2) {
        canvas.drawPath(path, paint);
        return i / i2;
    }

    /**
     * Draws the path and starts a builder with str, usually "#" plus an alpha pair for the next
     * colour.
     */
    public static StringBuilder drawPathAndBuild(Canvas canvas, Path path, Paint paint, String str) {
        canvas.drawPath(path, paint);
        return new StringBuilder(str);
    }

    public static void quadTo(Path path, float f, float f2, float f3, float f4) {
        path.quadTo(f, f2, f3, f4);
    }

    /**
     * Two straight segments, first to (f, f2) and then to (f3, f4).
     */
    public static void lineToPair(Path path, float f, float f2, float f3, float f4) {
        path.lineTo(f, f2);
        path.lineTo(f3, f4);
    }

    /**
     * The caller's builder keeps the appended hex. Contents Color.parseColor rejects throw
     * IllegalArgumentException and leave the paint unchanged.
     */
    public static void setBuiltColor(StringBuilder stringBuilder, String str, Paint paint) {
        paint.setColor(appendParseColor(stringBuilder, str));
    }

    /**
     * Sets the colour and resets the path, so the next shape starts empty in the new colour.
     */
    public static void setBuiltColorAndReset(StringBuilder stringBuilder, String str, Paint paint, Path path) {
        paint.setColor(appendParseColor(stringBuilder, str));
        path.reset();
    }

    public static void setColorAndReset(String str, Paint paint, Path path) {
        paint.setColor(Color.parseColor(str));
        path.reset();
    }

    /**
     * str is the "#" and alpha prefix, str2 the hex digits.
     */
    public static void setPrefixedColor(String str, String str2, Paint paint) {
        paint.setColor(Color.parseColor(str + str2));
    }

    /**
     * Sets the colour, then the stroke width. A bad colour throws before the width is set.
     */
    public static void setColorAndStrokeWidth(String str, Paint paint, float f) {
        paint.setColor(Color.parseColor(str));
        paint.setStrokeWidth(f);
    }

    public static StringBuilder styleAndBuilder(Paint paint, Paint.Style style, String str) {
        paint.setStyle(style);
        return new StringBuilder(str);
    }

    public static StringBuilder strokeAndBuilder(Paint paint, float f, String str) {
        paint.setStrokeWidth(f);
        return new StringBuilder(str);
    }

    /**
     * Sets the style on the given paint, then returns a new paint built from the flags; the new
     * paint does not copy the old one.
     */
    public static Paint styleAndNewPaint(Paint paint, Paint.Style style, int i) {
        paint.setStyle(style);
        return new Paint(i);
    }

    public static Paint strokeAndNewPaint(Paint paint, float f, int i) {
        paint.setStrokeWidth(f);
        return new Paint(i);
    }

    public static Paint colorAndNewPaint(String str, Paint paint, int i) {
        paint.setColor(Color.parseColor(str));
        return new Paint(i);
    }

    public static void setBuiltColorFilter(StringBuilder stringBuilder, String str, ImageView imageView) {
        imageView.setColorFilter(appendParseColor(stringBuilder, str));
    }

    public static void setBuiltTextColor(StringBuilder stringBuilder, String str, TextView textView) {
        textView.setTextColor(appendParseColor(stringBuilder, str));
    }

    /**
     * Each call builds new params that replace any the layout already had.
     */
    public static void setLayoutSize(int i, int i2, RelativeLayout relativeLayout) {
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(i, i2));
    }

    /**
     * i3 is a RelativeLayout verb such as CENTER_IN_PARENT, added with no anchor.
     */
    public static void setLayoutSizeWithRule(int i, int i2, RelativeLayout relativeLayout, int i3) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i2);
        layoutParams.addRule(i3);
        relativeLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds the rule i3, then sets i4 as the background colour (callers pass 0 for transparent).
     */
    public static void setLayoutSizeRuleAndBackground(int i, int i2, RelativeLayout relativeLayout, int i3, int i4) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i2);
        layoutParams.addRule(i3);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(i4);
    }

    public static void setTextResource(Context context, int i, TextView textView) {
        textView.setText(context.getString(i));
    }

    /**
     * Appends the resource string, then str; the builder is the caller's.
     */
    public static void appendResourceString(Context context, int i, StringBuilder stringBuilder, String str) {
        stringBuilder.append(context.getString(i));
        stringBuilder.append(str);
    }

    /**
     * A null text view throws NullPointerException. Compares the text as shown, so "_" matches an
     * empty PIN box.
     */
    public static boolean textEquals(TextView textView, String str) {
        return textView.getText().toString().equals(str);
    }

    public static String appendNumber(long j, StringBuilder stringBuilder) {
        stringBuilder.append(j);
        return stringBuilder.toString();
    }

    /**
     * Appends the size as LauncherUtils.formatFileSize formats it: 1536 bytes appends "1.5 KB".
     */
    public static String appendFileSize(long bytes, StringBuilder stringBuilder) {
        stringBuilder.append(LauncherUtils.formatFileSize(bytes));
        return stringBuilder.toString();
    }

    public static String appendNumberAndText(StringBuilder stringBuilder, long j, String str) {
        stringBuilder.append(j);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * A float keeps its decimal point: 42.0 appends "42.0".
     */
    public static String appendNumberAndText(StringBuilder stringBuilder, float f, String str) {
        stringBuilder.append(f);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String concat(String str, long j) {
        return str + j;
    }

    /**
     * Builds messages such as "index: 3, size: 2".
     */
    public static String concat(String str, long j, String str2, long j2) {
        return str + j + str2 + j2;
    }

    public static void appendFour(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * A value from 0 up to but not including i. i must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int i) {
        return new Random().nextInt(i);
    }

    /**
     * Polar x or y when the angle is measured from the y axis: d3 + d2 * sin(d). Callers cast the
     * result to float or int.
     */
    public static double sinPoint(double d, double d2, double d3) {
        return (Math.sin(d) * d2) + d3;
    }

    /**
     * d3 + d2 * cos(d). With an angle in radians from the x axis this is the x of a point on a
     * circle of radius d2 around d3.
     */
    public static double cosPoint(double d, double d2, double d3) {
        return (Math.cos(d) * d2) + d3;
    }
}
