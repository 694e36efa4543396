package unnamed;

import android.os.Build;
import android.os.LocaleList;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class LocaleListWrapper {
    /**
     * An empty list, built once when the class loads and shared by getEmptyLocaleList().
     */
    public static final LocaleListWrapper EMPTY = forLocales();
    public LocaleListBackend impl;

    public LocaleListWrapper(LocaleListBackend impl) {
        this.impl = impl;
    }

    /**
     * Creates a new instance containing the locales in the supplied order.
     */
    @NonNull
    public static LocaleListWrapper forLocales(@NonNull Locale... list) {
        // LocaleList exists only from API 24. Older releases fall back to the legacy backend.
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleLists.create(list));
        }
        return new LocaleListWrapper(new LegacyLocaleListBackend(list));
    }

    /**
     * Creates a new instance containing {@link Locale} objects identified by the supplied
     * list of comma-separated language tags, or the empty list for a null or empty string.
     */
    @NonNull
    public static LocaleListWrapper forLanguageTags(@Nullable String list) {
        if (list == null || list.isEmpty()) {
            return getEmptyLocaleList();
        } else {
            // The limit of -1 keeps trailing empty pieces, so the array length is always one more
            // than the number of commas: "en,fr" gives two locales.
            String[] tags = list.split(",", -1);
            Locale[] localeArray = new Locale[tags.length];
            for (int i = 0; i < localeArray.length; i++) {
                localeArray[i] = Locale.forLanguageTag(tags[i]);
            }
            return forLocales(localeArray);
        }
    }

    /**
     * Returns the system's default locale list; before API 24 only the default locale.
     */
    @SizeRange(min = 1L)
    @NonNull
    public static LocaleListWrapper getDefault() {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getDefault());
        } else {
            // Before API 24 the result always holds exactly one locale, matching the size-range
            // minimum of 1.
            return forLocales(Locale.getDefault());
        }
    }

    /**
     * Returns the system's adjusted default locale list; before API 24 only the default locale.
     */
    @SizeRange(min = 1L)
    @NonNull
    public static LocaleListWrapper getAdjustedDefault() {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleList.getAdjustedDefault());
        } else {
            return forLocales(Locale.getDefault());
        }
    }

    /**
     * Returns a new {@link LocaleListWrapper} wrapped from a {@link LocaleList}.
     * Works only on API 24+.
     * @param locales The new {@link LocaleList}.
     */
    @RequiresSdk(24)
    @NonNull
    public static LocaleListWrapper wrap(@NonNull LocaleList locales) {
        return new LocaleListWrapper(new PlatformLocaleListBackend(locales));
    }

    @Deprecated
    @RequiresSdk(24)
    public static LocaleListWrapper wrap(Object localeList) {
        // Throws ClassCastException when the argument is not a LocaleList.
        return wrap((LocaleList) localeList);
    }

    /** Returns the locale at the specified index. */
    public Locale get(int index) {
        return impl.get(index);
    }

    /** Returns whether the list is empty. */
    public boolean isEmpty() {
        return impl.isEmpty();
    }

    /** Returns the number of locales in the list. */
    @IntBounds(from = 0L)
    public int size() {
        return impl.size();
    }

    /**
     * Returns the index of the first occurrence of the specified {@code locale} in this list,
     * or -1 if this list does not contain the locale.
     */
    @IntBounds(from = -1L)
    public int indexOf(Locale locale) {
        return impl.indexOf(locale);
    }

    /**
     * Returns the locales as a string of comma-separated language tags.
     */
    @NonNull
    public String toLanguageTags() {
        return impl.toLanguageTags();
    }

    /**
     * Returns the first match in the locale list given an array of locales supported by the app.
     * Returns null if there is no match.
     */
    @Nullable
    public Locale getFirstMatch(@NonNull String[] supportedLocales) {
        return impl.getFirstMatch(supportedLocales);
    }

    /**
     * Returns the wrapped implementation of this object.
     */
    @Nullable
    public Object unwrap() {
        return impl.getLocaleList();
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal only when their backends are equal.
        return (other instanceof LocaleListWrapper)
                && impl.equals(((LocaleListWrapper) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    /** Returns empty locale list */
    @NonNull
    public static LocaleListWrapper getEmptyLocaleList() {
        return EMPTY;
    }

    /**
     * Parses a language tag whose parts are separated by '-' or '_' into a {@link Locale}.
     */
    public static Locale parseLocaleTag(String languageTag) {
        // '-' is checked before '_', so a tag containing both is split on '-' only. Parts beyond
        // the third are ignored: "a-b-c-d" gives language a, country b, variant c. A null tag
        // throws NullPointerException here.
        if (languageTag.contains("-")) {
            String[] args = languageTag.split("-", -1);
            if (args.length > 2) {
                return new Locale(args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale(args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale(args[0]);
            }
        } else if (languageTag.contains("_")) {
            String[] args = languageTag.split("_", -1);
            if (args.length > 2) {
                return new Locale(args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale(args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale(args[0]);
            }
        } else {
            return new Locale(languageTag);
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
    }

}
