// Stand-in for com.talnero.cleansdk.service.callback.DeleteItem of the clean SDK (outside code).
package com.talnero.cleansdk.service.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry handed to the clean service for deletion: a name, its size, its kind (files or process),
 * the owning package and the paths to delete.
 */
public class DeleteItem implements Parcelable {
    /** Kind of an item whose paths are deleted. */
    public static final int KIND_FILES = 0;
    /** Kind of an item whose package's background processes are stopped. */
    public static final int KIND_PROCESS = 1;
    private final String name;
    private final long size;
    private final int type;
    private final String packageName;
    private final ArrayList<String> paths;

    public DeleteItem(String name, long size, int kind, String packageName, List<String> paths) {
        this.name = name;
        this.size = size;
        this.type = kind;
        this.packageName = packageName;
        this.paths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
    }

    protected DeleteItem(Parcel in) {
        name = in.readString();
        size = in.readLong();
        type = in.readInt();
        packageName = in.readString();
        paths = in.createStringArrayList();
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    /** The SDK's obfuscated name for the size. */
    public long c() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getPaths() {
        return paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeInt(type);
        dest.writeString(packageName);
        dest.writeStringList(paths);
    }

    public static final Creator<DeleteItem> CREATOR = new Creator<DeleteItem>() {
        @Override
        public DeleteItem createFromParcel(Parcel in) {
            return new DeleteItem(in);
        }

        @Override
        public DeleteItem[] newArray(int size) {
            return new DeleteItem[size];
        }
    };
}
