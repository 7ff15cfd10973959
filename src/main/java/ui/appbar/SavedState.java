/*
 * Parcelable snapshot of an app bar's scroll state: whether it is fully scrolled or fully
 * expanded, the first visible child's index, the share of it shown and whether it is at minimum
 * height. Reading and writing must keep the same order after the superclass state: two flag bytes,
 * an int, a float, then one more flag byte.
 */
package ui.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {

   /**
    * The ClassLoaderCreator form lets the system supply a loader for the superclass state; the
    * plain overload passes null.
    */
   public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new SavedState(parcel, loader);
      }

      @Override
      public SavedState createFromParcel(Parcel parcel) {
         return new SavedState(parcel, null);
      }

      @Override
      public SavedState[] newArray(int size) {
         return new SavedState[size];
      }
   };
   public final boolean fullyScrolled;
   public final boolean fullyExpanded;
   public final int firstVisibleChildIndex;
   public final float firstVisibleChildPercentageShown;
   public final boolean firstVisibleChildAtMinimumHeight;


   public SavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      boolean value;
      // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
      if(parcel.readByte() != 0) {
         value = true;
      } else {
         value = false;
      }

      this.fullyScrolled = value;
      if(parcel.readByte() != 0) {
         value = true;
      } else {
         value = false;
      }

      this.fullyExpanded = value;
      this.firstVisibleChildIndex = parcel.readInt();
      this.firstVisibleChildPercentageShown = parcel.readFloat();
      value = false;
      if(parcel.readByte() != 0) {
         value = true;
      }

      this.firstVisibleChildAtMinimumHeight = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      byte value;
      if(this.fullyScrolled) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeByte(value);
      if(this.fullyExpanded) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeByte(value);
      parcel.writeInt(this.firstVisibleChildIndex);
      parcel.writeFloat(this.firstVisibleChildPercentageShown);
      parcel.writeByte((byte) (this.firstVisibleChildAtMinimumHeight ? 1 : 0));
   }
}
