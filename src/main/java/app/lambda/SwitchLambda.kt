/*
 * Bundles 27 unrelated zero-argument callbacks into one class: each instance stores three captured
 * values and a caseId, and invoke() picks a branch by caseId and casts the captured values to the
 * types that branch expects. Cases 0 to 25 each have their own branch, and every other caseId
 * falls to the last one. Two secondary constructors fix the caseId at 5 and 4 and place their
 * arguments where those branches read them. The branches share no state with each other; anything
 * they change lives in the captured objects. A caseId paired with values of the wrong types is not
 * caught at construction and fails with a ClassCastException only when invoked.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import C.E_2
import C.b_2
import C.h_2
import C.m_2
import M.J_2
import M.K_2
import P.R0_2
import P.V_2
import P.W_2
import P.y0_2
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import android.net.Uri
import android.opengl.GLES20
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.K0_2
import app.cost.CostState
import app.dialog.PlanSelectDialog
import app.dialog.RejectReason
import app.estimate.EstimateAction
import app.guide.GuideState
import app.ongoing.OngoingFilter
import app.plan.PlanState
import com.rendania.partners.data.Content
import com.rendania.partners.data.ContractFile
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import java.nio.Buffer
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import w0.M_2

/**
 * first, second and third are stored untyped, and their meaning depends only on caseId. The class
 * extends Lambda with arity 0 and implements () -> Any?, so an instance can be passed wherever a
 * no-argument function is expected.
 */
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val caseId: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds a caseId 5 instance, storing composer, changes and reference in the order branch 5
     * reads them.
     */
    constructor(composer: P.p_2, changes: Q.a_2, reference: y0_2, state: V_2) : this(composer, changes, reference, 5)

    /**
     * Builds a caseId 4 instance with K_2.Closed as first, so branch 4 always starts from that
     * value; density becomes second and confirmStateChange third.
     */
    constructor(density: Q0.b_2, confirmStateChange: (Any?) -> Any?) : this(K_2.Closed, density, confirmStateChange, 4)

    override fun invoke(): Any? {
        // Branches that only cause side effects return Unit. Branches 0, 1, 3, 4, 11, 16, 18, 19
        // and the fallback return a computed value, and branch 3 can return null.
        when (caseId){
            0 -> {
                // The state in first is read when invoke runs, not when the instance is built, so
                // later changes to it are seen; its value is combined by Ba.r with a value read
                // from scp.
                val shape = (first as R0_2<*>).value as h_2
                val scp = second as E_2
                val scc = scp.c.f.value as Rc.g_2
                val br = Ba.r(scc, shape)
                return m_2(scp, shape, third as b_2, br)
            }
            1 -> {
                // Both states are read at invoke time, and third is called on each invoke to get
                // the current index; its result must be a Number and is truncated by toInt().
                val local_todos = (first as R0_2<*>).value as Lc.g_2
                val index_todos = (second as R0_2<*>).value as (Any?) -> Any?
                val currentIndex = ((third as () -> Any?)() as Number).toInt()
                return F.o_2(local_todos, index_todos, currentIndex)
            }
            2 -> {
                val listfunctions = first as List<*>
                // Calls every function in first, in list order, with the same second and third
                // arguments; an empty list calls nothing and still returns Unit.
                val list = listfunctions.iterator()
                while (list.hasNext()) {
                    (list.next() as (Any?, Any?) -> Any?).invoke(second as P6.b_2, third as V6.b_2)
                }
                return Unit
            }
            3 -> {
                val realScroller = second as u0.r
                val bounds = third as () -> Any?
                val scp = first as G.l_2
                // w0 returns null when there is no rectangle, and then the branch returns null
                // without touching the scrollable.
                val rect = G.l_2.w0(scp, realScroller, bounds)
                if (rect != null) {
                    val scrollable = scp.R
                    // When scrollable.Y equals 0L the thrown message says parents are not placed
                    // yet, so no offset can be applied.
                    if (Q0.k_2.a(scrollable.Y, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offsets = scrollable.z0(rect, scrollable.Y)
                    // Both offset components are negated before being packed and passed to rect.f,
                    // so components of 10 and 20 become -10 and -20.
                    return rect.f(p0.c_2.j(-g0.c_2.d(offsets), -g0.c_2.e(offsets)))
                }
                return null
            }
            4 -> {
                val oldValue = first as K_2
                val insets = third as (Any?) -> Any?
                val data = J_2(oldValue, insets)
                // J_2 takes only the initial value and the callback, so the density is assigned
                // afterwards.
                data.c = second as Q0.b_2
                return data
            }
            5 -> {
                val composer = first as P.p_2
                val changeList = composer.L
                val changes = second as Q.a_2
                val reference = third as y0_2
                // Each field is saved before it is replaced and restored in its own finally block,
                // in reverse order of saving, so the composer and change list get their earlier
                // values back whichever way the inner block exits.
                val savedChanges = changeList.b
                // Swap in the given changes and reference, restoring the previous state afterwards.
                try {
                    changeList.b = changes
                    val savedReference = composer.F
                    val savedIndexes = composer.n
                    val savedMap = composer.u
                    // n and u are cleared for the duration of the swap and restored together with
                    // F by the middle finally.
                    composer.n = null
                    composer.u = null
                    try {
                        composer.F = reference
                        val savedFlag = changeList.e
                        try {
                            // e is forced to false inside the innermost block, and its finally
                            // restores savedFlag.
                            changeList.e = false
                            throw NullPointerException()
                        } finally {
                            changeList.e = savedFlag
                        }
                    } finally {
                        composer.F = savedReference
                        composer.n = savedIndexes
                        composer.u = savedMap
                    }
                } finally {
                    changeList.b = savedChanges
                }
            }
            6 -> {
                val program = first as Q5.a_2
                val drawable = second as O5.a_2
                val modelViewProjectionMatrix = third as FloatArray
                // program.n, when set, is told about the draw twice: a() before any GL call and
                // d() after the arrays are disabled.
                val drawListener = program.n
                if (drawListener != null) {
                    drawListener.a()
                }
                // Uploads the model-view-projection matrix to the uniform location in program.j.a;
                // after each GL call N5.a_2.b is called with that call's name.
                GLES20.glUniformMatrix4fv(
                    program.j.a,  /* count= */
                    1,  /* transpose= */
                    false,
                    modelViewProjectionMatrix,
                    0
                )
                N5.a_2.b("glUniformMatrix4fv")
                // The second matrix is uploaded only when program.f is set, and its values come
                // from program.e.
                val texMatrix = program.f
                if (texMatrix != null) {
                    GLES20.glUniformMatrix4fv(
                        texMatrix.a,  /* count= */  1,  /* transpose= */  false,
                        program.e,  /* offset= */  0
                    )
                    N5.a_2.b("glUniformMatrix4fv")
                }

                // Enable the vertex position attribute.
                GLES20.glEnableVertexAttribArray(program.i.d)
                N5.a_2.b("glEnableVertexAttribArray")

                // Connect the vertex buffer to the position attribute.
                val coordsPerVertex = drawable.b
                // The stride is in bytes, so 2 coordinates per vertex give 8.
                val vertexStride = coordsPerVertex * 4 // 4 bytes per float
                GLES20.glVertexAttribPointer(
                    program.i.d,
                    2,
                    GLES20.GL_FLOAT,
                    /* normalized= */  false,
                    vertexStride,
                    drawable.c
                )
                N5.a_2.b("glVertexAttribPointer")
                val texCoords = program.h
                if (texCoords != null) {
                    // Texture coordinates are rebuilt only when the drawable differs from the
                    // cached program.m or program.l is nonzero; otherwise the floats left in
                    // program.g by the previous draw are reused.
                    if (drawable != program.m || program.l != 0) {
                        program.m = drawable
                        program.l = 0
                        val coordinatesBounds: RectF = program.k
                        // The bounds start at the extreme float values, so the first coordinate
                        // read always replaces them.
                        var minX = Float.MAX_VALUE
                        var minY = Float.MAX_VALUE
                        var maxX = -Float.MAX_VALUE
                        var maxY = -Float.MAX_VALUE
                        var i = 0
                        // Reads from the buffer's position to its limit, with even indexes taken
                        // as x and odd as y. get() advances the position, so the buffer is rewound
                        // afterwards; otherwise the GL pointer and later reads would start at the
                        // end.
                        while (drawable.c.hasRemaining()) {
                            val current: Float = drawable.c.get()
                            if (i % 2 == 0) {
                                minX = kotlin.math.min(minX, current)
                                maxX = kotlin.math.max(maxX, current)
                            } else {
                                maxY = kotlin.math.max(maxY, current)
                                minY = kotlin.math.min(minY, current)
                            }
                            i++
                        }
                        (drawable.c as Buffer).rewind()
                        // top receives maxY and bottom receives minY, so in this rectangle top
                        // holds the larger y value.
                        coordinatesBounds.set(minX, maxY, maxX, minY)
                        // Two texture floats per vertex: a limit of 8 floats with 2 per vertex
                        // gives 8 / 2 * 2 = 8.
                        val targetSize = drawable.c.limit() / coordsPerVertex * 2

                        // Grow the texture coordinate buffer when it is too small.
                        if (program.g.capacity() < targetSize) {
                            program.g = com.bumptech.glide.b_2.I(targetSize)
                        }
                        (program.g as Buffer).clear()
                        (program.g as Buffer).limit(targetSize)
                        for (j in 0 until targetSize) {
                            val x = j % 2 == 0
                            val vertexCoordinate: Float = drawable.c.get(j)
                            val start = if(x)coordinatesBounds.left else coordinatesBounds.bottom
                            val end = if (x) coordinatesBounds.right else coordinatesBounds.top
                            // Maps each coordinate linearly into 0 to 1 across the bounds: with x
                            // bounds -1 and 1, x = 0 gives (0 + 1) / 2 = 0.5. For y, start is the
                            // smaller value in bottom and end the larger in top. If all x or all y
                            // values are equal, end - start is zero.
                            val textureCoordinate: Float = (vertexCoordinate - start) / (end - start) * 1.0f + 0.0f
                            program.g.put(textureCoordinate)
                        }
                    }

                    // Reset the position of the textureCoordinate buffer as it might have been changed
                    // by a previous drawable.
                    (program.g as Buffer).rewind()
                    GLES20.glEnableVertexAttribArray(texCoords.d)
                    N5.a_2.b("glEnableVertexAttribArray")
                    GLES20.glVertexAttribPointer(
                        texCoords.d,
                        2,
                        GLES20.GL_FLOAT,  /* normalized= */
                        false,
                        vertexStride,
                        program.g
                    )
                    N5.a_2.b("glVertexAttribPointer")
                }
                N5.a_2.b("glDrawArrays start")
                // Vertex count is float count over coordinates per vertex: 8 floats with 2 per
                // vertex draw 4 vertices as a triangle strip.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, drawable.c.limit() / drawable.b)
                N5.a_2.b("glDrawArrays end")

                // Disable vertex arrays.
                GLES20.glDisableVertexAttribArray(program.i.d)
                val texCoordsAfterDraw = program.h
                if (texCoordsAfterDraw != null) {
                    GLES20.glDisableVertexAttribArray(texCoordsAfterDraw.d)
                }
                val postDrawListener = program.n
                if (postDrawListener != null) {
                    postDrawListener.d()
                }
                N5.a_2.b("onPostDraw end")
                return Unit
            }
            7 -> {
                val jocaze = first as J_2
                // When jocaze.a.g holds K_2.Expanded, a coroutine built by Z7.j is launched in the
                // captured scope; otherwise the activity is finished, which needs third to be an
                // AppCompatActivity.
                if (jocaze.a.g.value == K_2.Expanded) {
                    (second as CoroutineScope).launch(block = Z7.j(jocaze, null))
                } else {
                    val context = third as Context
                    (context as AppCompatActivity).finish()
                }
                return Unit
            }
            8 -> {
                val drawerState = second as J_2
                val launcher = third as e.g_2
                (first as CoroutineScope).launch(block = Z7.n_2(drawerState, launcher, null))
                return Unit
            }
            9 -> {
                val setter = third as W_2<Any?>
                val thisinvoke = second as RejectReason

                // The setter is cleared before the callback runs, so the callback already sees
                // null, and the Rejection carries only the reason's code.
                setter.value = null
                val estimateRequest = Rejection(thisinvoke.code)
                val lambdadata = first as (Any?) -> Any?
                lambdadata.invoke(estimateRequest)

                return Unit
            }
            10 -> {
                val view: View = first as androidx.compose.ui.platform.a_2
                val dlistener = second as K0_2
                // Undoes two registrations: the attach-state listener on the view and the F.D_2
                // entry in the collection reached through zc.l_2.b(view).
                view.removeOnAttachStateChangeListener(dlistener)
                val listenersListener = third as F.D_2
                zc.l_2.b(view).a.remove(listenersListener)
                return Unit
            }
            11 -> {
                val th = first as List<*>
                val channelDaoImpl = third as b7.c_2
                val sf = second as kotlin.jvm.internal.y_2
                // Deletes the rows of each URL with a bound argument and adds each deleted-row
                // count to sf.a. The result is the running total, including anything sf.a already
                // held, and an empty list returns sf.a unchanged.
                for (channelUrl in th) {
                    val url = channelUrl as String
                    h7.g_2.e(h7.h_2.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=" + url + "}")
                    val delete = (channelDaoImpl.a as SQLiteDatabase).delete(
                        "sendbird_channel_table",
                        "channel_url = ?",
                        arrayOf(url)
                    )
                    sf.a += delete
                }
                return sf.a
            }
            12 -> {
                val data = first as Content
                val albumViewModel = second as AlbumViewModel
                // Only content whose isSelect() is true is checked against the limit. Below 20
                // selected contents it stays selected; at 20 or more the setter gets false, the
                // content is deselected and no coroutine starts.
                if(data.isSelect()){
                    val setter = third as W_2<Any?>
                    val selectDataSize = if(albumViewModel.selectedContents.size < 20) {
                        true
                    } else false
                    setter.value = selectDataSize
                    if(!(setter.value as Boolean)){
                        data.setSelect(false)
                        return Unit
                    }
                }

                // Reached for deselected content and for selections made while under the limit.
                albumViewModel.viewModelScope.launch(block = c8.g_2(data, albumViewModel, null))
                return Unit
            }
            13 -> {
                // The download URL is opened with ACTION_VIEW only when z3.e_2.g returns false for
                // the captured state.
                if (!z3.e_2.g(third as W_2<Any?>)) {
                    val uri = Uri.parse(
                        (second as ContractFile).getDownloadUrl()
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    val context = first as Context
                    context.startActivity(intent)
                }
                return Unit
            }
            14 -> {
                val event = third as D7.f_2
                val sendBirdException = event.c
                val manager = first as j7.o_2
                val channelUrl = second as String
                // When y returns null nothing happens. Otherwise the handler, if present, gets the
                // event through b, and K is called with the URL and the same object.
                val channelDao = manager.y(sendBirdException, channelUrl, false)
                if (channelDao != null) {
                    val handler = channelDao.s()
                    handler?.b(event)
                    manager.K(channelUrl, channelDao)
                }
                return Unit
            }
            15 -> {
                val event = third as D7.f_2
                val sendBirdException = event.c
                val manager = first as j7.o_2
                val channelUrl = second as String
                // Same steps as branch 14, except the handler receives the event through c instead
                // of b.
                val channelDao = manager.y(sendBirdException, channelUrl, false)
                if (channelDao != null) {
                    val handler = channelDao.s()
                    handler?.c(event)
                    manager.K(channelUrl, channelDao)
                }
                return Unit
            }
            16 -> {
                val pinner = first as jd.k_2
                var chain = second as List<Certificate>
                // When pinner.b is null or its z returns null, the given chain is kept. Every
                // element is then cast to X509Certificate, so any other certificate type throws
                // ClassCastException.
                val cleaned = pinner.b?.z(third as String, chain)
                if (cleaned != null) {
                    chain = cleaned
                }
                return chain.map { it as X509Certificate }
            }
            17 -> {
                val loading = third as W_2<Any?>
                // loading is set to false before the coroutine starts, and both strings are read
                // from the context on the calling thread before being passed into it.
                loading.value = false
                val context = second as Context
                val string = I6.d_2(context, 12)
                val body = I6.d_2(context, 13)
                val viewmodel = first as SettingsViewModel
                viewmodel.viewModelScope.launch(block = app.settings2.S_2(viewmodel, context, string, body, null))

                return Unit
            }
            18 -> {
                // The !! throws NullPointerException when pinner.b is null, whereas branch 16
                // keeps the chain in that case.
                val asdfasdfasd = (first as jd.k_2).b!!
                val a = second as jd.r
                val value = a.a()
                return asdfasdfasd.z((third as jd.a_2).i.d, value)
            }
            19 -> {
                val ab = third as q6.o_2
                // The host is built by placing ab.b in a fixed template, and a new client is
                // created on every invoke.
                val value: String = "https://api-" + ab.b + ".sendbird.com"
                val aa = second as q6.s_2
                val statCollectorManager = aa.f()

                val config = aa.h
                val cccc = w6.i_2(config.e, null, null, 14)
                val apiClient = x6.f_2(config, value, statCollectorManager, cccc)

                return apiClient
            }
            20 -> {
                val asdf = third as W_2<Any?>
                val asdff = first as GuideState
                // On the last page second is called and the index stays; otherwise it advances by
                // one. With 3 pages lastIndex is 2, so 0 and 1 advance and 2 calls second.
                if ((asdf.value as Number).toInt() == asdff.pages.lastIndex) {
                    (second as () -> Any?).invoke()
                } else {
                    asdf.value = (asdf.value as Number).toInt() + 1
                }
                return Unit
            }
            21 -> {
                val planState = first as PlanState
                val data = planState.plans
                // The dialog opens only when there are two or more plans; size > 1 already implies
                // isNotEmpty, so with one plan nothing happens.
                if(data.isNotEmpty() && data.size > 1){
                    // E8.i_2 gets 17 here, while branch 23 passes 18 with its own callback.
                    val listener = E8.i_2(17, third as (Any?) -> Any?)

                    PlanSelectDialog(second as Context, data, listener).show()
                }
                return Unit
            }
            22 -> {
                val estimate = first as Estimate
                val acceptStep = estimate.getAccept_step()
                val context = second as Context
                // An accept step above 1 shows the resource-id message, 0 invokes the callback
                // with ACCEPT, and 1 or any negative value opens DetailActivity with the estimate
                // number.
                if(acceptStep > 1){
                    android.support.v4.media.session.a_2.h0(context, 2132018046, 0)
                } else if(estimate.getAccept_step() == 0){
                    val c = EstimateAction.ACCEPT
                    (third as (Any?) -> Any?).invoke(c)
                }else{
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("estimate_no", estimate.getEstimate_no())
                    context.startActivity(intent)
                }
                return Unit
            }
            23 -> {
                val data1 = first as CostState
                val plans = data1.cost

                // Same two-or-more rule as branch 21, with the plans read from the cost's
                // getPlans().
                if(plans.getPlans().isNotEmpty() && plans.getPlans().size > 1){
                    val listener = E8.i_2(18, third as (Any?) -> Any?)

                    PlanSelectDialog(second as Context, plans.getPlans(), listener).show()
                }

                return Unit
            }
            24 -> {
                val asdfasdf = first as w0.G_2
                asdfasdf.Y.j = 0

                val data1 = asdfasdf.Y.a.t()
                val size = data1.g

                if (size > 0) {
                    val children = data1.a
                    var i = 0

                    // Keeps each child's previous y in x and sets y to Int.MAX_VALUE as a marker
                    // that the third pass checks; a K of 2 becomes 3.
                    do {
                        val layoutState = (children[i] as androidx.compose.ui.node.a_2).Z.p
                        layoutState!!.x = layoutState.y
                        layoutState.y = Int.MAX_VALUE
                        if (layoutState.K == 2) {
                            layoutState.K = 3
                        }
                        ++i
                    } while (i < size)
                }

                val data2 = asdfasdf.Y.a.t()
                val size2 = data2.g

                if (size2 > 0) {
                    val children = data2.a
                    var i = 0

                    // Clears R.d on every child before the layout call.
                    do {
                        val layoutState = (children[i] as androidx.compose.ui.node.a_2).Z.p
                        layoutState!!.R.d = false
                        ++i
                    } while (i < size2)
                }

                val delegate = asdfasdf.k().j0
                val layoutDelegate = third as w0.J_2
                // When k().j0 is set, each child's lookahead x receives the parent's placed value
                // before j0().b() runs and is reset to false after it.
                if (delegate != null) {
                    val placed = delegate.x
                    val list = layoutDelegate.a.m()
                    val size5 = list.size
                    var i = 0
                    while (i < size5) {
                        val lookahead = ((list[i] as androidx.compose.ui.node.a_2).Y.r as w0.V_2).x0()
                        if (lookahead != null) {
                            lookahead.x = placed
                        }
                        ++i
                    }
                }

                (second as M_2).j0().b()
                if (asdfasdf.k().j0 != null) {
                    val list = layoutDelegate.a.m()
                    val size = list.size
                    var i = 0

                    while (i < size) {
                        val delegate2 = ((list[i] as androidx.compose.ui.node.a_2).Y.r as w0.V_2).x0()
                        if (delegate2 != null) {
                            delegate2.x = false
                        }
                        ++i
                    }
                }

                val data3 = asdfasdf.Y.a.t()
                val size3 = data3.g
                if (size3 > 0) {
                    val children = data3.a
                    var i = 0
                    do {
                        val layoutState = (children[i] as androidx.compose.ui.node.a_2).Z.p
                        // d0() runs only for a child whose y is still the Int.MAX_VALUE marker and
                        // whose earlier y in x differed; a child already at Int.MAX_VALUE before
                        // is skipped.
                        if (layoutState!!.x != layoutState.y && layoutState.y == Int.MAX_VALUE) {
                            layoutState.d0()
                        }
                        ++i
                    } while (i < size3)
                }

                val data4 = asdfasdf.Y.a.t()
                val size4 = data4.g
                var i = 0
                if (size4 > 0) {

                    val children = data4.a
                    do {
                        val layoutState = (children[i] as androidx.compose.ui.node.a_2).Z.p
                        val layoutState2: w0.D_2 = layoutState!!.R
                        // Copies R.d into R.e for every child, so the value set during layout is
                        // kept after the next clearing pass.
                        layoutState2.e = layoutState2.d
                        ++i
                    } while (i < size4)
                }

                return Unit
            }
            25 ->{
                val context = second as Context
                // Uses the same estimate_no extra as branch 22, but the intent goes through a() on
                // the captured e.g_2 instead of startActivity.
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("estimate_no", (third as Estimate).getEstimate_no())
                (first as e.g_2).a(intent)
                return Unit
            }

            else -> {
                // Reached for any caseId outside 0 to 25. It returns the repository result
                // directly, without launching a coroutine, and the search combines the filter type
                // with the text in third.
                val datamodel = first as OngoingViewModel
                val datamodel2 = datamodel.repository
                val data2model = second as OngoingFilter
                val userdata = third as String

                val searchResult = SearchResult(data2model.type, userdata)
                val ongoingEstimatesweees = datamodel2.getOngoingEstimates(searchResult)

                return ongoingEstimatesweees
            }
        }
    }
}
