package ui.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Saved app bar state; the constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
public final class SavedState extends AbsSavedState {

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
   public final boolean flagEnabled;
   public final boolean adShowCount;
   public final int stateValue;
   public final float fraction;
   public final boolean adShow;


   /**
    * Order after the super state: two flag bytes, an int, a float, then a third flag byte. Any
    * non-zero byte reads as true.
    */
   public SavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      boolean defaultValue = false;
      boolean value;
      if(parcel.readByte() != 0) {
         value = true;
      } else {
         value = false;
      }

      this.flagEnabled = value;
      if(parcel.readByte() != 0) {
         value = true;
      } else {
         value = false;
      }

      this.adShowCount = value;
      this.stateValue = parcel.readInt();
      this.fraction = parcel.readFloat();
      value = defaultValue;
      if(parcel.readByte() != 0) {
         value = true;
      }

      this.adShow = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      byte value;
      if(this.flagEnabled) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeByte(value);
      if(this.adShowCount) {
         value = 1;
      } else {
         value = 0;
      }

      parcel.writeByte(value);
      parcel.writeInt(this.stateValue);
      parcel.writeFloat(this.fraction);
      // Same 1/0 byte encoding as the two flags above.
      parcel.writeByte((byte) (this.adShow ? 1 : 0));
   }
}
