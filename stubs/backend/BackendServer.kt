// Stand-in for the app's backend (the server behind Api.BASE_URL): a small working replacement on
// the JDK's HTTP server, for the endpoints the app calls. It keeps real state in memory: users by
// third-party account, verification codes, device records and the firmware lists it is given.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class BackendServer(port: Int = 0) {
    /** What a signed-in user is, as the app's AppUser reads it. */
    data class User(val identity: String, val projectId: Int, val nickname: String, val unit: Int = 0)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()

    /** Users by "platform:openId". */
    val users = ConcurrentHashMap<String, User>()
    /** Last code sent to each address. */
    val verificationCodes = ConcurrentHashMap<String, String>()
    /** Device records by user identity: the fields of the last update. */
    val devices = ConcurrentHashMap<String, Map<String, String>>()
    /** Firmware lists by BLE name, as JSON, given by whoever runs the server. */
    val firmwareLists = ConcurrentHashMap<String, String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        route("/verification_code/request") { form ->
            val email = form["email"].orEmpty()
            if (email.isBlank()) fail("email required")
            else {
                verificationCodes[email] = Random.nextInt(100000, 1000000).toString()
                ok("\"\"")
            }
        }
        route("/appuser/signin_third_party") { form ->
            val platform = form["platform"].orEmpty()
            val openId = form["openId"].orEmpty()
            if (platform.isBlank() || openId.isBlank()) fail("platform and openId required")
            else {
                val user = users.getOrPut("$platform:$openId") {
                    User(UUID.randomUUID().toString(), form["projectId"]?.toIntOrNull() ?: 0, "user${users.size + 1}")
                }
                ok(gson.toJson(user))
            }
        }
        route("/ble_device/update") { form ->
            val identity = form["identity"].orEmpty()
            if (users.values.none { it.identity == identity }) fail("unknown identity")
            else {
                devices[identity] = form - "identity"
                ok("\"\"")
            }
        }
        route("/ble_firmware/list_no_verify") { form ->
            firmwareLists[form["bleName"].orEmpty()]?.let { ok(it) } ?: fail("no firmware")
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun ok(dataJson: String) = 200 to """{"code":200,"message":"OK","data":$dataJson}"""

    /** A refused request is an HTTP error too, with the reason in the body. */
    private fun fail(message: String) = 400 to """{"code":400,"message":${gson.toJson(message)},"data":null}"""

    private fun route(path: String, handle: (Map<String, String>) -> Pair<Int, String>) {
        server.createContext(path) { exchange: HttpExchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = body.split('&').filter { it.contains('=') }.associate {
                val (key, value) = it.split('=', limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val (status, json) = handle(form)
            val answer = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
    }
}
