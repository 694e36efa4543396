/*
 * Static Java-callable forms of Kotlin extension helpers that convert between HTML strings and
 * Spanned text through HtmlCompat. Each one checks its receiver with Intrinsics, which throws if
 * it is null. It then checks that HtmlCompat's result is non-null before returning it. The
 * $default variants pick defaults from a bitmask before doing the same work.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.text.Spanned;

public final class HtmlKt {
    @NonNull
    public static final Spanned parseAsHtml(@NonNull String source, int flags, @Nullable Html.ImageGetter imageGetter, @Nullable Html.TagHandler tagHandler) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Spanned spanned = HtmlCompat.fromHtml(source, flags, imageGetter, tagHandler);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
        return spanned;
    }

    // Bits of defaultMask mark arguments that fall back to their defaults.
    public static Spanned parseAsHtml$default(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, int defaultMask, Object marker) {
        // Example: defaultMask 6 (bits 2 and 4) keeps the caller's flags but replaces both
        // imageGetter and tagHandler with null; mask 1 only resets flags to 0.
        int actualFlags = (defaultMask & 1) != 0 ? 0 : flags;
        Html.ImageGetter actualImageGetter = (defaultMask & 2) != 0 ? null : imageGetter;
        Html.TagHandler actualTagHandler = (defaultMask & 4) != 0 ? null : tagHandler;
        // The null check runs after the defaults are resolved, so a null source still fails
        // whatever the mask holds.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Spanned spanned = HtmlCompat.fromHtml(source, actualFlags, actualImageGetter, actualTagHandler);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
        return spanned;
    }

    @NonNull
    public static final String toHtml(@NonNull Spanned spanned, int option) {
        Intrinsics.checkNotNullParameter(spanned, "<this>");
        String html = HtmlCompat.toHtml(spanned, option);
        Intrinsics.checkNotNullExpressionValue(html, "toHtml(this, option)");
        return html;
    }

    // Bit 1 of defaultMask makes the option fall back to 0.
    public static String toHtml$default(Spanned spanned, int option, int defaultMask, Object marker) {
        // With defaultMask 1 the caller's option is ignored and 0 is passed to HtmlCompat.toHtml.
        int actualOption = (defaultMask & 1) != 0 ? 0 : option;
        Intrinsics.checkNotNullParameter(spanned, "<this>");
        String html = HtmlCompat.toHtml(spanned, actualOption);
        Intrinsics.checkNotNullExpressionValue(html, "toHtml(this, option)");
        return html;
    }
}
