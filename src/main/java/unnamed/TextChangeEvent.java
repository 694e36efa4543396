/*
 * Immutable value recording a change to a TextView: the view, its text, and the start, before and
 * count numbers. equals, hashCode and toString all use those five fields. copy, plus the masked
 * copy$default, build a new event with some fields replaced. Each field has two getters that
 * return the same value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public final class TextChangeEvent {
    @NonNull
    public final TextView view;
    @NonNull
    public final CharSequence text;
    public final int start;
    public final int before;
    public final int count;

    public TextChangeEvent(@NonNull TextView view, @NonNull CharSequence text, int start, int before, int count) {
        // Intrinsics throws when view or text is null, so no instance ever holds null for them.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        this.view = view;
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    // Each set bit in mask takes that value from the given event instead of the argument.
    public static TextChangeEvent copy$default(TextChangeEvent event, TextView view, CharSequence text, int start,
            int before, int count, int mask, Object marker) {
        // For example, mask 5 sets bits 1 and 4, so the result keeps the event's view and start
        // and takes text, before and count from the arguments. A mask of 0 uses every argument.
        return event.copy((mask & 1) != 0 ? event.view : view, (mask & 2) != 0 ? event.text : text,
                (mask & 4) != 0 ? event.start : start, (mask & 8) != 0 ? event.before : before,
                (mask & 0x10) != 0 ? event.count : count);
    }

    @NonNull
    public final TextView getView() {
        return view;
    }

    @NonNull
    public final CharSequence getText() {
        return text;
    }

    public final int getStart() {
        return start;
    }

    public final int getBefore() {
        return before;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Two events are equal when they are the same object, or when view and text compare equal
     * under their own equals and all three ints match. Text comparison follows CharSequence
     * equals, so a String and a non-String with the same characters can compare unequal.
     */
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof TextChangeEvent) {
                TextChangeEvent other = (TextChangeEvent) object;
                if (Intrinsics.areEqual(this.view, other.view) && Intrinsics.areEqual(this.text, other.text)
                        && this.start == other.start && this.before == other.before && this.count == other.count) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @NonNull
    public final TextChangeEvent copy(@NonNull TextView view, @NonNull CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        return new TextChangeEvent(view, text, start, before, count);
    }


    /**
     * getBeforeLength, getCountLength, getStartIndex, getTextContent and getTextView return the
     * same fields as getBefore, getCount, getStart, getText and getView.
     */
    public final int getBeforeLength() {
        return this.before;
    }

    public int hashCode() {
        TextView textView = this.view;
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step.
        // For view hash a, text hash b, start 2, before 0 and count 1, the result is
        // ((((a*31+b)*31+2)*31+0)*31+1).
        int result = (textView != null ? textView.hashCode() : 0) * 31;
        CharSequence content = this.text;
        return (((result + (content != null ? content.hashCode() : 0)) * 31 + this.start) * 31 + this.before) * 31 + this.count;
    }

    public final int getCountLength() {
        return this.count;
    }

    public final int getStartIndex() {
        return this.start;
    }

    @NonNull
    public final CharSequence getTextContent() {
        return this.text;
    }

    @NonNull
    public final TextView getTextView() {
        return this.view;
    }

    @NonNull
    public String toString() {
        // The printed label reads TextViewTextChangeEvent, not the class name, so log output shows
        // that label.
        return "TextViewTextChangeEvent(view=" + this.view + ", text=" + this.text + ", start=" + this.start + ", before=" + this.before + ", count=" + this.count + ")";
    }

}
