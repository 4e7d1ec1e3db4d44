/*
 * Reads a notification filter's id, name and default flag from JSON once at construction, with
 * defaults of 0, empty and false. customType is lazy, and toString forces its evaluation.
 */
package chat.channel

import android.support.v4.media.session.a_2
import app.json.JsonObject
import app.session.SwitchLambda
import com.google.android.gms.internal.measurement.i1_2

internal class NotificationFilter(obj: JsonObject) {
    val id: Long = a_2.M(obj, "id", 0L)
    val name: String = a_2.O("name", "", obj)
    val isDefault: Boolean = a_2.C(obj, "is_default", false)
    val customType: Lazy<String> = i1_2.C(SwitchLambda(27, this))

    override fun toString(): String {
        return "NotificationFilter(id='" + id + "', name='" + name + "', isDefault=" + isDefault + ", customType=" + customType.value + ')'
    }
}
