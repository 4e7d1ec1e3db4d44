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
import java.net.URLEncoder
import java.security.KeyStore
import java.security.cert.X509Certificate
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
            // Each part's headers are read only for name and filename, so a part's own
            // Content-Type (or Content-Transfer-Encoding) is ignored, though multipart/form-data
            // lets a client send them; text before the first delimiter and the closing delimiter's
            // part are dropped.
            return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
                // the part's headers are UTF-8 (a file name in Korean), its content bytes as they are
                val head = String(part.substringBefore("\r\n\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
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
        // all stored promotions with their dates and types: the app keeps the running ones and the permanent ones (type 0)
        route("GET", "promotions") { c ->
            val acc = session(c)
            val all = seed.arr("promotions").objects()
            obj("totalCount" to all.size, "partnerManager" to acc.str("partner_manager"),
                "partnerManagerPhoneNo" to acc.str("partner_manager_phone_no"), "list" to all.toJson())
        },
        route("GET", "products/use", ::useProduct),
        route("GET", "chat/channels/([^/]+)") { c ->
            val acc = session(c)
            acc.arr("channels").objects().find { it.str("channelUrl") == c.args[0] || it.str("id") == c.args[0] }?.let { chatState(acc, it) }
                ?: throw Fail(404, "no such channel")
        },
        route("GET", "chat/channels") { c ->
            val acc = session(c)
            if (c.int("partner_id") != acc["partner"].asJsonObject.int("partner_id")) throw Fail(403, "not this partner's channels")
            val all = acc.arr("channels").objects().map { chatState(acc, it) }.sortedByDescending { it.long("lastMessageCreateAt") }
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
        route("GET", "files/(\\d+)/[^/]*") { c -> files.getOrNull(c.arg - 1)?.second ?: throw Fail(404, "no such file") },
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
    ) + legacyRoutes()

    init {
        accounts.forEach(::openChats)
        server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(HOST), port), 0)
        server.httpsConfigurator = HttpsConfigurator(sslContext())
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** A copy of what the server keeps for the account [account] (null when there is none), for a test's checks. */
    @Synchronized
    fun account(account: String): JsonObject? = accounts.find { it.str("account") == account }?.deepCopy()

    private fun handle(ex: HttpExchange) {
        var code = 200
        var type = "application/json; charset=utf-8"
        val out: ByteArray = try {
            val path = ex.requestURI.rawPath.trim('/')
            val matches = routes.mapNotNull { r -> r.second.matchEntire(path)?.let { r to it } }
            // A path that matches only under another method gets 405 with a JSON message alone; no
            // Allow header goes with it, though HTTP has a server list the allowed methods there.
            val (r, m) = matches.find { it.first.first == ex.requestMethod } ?: throw Fail(if (matches.isEmpty()) 404 else 405, "no route")
            when (val result = r.third(Call(ex, m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }))) {
                is ByteArray -> result.also { type = "application/octet-stream" }
                Unit -> ByteArray(0).also { code = 204 }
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
        // A 401 from here, or from a failed login, carries no WWW-Authenticate header, though HTTP
        // has a server send one with that status.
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
        // the name ends the address, as a file server's does: the app tells a video from its extension
        return "https://$HOST/files/${files.size}/" + URLEncoder.encode(name, "UTF-8")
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
        val metadata = parts.find { it.first == "metadata" } ?: throw Fail(400, "metadata part")
        // each file keeps the type its metadata gives it (00 photo, 01 file, 02 video)
        val types = JsonParser.parseString(String(metadata.third, Charsets.UTF_8)).asJsonObject.arr("fileInfoList").objects()
            .associate { it.str("fileName") to it.str("fileType") }
        return obj("fileList" to parts.filter { it.second != null }.map { (_, name, bytes) ->
            obj("fileType" to (types[name] ?: "01"), "fileNameOrg" to name, "fileSize" to bytes.size, "downloadUrl" to storeFile(name!!, bytes), "originPath" to name)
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
     * does on Sendbird: the partner and the customer as members, the channel's JSON as its data, its earlier
     * messages (seed "messages", from the partner or the customer) and its last message from the customer; the
     * partner has read all but the seed's unreadCount last messages.
     */
    private fun openChats(acc: JsonObject) {
        val partner = acc["partner"]?.asJsonObject ?: return
        val partnerId = partner.str("sendbird_user_id")
        ChatServer.upsertUser(partnerId, partner.str("partner_name"))
        for (ch in acc.arr("channels").objects()) {
            val customer = ch["userInfo"].asJsonObject
            val url = ch.str("channelUrl")
            val at = ch.long("lastMessageCreateAt")
            ChatServer.upsertUser(customer.str("userId"), customer.str("name"))
            ChatServer.createGroupChannel(url, ch.str("channelName"), ch.toString(), listOf(partnerId, customer.str("userId")),
                runCatching { SimpleDateFormat("yyyy-MM-dd").parse(ch.str("createDate"))!!.time }.getOrDefault(at))
            for (m in ch.arr("messages").objects()) {
                ChatServer.sendMessage(url, if (m.str("from") == "partner") partnerId else customer.str("userId"), m.str("text"), createdAt = m.long("at"))
            }
            ChatServer.sendMessage(url, customer.str("userId"), ch.str("lastMessage"), createdAt = at)
            ChatServer.messages(url, partnerId).dropLast(ch.int("unreadCount")).lastOrNull()?.let { ChatServer.markAsRead(url, partnerId, it.createdAt) }
        }
    }

    /** A channel of the list as the partner sees it on the chat server: its last message and the partner's unread count. */
    private fun chatState(acc: JsonObject, ch: JsonObject): JsonObject {
        val state = ChatServer.channel(ch.str("channelUrl"), acc["partner"].asJsonObject.str("sendbird_user_id"))
        return ch.deepCopy().apply {
            remove("messages")
            addProperty("lastMessage", state.lastMessage?.run { message.ifEmpty { fileName } } ?: "")
            addProperty("lastMessageCreateAt", state.lastMessage?.createdAt ?: 0L)
            addProperty("unreadCount", state.unreadCount)
        }
    }

    private fun cost(acc: JsonObject): JsonElement {
        val contracts = acc.arr("estimates").objects().mapNotNull { it["contract"]?.takeIf { k -> k.isJsonObject }?.asJsonObject }
        val unpaid = acc.arr("unpaid").map { no -> contracts.find { it.int("contract_no") == no.asInt } ?: throw Fail(500, "unpaid contract $no missing") }
            .map { obj("contracter" to it.str("contracter"), "contract_no" to it.int("contract_no"), "contract_date" to it.long("contract_date"),
                "expiration_date" to it.long("expiration_date"), "amount_sum" to it.int("amount_sum")) }
        val plans = acc.arr("plans").objects()
        // the month's fee is billed over all the account's plans of the month, ended or paused ones (plan_status other than 1) too
        return obj("month_yymm" to SimpleDateFormat("yyyyMM").format(Date()), "month_fee" to plans.sumOf { it.int("plan_fee") },
            "plan_list" to acc.arr("plans"), "unpaid_count" to unpaid.size, "unpaid_sum" to unpaid.sumOf { it.int("amount_sum") },
            "unpaid_list" to unpaid.toJson(), "commission_info" to acc.str("commission_info"), "commission_note" to acc.str("commission_note"))
    }

    // ---- legacy partner/... endpoints, reached by the request classes in partner/api (kr.co.rendania.zdhttp) at
    // https://www.partners-host.example:443/partner/...: the same account data, the legacy JSON field names
    // (JSEstimateV3, JSContract, ConstructFileRes, JSAgreeListRes, JSIssue). Request JSON comes as the body or as the
    // multipart part without a name, after the file parts.

    private fun legacyRoutes(): List<Triple<String, Regex, (Call) -> Any>> = listOf(
        route("GET", "partner/serviceinfo") { _ -> seed["service_info"] },
        route("GET", "partner/assign/detail/(\\d+)") { c ->
            session(c).arr("estimates").objects().find { it.int("estimate_no") == c.arg && state(it) != "new" }
                ?: throw Fail(410, "no longer assigned")
        },
        route("POST", "partner/assign/counsel", ::counsel),
        route("POST", "partner/assign/counsel/(\\d+)/(\\d+)") { c ->
            val e = estimate(session(c), c.arg)
            // the counsel step is done: the estimate moves on to the step named
            if (e.int("stop_code") != 0 || c.args[1].toInt() != e.int("assign_status") + 1) throw Fail(409, "not at the step before")
            e.addProperty("assign_status", c.args[1].toInt()); ok()
        },
        route("POST", "partner/assign/restore/(\\d+)") { c ->
            val e = estimate(session(c), c.arg)
            if (e.int("cancel_flag") != 0) throw Fail(412, "the customer cancelled the estimate")
            if (e.int("stop_code") == 0) throw Fail(409, "the estimate is not stopped")
            e.addProperty("stop_code", 0); e.remove("stop_reason"); ok()
        },
        route("POST", "partner/contract/(start|stop)/(\\d+)/(\\d+)") { c ->
            val contract = contract(session(c), c.args[1].toInt())
            val at = c.args[2].toLong()
            if (at <= 0) throw Fail(400, "action time")
            if (c.args[0] == "start") {
                if (contract.int("contract_status") >= 4) throw Fail(409, "works already started")
                contract.addProperty("start_date", at); contract.addProperty("contract_status", 4)
            } else {
                if (contract.int("contract_status") != 4) throw Fail(409, "works not started")
                // the works are done: the warranty runs a year from the last day
                contract.addProperty("end_date", at); contract.addProperty("contract_status", 8)
                contract.addProperty("warranty_date", at + 365 * 86_400_000L)
            }
            ok()
        },
        route("POST", "partner/contract/modify") { c ->
            val acc = session(c)
            val change = legacyJson(c)
            val contract = contract(acc, change.int("contract_no"))
            for (k in listOf("contract_date", "start_date", "expect_end_date")) if (change.long(k) > 0) contract.addProperty(k, change.long(k))
            val deleted = change.arr("delete_files").map { it.asInt }.toSet()
            val attached = contract.arr("attached_files")
            attached.objects().filter { it.int("file_no") in deleted }.forEach { attached.remove(it) }
            for ((_, name, bytes) in c.parts().filter { it.first == "attached_file" }) attached.add(legacyFile(acc, contract, name!!, bytes))
            ok()
        },
        route("GET", "partner/contract/(\\d+)/share/(\\d+)/(\\d+)") { c ->
            val contract = contract(session(c), c.arg)
            val size = c.args[2].toInt().coerceAtLeast(1)
            val categories = contract.arr("site_categories").objects().sortedWith(compareByDescending<JsonObject> { it.long("work_date") }.thenBy { it.str("category_code") })
            val page = categories.drop(c.args[1].toInt() * size).take(size)
            if (page.isEmpty()) return@route Unit
            obj("total_count" to categories.sumOf { it.arr("site_files").size() }, "site_work_dates" to page.groupBy { it.long("work_date") }
                .map { (date, list) -> obj("work_date" to date, "site_categories" to list.toJson()) }.toJson())
        },
        route("POST", "partner/contract/(\\d+)/share/(create|update)", ::share),
        route("GET", "partner/contract/history/(\\d+)") { c ->
            val acc = session(c)
            val contract = contract(acc, c.arg)
            val e = acc.arr("estimates").objects().first { it["contract"] === contract }
            obj("contract_no" to c.arg, "agreement_status" to contract.int("agreement_status"), "category_code1" to e.str("category_code1"),
                "category_code2" to e.str("category_code2"), "customer" to e.str("writer"), "partner_name" to acc["partner"].asJsonObject.str("partner_name"),
                "history" to contract.arr("history"))
        },
        route("POST", "partner/contract/history/(\\d+)") { c ->
            val acc = session(c)
            val contract = contract(acc, c.arg)
            val (text, images) = textAndImages(c)
            if (text.isBlank()) throw Fail(400, "message")
            // the partner's change request waits for the customer's agreement
            contract.arr("history").add(obj("type" to 1, "writer" to acc["partner"].asJsonObject.str("partner_name"), "contents" to text,
                "create_date" to System.currentTimeMillis(), "images" to images))
            contract.addProperty("agreement_status", 1); ok()
        },
        route("GET", "partner/inquiry/(\\d+)/(\\d+)/(\\d+)") { c ->
            // estimate no, page, page size: the partner's issues on the estimate, newest first
            val issues = estimate(session(c), c.arg).arr("issues").objects().sortedByDescending { it.long("create_date") }
            val size = c.args[2].toInt().coerceAtLeast(1)
            issues.drop(c.args[1].toInt() * size).take(size).toJson()
        },
        route("POST", "partner/inquiry/(\\d+)") { c ->
            val e = estimate(session(c), c.arg)
            val (text, images) = textAndImages(c)
            if (text.isBlank() && images.size() == 0) throw Fail(400, "contents")
            // a new issue waits for the service's reply, which sets update_date and reply
            e.arr("issues").add(obj("contents" to text, "create_date" to System.currentTimeMillis(), "images" to images)); ok()
        },
    )

    private fun contract(acc: JsonObject, no: Int) = acc.arr("estimates").objects().mapNotNull { it["contract"]?.takeIf { k -> k.isJsonObject }?.asJsonObject }
        .find { it.int("contract_no") == no } ?: throw Fail(404, "no such contract")

    private fun legacyJson(c: Call): JsonObject = if (!c.header("Content-Type").startsWith("multipart/")) c.json() else
        c.parts().find { it.second == null && it.first.isEmpty() }?.let { JsonParser.parseString(String(it.third, Charsets.UTF_8)).asJsonObject }
            ?: throw Fail(400, "JSON part")

    private fun legacyFile(acc: JsonObject, contract: JsonObject, name: String, bytes: ByteArray): JsonObject {
        val url = storeFile(name, bytes)
        return obj("file_no" to files.size, "contract_no" to contract.int("contract_no"), "creater" to acc.int("member_no"),
            "file_type" to "image", "download_url" to url, "thumbnail_url" to url, "file_name_org" to name)
    }

    /** The text part and the image/thumbnail pairs (JSImage) of an issue or an agreement request. */
    private fun textAndImages(c: Call): Pair<String, JsonArray> {
        val parts = c.parts()
        val images = parts.filter { it.first == "image" }.map { storeFile(it.second!!, it.third) }
        val thumbnails = parts.filter { it.first == "thumbnail" }.map { storeFile(it.second!!, it.third) }
        if (images.size != thumbnails.size) throw Fail(400, "an image without its thumbnail")
        val text = parts.find { it.second == null && it.first.isEmpty() }?.let { String(it.third, Charsets.UTF_8) } ?: ""
        return text to images.zip(thumbnails).map { (i, t) -> obj("image" to i, "thumbnail" to t) }.toJson()
    }

    /**
     * A counsel step's result (JSCounselReq): a stop code stops the estimate; else the step's answers are kept and the
     * estimate moves to the next step (step 0 moves on with partner/assign/counsel/{no}/1); the contract step makes the
     * contract. Files sent with it are kept with the estimate (the contract's, at the contract step).
     */
    private fun counsel(c: Call): JsonElement {
        val acc = session(c)
        val req = legacyJson(c)
        val e = estimate(acc, req.int("estimate_no"))
        if (e.int("cancel_flag") != 0 || e.int("stop_code") != 0) throw Fail(409, "the estimate is cancelled or stopped")
        val status = req.int("status")
        if (status != e.int("assign_status") || status > 3) throw Fail(410, "this step is already registered")
        if (req.int("stop_code") > 0) {
            e.addProperty("stop_code", req.int("stop_code"))
            e.addProperty("stop_reason", req.str("stop_reason").ifEmpty { "" + req.int("stop_code") })
            return ok()
        }
        val now = System.currentTimeMillis()
        val files = if (c.header("Content-Type").startsWith("multipart/")) c.parts().filter { it.first == "attached_file" } else emptyList()
        when (status) {
            0 -> { e.addProperty("counsel_type", req.int("counsel_type")); e.addProperty("schd_visit_date", req.long("visit_date"))
                if (req.str("budget").isNotEmpty()) e.addProperty("budget", req.str("budget")) }
            1 -> { if (req.long("visit_date") <= 0) throw Fail(400, "visit_date")
                e.addProperty("visit_date", req.long("visit_date")); e.addProperty("assign_status", 2) }
            2 -> { e.addProperty("estimate_price", req.int("estimate_price")); e.addProperty("feedback_date", req.long("feedback_date"))
                e.addProperty("publish_date", now); e.addProperty("assign_status", 3) }
            3 -> {
                if (req.int("contract_price") <= 0) throw Fail(400, "contract_price")
                val rate = acc.arr("plans").objects().find { it.int("subscription_no") == e.int("subscription_no") }?.get("commission_rate")?.asFloat ?: 0f
                val no = acc.arr("estimates").objects().mapNotNull { it["contract"]?.takeIf { k -> k.isJsonObject }?.asJsonObject?.int("contract_no") }.maxOrNull()?.plus(1) ?: 9001
                val contract = obj("contract_no" to no, "contract_status" to 3, "contract_price" to req.int("contract_price"),
                    "partner_id" to acc["partner"].asJsonObject.int("partner_id"), "member_no" to acc.int("member_no"),
                    "amount_sum" to (req.int("contract_price") * rate / 100).toInt(), "commission_rate" to rate, "contract_name" to e.str("subject"),
                    "contracter" to e.str("writer"), "contract_date" to req.long("contract_date"), "start_date" to req.long("start_date"),
                    "expect_end_date" to req.long("end_date"), "attached_files" to JsonArray())
                e.add("contract", contract)
                e.addProperty("assign_status", 4)
                for ((_, name, bytes) in files) contract.arr("attached_files").add(legacyFile(acc, contract, name!!, bytes))
                return ok()
            }
        }
        for ((_, name, bytes) in files) e.arr("counsel_files").add(obj("step" to status, "file_name_org" to name, "download_url" to storeFile(name!!, bytes)))
        return ok()
    }

    /**
     * Construction files of a contract, one category on one work day (ConstructFileReq): create adds the day's
     * category (refused without files), update replaces it, keeping its files but update_files/delete_files; type 02
     * sends a video with its thumbnail (contents_file, thumbnail_file), other files come as attached_file.
     */
    private fun share(c: Call): JsonElement {
        val acc = session(c)
        val req = legacyJson(c)
        if (req.int("contract_no") != c.arg) throw Fail(400, "contract_no")
        val contract = contract(acc, c.arg)
        val categories = contract.arr("site_categories")
        val same = categories.objects().find { it.long("work_date") == req.long("work_date") && it.str("category_code") == req.str("category_code") }
        if (c.args[1] == "create" && same != null) throw Fail(409, "that day's category is there already")
        if (c.args[1] == "update" && same == null) throw Fail(404, "no such category on that day")
        val now = System.currentTimeMillis()
        val category = same ?: obj("contract_no" to c.arg, "category_code" to req.str("category_code"), "category_name" to req.str("category_name"),
            "work_date" to req.long("work_date"), "create_date" to now, "site_files" to JsonArray()).also { categories.add(it) }
        val siteFiles = category.arr("site_files")
        val dropped = (req.arr("delete_files") + req.arr("update_files")).map { it.asInt }.toSet()
        siteFiles.objects().filter { it.int("file_no") in dropped }.forEach { siteFiles.remove(it) }
        val parts = c.parts()
        val thumbnails = parts.filter { it.first == "thumbnail_file" }.iterator()
        for ((name, file, bytes) in parts.filter { it.first == "contents_file" || it.first == "attached_file" }) {
            val url = storeFile(file!!, bytes)
            val video = name == "contents_file"
            siteFiles.add(obj("file_no" to files.size, "file_type" to if (video) "02" else "01", "file_name_org" to file, "download_url" to url,
                "thumbnail_url" to if (video && thumbnails.hasNext()) thumbnails.next().let { storeFile(it.second!!, it.third) } else url,
                "category_name" to category.str("category_name"), "work_date" to category.long("work_date"), "create_date" to now, "update_date" to now))
        }
        category.addProperty("file_count", siteFiles.size())
        if (siteFiles.size() == 0) categories.remove(category)
        // a new day's category is a record of files: one without any is refused
        if (siteFiles.size() == 0 && same == null) throw Fail(400, "no files")
        return ok()
    }

    companion object {
        const val HOST = "www.service.example"
        const val LEGACY_HOST = "www.partners-host.example"

        /** Starts the stand-in on the address the hosts file gives its name (port 443 unless given), data from the seed file. */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File = File("stubs/partnerapi/seed.json"), port: Int = 443) = PartnerApiServer(seedFile, port)

        /** The server key, kept in the trust store the JVM names, so that the app's TLS trusts it. */
        private fun sslContext(): SSLContext {
            val store = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/partner-api.p12")
            val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit").toCharArray()
            // the key also names the legacy host (partner/api requests); a store made before that is made again
            if (store.exists() && KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
                    .let { (it.getCertificate(HOST) as? X509Certificate)?.subjectAlternativeNames?.none { n -> n[1] == LEGACY_HOST } != false }) store.delete()
            if (!store.exists()) {
                store.absoluteFile.parentFile.mkdirs()
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val done = ProcessBuilder(keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12", "-storepass", String(password),
                    "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=$HOST", "-ext", "SAN=dns:$HOST,dns:$LEGACY_HOST")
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
