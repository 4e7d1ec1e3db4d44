package com.rendania.partners

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The phone's media store (Android's MediaProvider, authority "media"), which Robolectric's device lacks: the images
 * a user's device holds, each a row over a real file on its storage. Apps read it with queries, add an image by an
 * insert and write its bytes through the row's file; rows are kept in an in-memory SQLite table.
 */
class DeviceMedia : ContentProvider() {

    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT, " +
            "bucket_id INTEGER, relative_path TEXT, mime_type TEXT, media_type INTEGER DEFAULT 1, date_added INTEGER, _size INTEGER, " +
            "is_pending INTEGER DEFAULT 0)")
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // a pending row is the inserting app's alone until it clears is_pending
        val visible = "is_pending = 0" + (selection?.let { " AND ($it)" } ?: "")
        return db.query("images", projection, if (uri.pathSegments.size > 3) "_id = ${ContentUris.parseId(uri)} AND $visible" else visible, args, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val dir = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") ?: Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val file = File(dir, row.getAsString("_display_name"))
        if (!row.containsKey("_data")) row.put("_data", file.path)
        row.put("bucket_display_name", file.parentFile!!.name)
        row.put("bucket_id", file.parentFile!!.path.lowercase().hashCode())
        if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000)
        file.createNewFile()
        return ContentUris.withAppendedId(uri, db.insert("images", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val id = ContentUris.parseId(uri)
        // a file written since the insert has its size now
        val path = db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf("$id")).use { if (it.moveToFirst()) it.getString(0) else null }
        val row = ContentValues(values).apply { path?.let { put("_size", File(it).length()) } }
        return db.update("images", row, "_id = ?", arrayOf("$id"))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = db.delete("images", "_id = ?", arrayOf("${ContentUris.parseId(uri)}"))

    override fun getType(uri: Uri) = "image/*"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf("${ContentUris.parseId(uri)}")).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /** The images the device shows in its gallery, newest first. */
    fun images(): List<File> = db.rawQuery("SELECT _data FROM images WHERE is_pending = 0 ORDER BY date_added DESC, _id DESC", null)
        .use { c -> generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList() }

    /** A photo the user took some [minutesAgo]: a small one-colour JPEG in the camera folder, in the store. */
    fun photo(name: String, color: Int = Color.BLUE, minutesAgo: Int = 0): File {
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").apply { mkdirs() }
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        db.insert("images", null, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("bucket_display_name", "Camera"); put("bucket_id", dir.path.lowercase().hashCode())
            put("mime_type", "image/jpeg"); put("_size", file.length())
            put("date_added", System.currentTimeMillis() / 1000 - minutesAgo * 60)
        })
        return file
    }

    companion object {
        /** The device's media store, in place of Robolectric's (which has none). */
        fun install(): DeviceMedia = Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
    }
}
