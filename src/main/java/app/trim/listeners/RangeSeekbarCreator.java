/*
 * Parcelable creator that restores RangeSeekbar.SavedState from a Parcel and builds arrays of that
 * type for saved view-state restoration.
 */
package app.trim.listeners;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekbar;

public final class RangeSeekbarCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new RangeSeekbar.SavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new RangeSeekbar.SavedState[size];
    }
}
