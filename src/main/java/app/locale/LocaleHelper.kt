/*
 * Maps each K0.c_2 element's inner a value into a list that D3.b_2.g turns into a locale value,
 * either returned or set on a text paint.
 */
package app.locale

object LocaleHelper {
    fun toLocaleList(localeList: K0.c_2): Any {
        val list = localeList.map { (it.a as K0.a_2).a }
        return D3.b_2.i(D3.b_2.g(*list.toTypedArray()))
    }

    fun applyTextLocales(textPaint: L0.e_2, localeList: K0.c_2) {
        val list = localeList.map { (it.a as K0.a_2).a }
        textPaint.setTextLocales(D3.b_2.g(*list.toTypedArray()))
    }
}
