/*
 * Carries a file's path, modification time, size, display name and selection flags, and can pass
 * through an Android Parcel. writeToParcel and createFromParcel must keep one field order: path,
 * lastModified, size, select, displayName, isSelect.
 */
package com.evdador.pdfreader.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    var path: String,
    val lastModified: Long,
    val size: Long,
    var select: Boolean? = false,
    var displayName: String? = "未知",
    val isSelect: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(lastModified)
        parcel.writeLong(size)
        // Nullable flags take a presence int, then a value int: null writes 0, false writes 1 then
        // 0.
        if (select == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (select!!) 1 else 0)
        }
        parcel.writeString(displayName)
        if (isSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            // Reads the value int only after a nonzero presence int, matching writeToParcel.
            return MediaInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

}
