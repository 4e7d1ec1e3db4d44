/*
 * Stands in for the partner API server (https://www.service.example/, api.PartnersApi), which is not part
 * of the project. It serves every PartnersApi endpoint over HTTPS on loopback port 443, keeps its data in
 * memory, seeded from seed.json beside this file, with the JSON field names of the app's DTOs.
 *
 * The app keeps its URL; the JVM is pointed here by settings (see the README):
 *   -Djdk.net.hosts.file=stubs/partnerapi/hosts            (www.service.example -> 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=target/partner-api.p12      (created by start() with keytool if missing:
 *   -Djavax.net.ssl.trustStorePassword=changeit             the server's key, trusted by the app's OkHttp)
 *
 * A session is what login issues: ZID is the login id, ZID-KEY the session key (HeaderInterceptor sends both).
 * Seed strings "now", "now-30m", "now+2d" (m/h/d) become epoch milliseconds at load.
 */
package partnerapi

import chat.sdk.ChatServer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class PartnerApiServer private constructor(seedFile: File, port: Int) {

    private class Fail(val code: Int, message: String, val body: JsonElement? = null) : Exception(message)

    private class Call(val ex: HttpExchange, val args: List<String>) {
        val body: ByteArray = ex.requestBody.readBytes()
        val query = form(ex.requestURI.rawQuery)
        fun header(name: String): String = ex.requestHeaders.getFirst(name) ?: ""
        fun field(name: String) = form(String(body, Charsets.UTF_8))[name] ?: ""
        fun json(): JsonObject = try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            throw Fail(400, "JSON body expected")
        }
        fun int(name: String, default: Int = 0) = query[name]?.toIntOrNull() ?: default
        val arg get() = args[0].toInt()

        /** Parts of a multipart/form-data body: name to (file name or null, bytes). */
        fun parts(): List<Triple<String, String?, ByteArray>> {
            val boundary = header("Content-Type").substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) throw Fail(400, "multipart body expected")
            return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                Triple(
                    Regex(" name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "",
                    Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                    content.toByteArray(Charsets.ISO_8859_1)
                )
            }
        }
    }

    private val gson = Gson()
    private val seed = JsonParser.parseString(Regex("\"now(?:([+-]\\d+)([mhd]))?\"").replace(seedFile.readText()) {
        val unit = when (it.groupValues[2]) { "m" -> 60_000L; "h" -> 3_600_000L; else -> 86_400_000L }
        (System.currentTimeMillis() + (it.groupValues[1].toLongOrNull() ?: 0L) * unit).toString()
    }).asJsonObject
    private val accounts = seed.getAsJsonArray("accounts").map { it.asJsonObject }.toMutableList()
    private val sessions = HashMap<String, JsonObject>()
    private val files = ArrayList<Pair<String, ByteArray>>()
    private val server: HttpsServer

    private val routes: List<Triple<String, Regex, (Call) -> Any>> = listOf(
        route("POST", "login", ::login),
        route("POST", "authenticate", ::authenticate),
        route("POST", "push-token") { c -> session(c).addProperty("push_token", c.field("push_token").ifBlank { throw Fail(400, "push_token") }); ok() },
        route("GET", "partner") { c -> session(c)["partner"] },
        route("GET", "emergency-notice") { _ -> emergencyNotice() },
        route("GET", "service-info") { _ -> seed["service_info"] },
        route("POST", "estimates/(\\d+)/accept") { c -> accept(session(c), c.arg) },
        route("POST", "estimates/(\\d+)/reject") { c -> reject(session(c), c.arg, c.json()) },
        route("GET", "assignment") { c -> assigned(session(c)) },
        route("GET", "assigned") { c -> assigned(session(c)) },
        route("POST", "assigned/(\\d+)/accept") { c -> accept(session(c), c.arg) },
        route("POST", "assigned/(\\d+)/reject") { c -> reject(session(c), c.arg, c.json()) },
        route("POST", "interior-case/agree") { c ->
            val yn = c.field("agree_yn").takeIf { it == "Y" || it == "N" } ?: throw Fail(400, "agree_yn must be Y or N")
            session(c).addProperty("product_terms_yn", yn); ok()
        },
        route("GET", "estimates/(\\d+)") { c -> estimate(session(c), c.arg) },
        route("PUT", "contracts", ::modifyContract),
        route("PUT", "memo") { c ->
            val memo = c.json()
            estimate(session(c), memo.int("estimate_no")).addProperty("memo", memo.str("memo"))
            memo
        },
        route("POST", "estimates/ongoing") { c ->
            val ongoing = estimates(session(c), "ongoing")
            obj("ongoing_count" to ongoing.size, "list" to page(search(ongoing, c.json()), c))
        },
        route("POST", "estimates/retry-call") { c ->
            val e = estimate(session(c), c.int("estimate_no"))
            if (state(e) != "ongoing" || e.int("subscription_no") != c.int("subscription_no")) throw Fail(409, "not an ongoing estimate of that product")
            e.addProperty("retry_call", e.int("retry_call") + 1)
            e.arr("call_list").add(System.currentTimeMillis()); ok()
        },
        route("POST", "estimates/exchange", ::exchange),
        route("POST", "estimates/complete") { c -> obj("list" to page(search(estimates(session(c), "complete"), c.json()), c)) },
        route("POST", "estimates/(\\d+)/review-request") { c ->
            val acc = session(c)
            val e = estimate(acc, c.arg)
            if (state(e) != "complete") throw Fail(409, "the estimate is not complete")
            if (acc.arr("review_requests").any { it.asJsonObject.int("estimate_no") == c.arg }) throw Fail(409, "review already requested")
            acc.arr("review_requests").add(obj("estimate_no" to c.arg, "request_date" to System.currentTimeMillis())); ok()
        },
        route("POST", "estimates/stop") { c -> obj("list" to page(search(estimates(session(c), "stop"), c.json()), c)) },
        route("GET", "cost") { c -> cost(session(c)) },
        route("GET", "promotions") { c ->
            val acc = session(c)
            val now = System.currentTimeMillis()
            val running = seed.arr("promotions").objects().filter { it.long("startDate") <= now && now <= it.long("endDate") }
            obj("totalCount" to running.size, "partnerManager" to acc.str("partner_manager"),
                "partnerManagerPhoneNo" to acc.str("partner_manager_phone_no"), "list" to running.toJson())
        },
        route("GET", "products/use", ::useProduct),
        route("GET", "chat/channels/([^/]+)") { c ->
            session(c).arr("channels").objects().find { it.str("channelUrl") == c.args[0] || it.str("id") == c.args[0] }
                ?: throw Fail(404, "no such channel")
        },
        route("GET", "chat/channels") { c ->
            val acc = session(c)
            if (c.int("partner_id") != acc["partner"].asJsonObject.int("partner_id")) throw Fail(403, "not this partner's channels")
            val all = acc.arr("channels").objects().sortedByDescending { it.long("lastMessageCreateAt") }
            val start = c.query["token"]?.toIntOrNull() ?: 0
            val end = minOf(all.size, start + c.int("limit", 20))
            obj("totalCount" to all.size, "token" to (if (end < all.size) end.toString() else null), "channelList" to all.subList(minOf(start, end), end).toJson())
        },
        route("GET", "chat/token") { c ->
            val acc = session(c)
            val userId = c.query["user_id"].takeUnless { it.isNullOrBlank() } ?: throw Fail(400, "user_id")
            val expiresAt = System.currentTimeMillis() + 7 * 86_400_000L
            val token = obj("token" to ChatServer.issueSessionToken(userId, expiresAt), "expires_at" to expiresAt)
            acc.add("sendbird_token", token); token
        },
        route("POST", "chat/alarm-talk") { c ->
            val acc = session(c)
            val talk = c.json()
            if (talk.str("text").isBlank()) throw Fail(400, "text")
            if (acc.arr("channels").objects().none { it.str("channelUrl") == talk.str("channel_url") }) throw Fail(404, "no such channel")
            talk.addProperty("send_date", System.currentTimeMillis())
            acc.arr("alarm_talks").add(talk); ok()
        },
        route("POST", "chat/files", ::upload),
        route("GET", "files/(\\d+)") { c -> files.getOrNull(c.arg - 1)?.second ?: throw Fail(404, "no such file") },
        route("GET", "notices/recent") { c -> listPage(seed.arr("notices").objects().sortedByDescending { it.long("create_date") }, c) },
        route("GET", "notices") { c -> listPage(seed.arr("notices").objects().sortedByDescending { it.long("create_date") }, c) },
        route("GET", "news") { c -> listPage(seed.arr("news").objects().sortedByDescending { it.str("create_date") }, c) },
        route("GET", "events/recent") { c ->
            val now = System.currentTimeMillis()
            listPage(seed.arr("events").objects().filter { it.long("end_date") >= now }.sortedByDescending { it.long("start_date") }, c)
        },
        route("GET", "events") { c -> listPage(seed.arr("events").objects().sortedByDescending { it.long("start_date") }, c) },
        route("PUT", "setup/(alarm|msg)") { c ->
            val acc = session(c)
            val key = if (c.args[0] == "alarm") "alarm_info" else "msg_info"
            val sent = c.json().getAsJsonObject("device_setup_info")
            val value = sent?.get(key)?.takeIf { it.isJsonObject } ?: throw Fail(400, key)
            acc.getAsJsonObject("device_setup_info").add(key, value)
            // The new estimate alarm's interval and way (alarm_setup) are sent with the alarm switches.
            if (key == "alarm_info") sent["alarm_setup"]?.takeIf { it.isJsonObject }?.let { acc.getAsJsonObject("device_setup_info").add("alarm_setup", it) }
            obj("device_setup_info" to acc["device_setup_info"])
        },
        route("PUT", "password", ::changePassword),
        route("POST", "logout") { c ->
            val acc = session(c)
            sessions.remove(c.header("ZID-KEY"))
            if (acc.str("push_token") == c.field("push_token")) acc.remove("push_token")
            ok()
        },
        route("DELETE", "member") { c ->
            val acc = session(c)
            accounts.remove(acc)
            sessions.values.removeAll { it === acc }
            ok()
        },
    )

    init {
        accounts.forEach(::openChats)
        server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(HOST), port), 0)
        server.httpsConfigurator = HttpsConfigurator(sslContext())
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        var code = 200
        var type = "application/json; charset=utf-8"
        val out: ByteArray = try {
            val path = ex.requestURI.rawPath.trim('/')
            val matches = routes.mapNotNull { r -> r.second.matchEntire(path)?.let { r to it } }
            val (r, m) = matches.find { it.first.first == ex.requestMethod } ?: throw Fail(if (matches.isEmpty()) 404 else 405, "no route")
            when (val result = r.third(Call(ex, m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }))) {
                is ByteArray -> result.also { type = "application/octet-stream" }
                else -> gson.toJson(result).toByteArray()
            }
        } catch (f: Fail) {
            code = f.code
            gson.toJson(f.body ?: obj("message" to f.message)).toByteArray()
        } catch (e: Exception) {
            code = 500
            gson.toJson(obj("message" to e.toString())).toByteArray()
        }
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (out.isEmpty()) -1 else out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    // ---- session and account

    private fun session(c: Call): JsonObject {
        val acc = sessions[c.header("ZID-KEY")] ?: throw Fail(401, "login required")
        if (acc.str("account") != c.header("ZID")) throw Fail(401, "session does not match ZID")
        return acc
    }

    private fun accountInfo(acc: JsonObject) = JsonObject().apply {
        for (k in listOf("subs_type", "account_type", "account", "member_no", "name", "password_ch_date", "partner")) add(k, acc[k])
    }

    private fun login(c: Call): JsonElement {
        val info = c.json()
        val acc = accounts.find { it.str("account") == info.str("account") }
        if (acc == null || acc.str("password") != info.str("password")) throw Fail(401, "아이디 또는 비밀번호가 일치하지 않습니다.")
        val key = UUID.randomUUID().toString()
        sessions[key] = acc
        acc.add("device", gson.toJsonTree(c.query))
        c.query["push_token"]?.takeIf { it.isNotBlank() }?.let { acc.addProperty("push_token", it) }
        return obj("zid" to acc.str("account"), "zid_key" to key, "account_info" to accountInfo(acc))
    }

    private fun authenticate(c: Call): JsonElement {
        val acc = session(c)
        acc.add("device", gson.toJsonTree(form(String(c.body, Charsets.UTF_8))))
        val app = seed.getAsJsonObject("app_update")
        val auth = obj("account_info" to accountInfo(acc), "device_setup_info" to acc["device_setup_info"],
            "app_update" to obj("app_version" to app.str("app_version"), "market_url" to app.str("market_url"), "description" to app.str("description")))
        if (older(c.header("App-Version"), app.str("force_update_below"))) throw Fail(406, "update required", auth)
        return auth
    }

    private fun older(version: String, than: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = than.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) if (a.getOrElse(i) { 0 } != b.getOrElse(i) { 0 }) return a.getOrElse(i) { 0 } < b.getOrElse(i) { 0 }
        return false
    }

    private fun emergencyNotice(): JsonElement {
        val notice = seed.getAsJsonObject("emergency_notice").deepCopy()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val now = System.currentTimeMillis()
        val start = format.parse(notice.str("startDateTime")).time
        val end = format.parse(notice.str("endDateTime")).time
        notice.addProperty("isShow", now in start..end)
        notice.addProperty("isPreShow", now < start && start - now <= 86_400_000L)
        return notice
    }

    private fun changePassword(c: Call): JsonElement {
        val acc = session(c)
        val body = c.json()
        val next = body.str("chg_password")
        return when {
            body.str("password") != acc.str("password") -> obj("result_code" to 1, "result_msg" to "현재 비밀번호가 일치하지 않습니다.")
            !Regex("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*])[A-Za-z\\d!@#$%^&*]{10,16}$").matches(next) ->
                obj("result_code" to 2, "result_msg" to "비밀번호는 영문, 숫자, 특수문자(!@#$%^&*)를 모두 포함해 10~16자로 입력해 주세요.")
            else -> {
                acc.addProperty("password", next)
                acc.addProperty("password_ch_date", System.currentTimeMillis())
                obj("result_code" to 0, "result_msg" to "비밀번호가 변경되었습니다.")
            }
        }
    }

    // ---- estimates: new (accept_step 0), then ongoing, complete (contract_status 8) or stop (stop_code set)

    private fun state(e: JsonObject) = when {
        e.int("accept_step") == 0 -> "new"
        e["contract"]?.takeIf { it.isJsonObject }?.asJsonObject?.int("contract_status") == 8 -> "complete"
        e.int("stop_code") != 0 -> "stop"
        else -> "ongoing"
    }

    private fun estimates(acc: JsonObject, state: String) =
        acc.arr("estimates").objects().filter { state(it) == state }.sortedByDescending { it.long(if (state == "new") "assigned_date" else "accept_date") }

    private fun estimate(acc: JsonObject, no: Int) =
        acc.arr("estimates").objects().find { it.int("estimate_no") == no } ?: throw Fail(404, "no such estimate")

    /** SearchResult: status 0 = all, 1..5 = progress step assign_status 0..4; keyword in writer, phone, address or subject. */
    private fun search(list: List<JsonObject>, search: JsonObject): List<JsonObject> {
        val status = search.int("status")
        val keyword = search.str("keyword").trim()
        return list.filter { e ->
            (status == 0 || e.int("assign_status") == status - 1) &&
                (keyword.isEmpty() || listOf("writer", "phone_no", "address", "address_detail", "subject").any { e.str(it).contains(keyword) })
        }
    }

    private fun page(list: List<JsonObject>, c: Call): JsonArray {
        val size = c.int("size", 20)
        return list.drop(c.int("page") * size).take(size).toJson()
    }

    private fun listPage(list: List<JsonObject>, c: Call) = obj("total_count" to list.size, "list" to page(list, c))

    private fun assigned(acc: JsonObject) = obj(
        "service_start_date" to acc.str("service_start_date"), "service_end_date" to acc.str("service_end_date"),
        "assign_expiration_hour" to acc.int("assign_expiration_hour"), "product_terms_yn" to acc.str("product_terms_yn"),
        "list" to estimates(acc, "new").toJson(), "partnerPlans" to acc.arr("plans")
    )

    private fun accept(acc: JsonObject, no: Int): JsonElement {
        val e = estimate(acc, no)
        // the app reads 410 as "already ongoing or ended" and offers to reload the list
        if (state(e) != "new") throw Fail(410, "the estimate is already ongoing or ended")
        val now = System.currentTimeMillis()
        if (e.long("assigned_date") + acc.int("assign_expiration_hour") * 3_600_000L < now) throw Fail(410, "the estimate has expired")
        e.addProperty("accept_step", 1)
        e.addProperty("accept_date", now)
        e.addProperty("assign_status", 0)
        e.addProperty("stop_code", 0)
        return ok()
    }

    private fun reject(acc: JsonObject, no: Int, rejection: JsonObject): JsonElement {
        val e = estimate(acc, no)
        if (state(e) != "new") throw Fail(410, "the estimate is already ongoing or ended")
        if (rejection.str("deny_reason").isBlank()) throw Fail(400, "deny_reason")
        acc.arr("estimates").remove(e)
        acc.arr("rejections").add(obj("estimate_no" to no, "subscription_no" to e.int("subscription_no"), "deny_reason" to rejection.str("deny_reason"),
            "deny_detailed_reason" to rejection.str("deny_detailed_reason"), "reject_date" to System.currentTimeMillis()))
        return ok()
    }

    private fun exchange(c: Call): JsonElement {
        val acc = session(c)
        val request = c.json()
        val e = estimate(acc, request.int("estimate_no"))
        if (state(e) != "ongoing") throw Fail(409, "the estimate is not ongoing")
        if (e.int("exchange_flag") != 0) throw Fail(409, "exchange already requested")
        if (request.int("stop_code") == 0) throw Fail(400, "stop_code")
        e.addProperty("exchange_flag", 1)
        acc.arr("exchanges").add(obj("estimate_no" to e.int("estimate_no"), "subscription_no" to e.int("subscription_no"),
            "stop_code" to request.int("stop_code"), "request_date" to System.currentTimeMillis()))
        return ok()
    }

    private fun storeFile(name: String, bytes: ByteArray): String {
        files.add(name to bytes)
        return "https://$HOST/files/${files.size}"
    }

    private fun modifyContract(c: Call): JsonElement {
        val acc = session(c)
        val parts = c.parts()
        val change = parts.find { it.first == "contract" }?.let { JsonParser.parseString(String(it.third, Charsets.UTF_8)).asJsonObject }
            ?: throw Fail(400, "contract part")
        val contract = acc.arr("estimates").objects().mapNotNull { it["contract"]?.takeIf { c -> c.isJsonObject }?.asJsonObject }
            .find { it.int("contract_no") == change.int("contract_no") } ?: throw Fail(404, "no such contract")
        for (k in listOf("contract_date", "start_date", "expect_end_date")) contract.addProperty(k, change.long(k))
        val deleted = change.arr("delete_files").map { it.asInt }.toSet()
        val attached = contract.arr("attached_files")
        attached.objects().filter { it.int("file_no") in deleted }.forEach { attached.remove(it) }
        for ((_, name, bytes) in parts.filter { it.second != null }) {
            val url = storeFile(name!!, bytes)
            attached.add(obj("file_no" to files.size, "contract_no" to contract.int("contract_no"), "creater" to acc.int("member_no"),
                "file_type" to "image", "download_url" to url, "thumbnail_url" to url, "file_name_org" to name))
        }
        return ok()
    }

    private fun upload(c: Call): JsonElement {
        session(c)
        val parts = c.parts()
        if (parts.none { it.first == "metadata" }) throw Fail(400, "metadata part")
        return obj("fileList" to parts.filter { it.second != null }.map { (_, name, bytes) ->
            obj("fileType" to "image", "fileNameOrg" to name, "fileSize" to bytes.size, "downloadUrl" to storeFile(name!!, bytes), "originPath" to name)
        }.toJson())
    }

    // ---- products and cost, counted from the stored estimates

    private fun useProduct(c: Call): JsonElement {
        val acc = session(c)
        val all = acc.arr("estimates").objects()
        val contracts = all.mapNotNull { it["contract"]?.takeIf { k -> k.isJsonObject }?.asJsonObject }.filter { it.int("contract_no") > 0 }
        val products = acc.arr("products").objects().map { p ->
            val sub = p.int("subscription_no")
            val mine = all.filter { it.int("subscription_no") == sub }
            val rejected = acc.arr("rejections").objects().count { it.int("subscription_no") == sub }
            val accepted = mine.count { it.int("accept_step") == 1 }
            p.deepCopy().apply {
                addProperty("assign_cnt", mine.size + rejected)
                addProperty("accept_cnt", accepted)
                addProperty("reject_cnt", rejected)
                addProperty("exchange_cnt", acc.arr("exchanges").objects().count { it.int("subscription_no") == sub })
                addProperty("use_cnt", accepted)
                addProperty("remain_cnt", maxOf(0, p.int("total_cnt") - accepted))
            }
        }
        return obj("partner_name" to acc["partner"].asJsonObject.str("partner_name"), "product_name" to products.firstOrNull()?.str("plan_name"),
            "total_contracts" to contracts.size, "total_sales" to contracts.sumOf { it.long("contract_price") },
            "assign_list" to page(all.sortedByDescending { it.long("assigned_date") }, c), "partner_plan" to products.toJson())
    }

    /**
     * Puts the account's chat channels on the chat server (the stand-in, chat.sdk.ChatServer), as the backend
     * does on Sendbird: the partner and the customer as members, the channel's JSON as its data and its last
     * message from the customer, read by the partner unless the seed counts it unread.
     */
    private fun openChats(acc: JsonObject) {
        val partner = acc["partner"]?.asJsonObject ?: return
        ChatServer.upsertUser(partner.str("sendbird_user_id"), partner.str("partner_name"))
        for (ch in acc.arr("channels").objects()) {
            val customer = ch["userInfo"].asJsonObject
            val at = ch.long("lastMessageCreateAt")
            ChatServer.upsertUser(customer.str("userId"), customer.str("name"))
            ChatServer.createGroupChannel(ch.str("channelUrl"), ch.str("channelName"), ch.toString(),
                listOf(partner.str("sendbird_user_id"), customer.str("userId")),
                runCatching { SimpleDateFormat("yyyy-MM-dd").parse(ch.str("createDate"))!!.time }.getOrDefault(at))
            ChatServer.sendMessage(ch.str("channelUrl"), customer.str("userId"), ch.str("lastMessage"), createdAt = at)
            if (ch.int("unreadCount") == 0) ChatServer.markAsRead(ch.str("channelUrl"), partner.str("sendbird_user_id"), at)
        }
    }

    private fun cost(acc: JsonObject): JsonElement {
        val contracts = acc.arr("estimates").objects().mapNotNull { it["contract"]?.takeIf { k -> k.isJsonObject }?.asJsonObject }
        val unpaid = acc.arr("unpaid").map { no -> contracts.find { it.int("contract_no") == no.asInt } ?: throw Fail(500, "unpaid contract $no missing") }
            .map { obj("contracter" to it.str("contracter"), "contract_no" to it.int("contract_no"), "contract_date" to it.long("contract_date"),
                "expiration_date" to it.long("expiration_date"), "amount_sum" to it.int("amount_sum")) }
        val plans = acc.arr("plans").objects()
        return obj("month_yymm" to SimpleDateFormat("yyyyMM").format(Date()), "month_fee" to plans.filter { it.int("plan_status") == 1 }.sumOf { it.int("plan_fee") },
            "plan_list" to acc.arr("plans"), "unpaid_count" to unpaid.size, "unpaid_sum" to unpaid.sumOf { it.int("amount_sum") },
            "unpaid_list" to unpaid.toJson(), "commission_info" to acc.str("commission_info"), "commission_note" to acc.str("commission_note"))
    }

    companion object {
        const val HOST = "www.service.example"

        /** Starts the stand-in on the address the hosts file gives its name (port 443 unless given), data from the seed file. */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File = File("stubs/partnerapi/seed.json"), port: Int = 443) = PartnerApiServer(seedFile, port)

        /** The server key, kept in the trust store the JVM names, so that the app's TLS trusts it. */
        private fun sslContext(): SSLContext {
            val store = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/partner-api.p12")
            val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit").toCharArray()
            if (!store.exists()) {
                store.absoluteFile.parentFile.mkdirs()
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val done = ProcessBuilder(keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12", "-storepass", String(password),
                    "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=$HOST", "-ext", "SAN=dns:$HOST")
                    .redirectErrorStream(true).start().waitFor()
                check(done == 0) { "keytool could not create $store" }
            }
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
            check(keys.isKeyEntry(HOST)) { "$store holds no key for $HOST" }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
            // The provider first in line at start (the JDK's, or Conscrypt once Robolectric has put it first). An engine made
            // now settles the JDK's TLS tables before Conscrypt may come first, which they cannot be set up under.
            return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }.also { it.createSSLEngine() }
        }

        private fun route(method: String, path: String, handler: (Call) -> Any) = Triple(method, Regex(path), handler)

        private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        private fun ok() = JsonObject()

        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            for ((k, v) in pairs) when (v) {
                null -> add(k, null)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }

        private fun JsonElement?.value() = this?.takeUnless { it.isJsonNull }
        private fun JsonObject.str(k: String) = get(k).value()?.asString ?: ""
        private fun JsonObject.int(k: String) = get(k).value()?.asInt ?: 0
        private fun JsonObject.long(k: String) = get(k).value()?.asLong ?: 0L
        private fun JsonObject.arr(k: String): JsonArray = get(k).value()?.asJsonArray ?: JsonArray().also { add(k, it) }
        private fun JsonArray.objects() = map { it.asJsonObject }
        private fun List<JsonElement>.toJson() = JsonArray().also { a -> forEach { a.add(it) } }
    }
}
