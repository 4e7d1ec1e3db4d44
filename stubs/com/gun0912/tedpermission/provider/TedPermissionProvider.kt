/*
 * Stands in for TedPermissionProvider of TedPermission (io.github.ParkSangGwon:tedpermission,
 * not served here): a content provider that only keeps the application context, so that the
 * permission builder (permission.PermissionRequest) can start
 * its activity without being handed a context. The manifest has to declare it; Android creates it
 * before Application.onCreate.
 */
package com.gun0912.tedpermission.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class TedPermissionProvider : ContentProvider() {

    companion object {
        /** The application context, set when the provider is created. */
        @JvmField
        var context: Context? = null
    }

    override fun onCreate(): Boolean {
        TedPermissionProvider.context = getContext()?.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
