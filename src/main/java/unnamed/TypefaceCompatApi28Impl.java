/*
 * Creates a Typeface from a single font family on API 28 by calling Typeface's
 * createFromFamiliesWithDefault through reflection. obtainCreateFromFamiliesWithDefaultMethod
 * looks up that method using a one-element array of the family class as its first parameter type.
 * createFromFamiliesWithDefault wraps the family in such an array and invokes the method held in
 * the inherited mCreateFromFamiliesWithDefault. D is passed as the string argument and C as both
 * int arguments.
 */
package unnamed;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import android.graphics.Typeface;
import android.os.Build;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(Build.VERSION_CODES.P)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl {
    public static final String B = "createFromFamiliesWithDefault";
    public static final int C = -1;
    public static final String D = "sans-serif";

    @Override
    public Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The target takes an array of the family class, so a single family is wrapped in a
            // length-1 array of mFontFamily's type.
            final Object familyArray = Array.newInstance(this.mFontFamily, 1);
            Array.set(familyArray, 0, family);
            // The receiver is null because the method is static; reflection failures are rethrown
            // unchecked as RuntimeException.
            return (Typeface) this.mCreateFromFamiliesWithDefault.invoke(null, familyArray, D, C, C);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
        final Class<Typeface> LOCAL_TYPEFACE_CLASS = Typeface.class;
        // This array is built only to get its runtime array class for the parameter lookup; its
        // contents are never used.
        final Object familyArrayInstance = Array.newInstance(familyClass, 1);
        final Method createMethod = LOCAL_TYPEFACE_CLASS.getDeclaredMethod(B, familyArrayInstance.getClass(), String.class, int.class, int.class);
        // setAccessible lets the later invoke succeed even when the method is not public;
        // NoSuchMethodException from the lookup goes to the caller.
        createMethod.setAccessible(true);
        return createMethod;
    }
}
