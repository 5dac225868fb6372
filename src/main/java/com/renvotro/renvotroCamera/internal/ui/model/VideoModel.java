/*
 * Carries one video path through a Parcel: the constructor reads back the single string
 * writeToParcel writes, and CREATOR comes from VideoModelCreator.
 */
package com.renvotro.renvotroCamera.internal.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.save.model.VideoModelCreator;

/**
 * A video by its path, as it travels in a Parcel.
 */
public class VideoModel implements Parcelable {

    public static final Creator CREATOR = new VideoModelCreator();

    public String path;

    public VideoModel(Parcel in) {
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
