package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharProgression;
import kotlin.ranges.ClosedRange;

public final class CharRange extends CharProgression implements ClosedRange {
   @NonNull
   public static final CharRange.Companion Companion = new CharRange.Companion((DefaultConstructorMarker)null);
   @NonNull
   public static final CharRange EMPTY;

   public CharRange(char start, char endInclusive) {
      super(start, endInclusive, 1);
   }

   public static final CharRange getEMPTY() {
      return EMPTY;
   }

   @Override
   public boolean contains(Comparable value) {
      return this.containsChar(((Character)value).charValue());
   }

   public boolean containsChar(char value) {
      return Intrinsics.compare(this.getFirst(), value) <= 0 && Intrinsics.compare(value, this.getLast()) <= 0;
   }

   @Override
   public boolean equals(@NonNull Object other) {
      boolean result;
      if (other instanceof CharRange) {
         if (!this.isEmpty() || !((CharRange)other).isEmpty()) {
            char first = this.getFirst();
            CharRange range = (CharRange)other;
            if (first != range.getFirst() || this.getLast() != range.getLast()) {
               result = false;
               return result;
            }
         }

         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   @NonNull
   public Character getEndInclusive() {
      return this.getLast();
   }

   @Override
   @NonNull
   public Character getStart() {
      return this.getFirst();
   }

   @Override
   public int hashCode() {
      int result;
      if (this.isEmpty()) {
         result = -1;
      } else {
         result = this.getFirst() * 31 + this.getLast();
      }

      return result;
   }

   @Override
   public boolean isEmpty() {
      return Intrinsics.compare(this.getFirst(), this.getLast()) > 0;
   }

   @Override
   @NonNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append(this.getFirst()).append("..").append(this.getLast()).toString();
   }

   static {
      EMPTY = new CharRange((char)1, '\u0000');
   }

   public static final class Companion {
      @NonNull
      public final CharRange getEMPTY() {
         return CharRange.getEMPTY();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
