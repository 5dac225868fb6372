/*
 * Parcelable creator that rebuilds VideoModel objects through VideoModel's Parcel constructor and
 * makes typed VideoModel arrays of the requested size.
 */
package app.save.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvotro.renvotroCamera.internal.ui.model.VideoModel;

public final class VideoModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new VideoModel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new VideoModel[size];
    }
}
