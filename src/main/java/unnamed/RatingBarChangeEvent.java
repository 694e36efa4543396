/*
 * Immutable value for one RatingBar change: the bar, the new rating and whether the user caused
 * it. Equality and hashing cover all three fields, and copy or copyWithDefaults build changed
 * instances.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

import android.widget.RatingBar;

public final class RatingBarChangeEvent {
   @NonNull
   public final RatingBar view;
   public final float rating;
   public final boolean fromUser;

   public RatingBarChangeEvent(@NonNull RatingBar view, float rating, boolean fromUser) {
      // A null view is rejected with an exception at construction, so every instance built here
      // has a non-null view.
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
      this.rating = rating;
      this.fromUser = fromUser;
   }

   @NonNull
   public final RatingBar getView() {
      return this.view;
   }

   public final float getRating() {
      return this.rating;
   }

   public final boolean isFromUser() {
      return this.fromUser;
   }

   @NonNull
   public final RatingBarChangeEvent copy(@NonNull RatingBar view, float rating, boolean fromUser) {
      Intrinsics.checkNotNullParameter(view, "view");
      return new RatingBarChangeEvent(view, rating, fromUser);
   }

   // each set bit in mask takes that value from the original event instead of the argument
   public static RatingBarChangeEvent copyWithDefaults(RatingBarChangeEvent event, RatingBar view, float rating, boolean fromUser, int mask, Object marker) {
      // Example: mask 2 keeps the original rating but takes view and fromUser from the arguments;
      // mask 7 returns an equal copy of event.
      return event.copy((mask & 1) != 0 ? event.view : view, (mask & 2) != 0 ? event.rating : rating, (mask & 4) != 0 ? event.fromUser : fromUser);
   }

   @Override
   @NonNull
   public String toString() {
      return "RatingBarChangeEvent(view=" + this.view + ", rating=" + this.rating + ", fromUser=" + this.fromUser + ")";
   }

   @Override
   public int hashCode() {
      RatingBar view = this.view;
      // Computes (viewHash*31 + rating bits)*31 + fromUser bit; with view hash 7, rating 0.0f and
      // fromUser true this gives (217+0)*31+1 = 6728.
      int result = ((view != null ? view.hashCode() : 0) * 31 + Float.floatToIntBits(this.rating)) * 31;
      int fromUserBit = this.fromUser ? 1 : 0;
      return result + (fromUserBit != 0 ? 1 : fromUserBit);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof RatingBarChangeEvent) {
            RatingBarChangeEvent event = (RatingBarChangeEvent)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches the floatToIntBits used in hashCode, so equal events hash alike.
            if (Intrinsics.areEqual(this.view, event.view) && Float.compare(this.rating, event.rating) == 0 && this.fromUser == event.fromUser) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the same field as isFromUser; getRatingValue and getRatingBarView likewise return the
    * same fields as getRating and getView.
    */
   public final boolean isFromUserChange() {
      return this.fromUser;
   }

   public final float getRatingValue() {
      return this.rating;
   }

   @NonNull
   public final RatingBar getRatingBarView() {
      return this.view;
   }
}
