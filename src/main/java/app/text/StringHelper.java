/*
 * Static helpers that build strings by concatenation or by appending to a caller's StringBuilder,
 * plus one linear rescale and one debug log call. No state is kept. Methods that take a builder
 * change the builder passed in and return its full contents, so any text already in it appears at
 * the front of the result.
 */
package app.text;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Maps value linearly; for example value 5, base 1, scale 2 and offset 3 gives (5 - 1) * 2 + 3
     * = 11.
     */
    public static float scaleOffset(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    public static int lengthWithOffset(Object object, int offset) {
        // String.valueOf turns a null object into the text null, so null with offset 2 gives 4 + 2
        // = 6.
        return String.valueOf(object).length() + offset;
    }

    /**
     * Capacity only presizes the builder; a longer result still grows past it.
     */
    public static String concatWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // Appends to whatever the builder already holds; the view, adapter, layout manager and
        // context are rendered through string concatenation, so a null adapter or layout shows as
        // null.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatObject(String prefix, Object object) {
        // A null object concatenates as the text null, as does a null prefix.
        return prefix + object;
    }

    public static String concatObjectSuffix(String prefix, Object object, String suffix) {
        return prefix + object + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder buildSurrounded(String left, int value, String right) {
        return new StringBuilder().append(left).append(value).append(right);
    }

    /**
     * Logs the builder's whole contents at debug level under the given tag, after the suffix has
     * been added.
     */
    public static void logAppend(StringBuilder builder, Object suffix, String tag) {
        builder.append(suffix);
        Log.d(tag, builder.toString());
    }

    public static String appendAndJoin(StringBuilder builder, Object a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
