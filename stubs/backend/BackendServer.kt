// Stand-in for the app's backend (the server behind Api.BASE_URL): a small working replacement on
// the JDK's HTTP server, for the endpoints the app calls. It keeps real state in memory: users by
// third-party account, verification codes, device records, and the firmware releases (with their
// files) and extra packages it is given per BLE name.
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
    private companion object {
        /** Where firmware files are served, by file name. */
        const val FILES = "/ble_firmware/file/"
    }

    /** What a signed-in user is, as the app's AppUser reads it. */
    data class User(val identity: String, val projectId: Int, val nickname: String, val unit: Int = 0)

    /** A firmware release for a BLE name: flag 1 makes the update required. */
    class Firmware(val version: String, val fileName: String, val bytes: ByteArray, val flag: Int = 0)

    /** A package besides the firmware (type "language", "watch_face" ...). */
    data class ExtraPack(val type: String, val name: String, val version: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()

    /** Users by "platform:openId". */
    val users = ConcurrentHashMap<String, User>()
    /** Last code sent to each address. */
    val verificationCodes = ConcurrentHashMap<String, String>()
    /** Device records by user identity: the fields of the last update. */
    val devices = ConcurrentHashMap<String, Map<String, String>>()
    /** Firmware releases by BLE name, given by whoever runs the server. */
    val firmware = ConcurrentHashMap<String, List<Firmware>>()
    /** Extra packages by BLE name, given by whoever runs the server. */
    val extraPacks = ConcurrentHashMap<String, List<ExtraPack>>()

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
            val bleName = form["bleName"].orEmpty()
            firmware[bleName]?.let { list -> ok(gson.toJson(mapOf("bleName" to bleName, "list" to list.map(::release)))) }
                ?: fail("no firmware")
        }
        // The newest release, when it is newer than the version the watch runs.
        route("/ble_firmware/latest") { form ->
            val newest = firmware[form["bleName"].orEmpty()]?.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
            when {
                newest == null -> fail("no firmware")
                compareVersions(newest.version, form["version"].orEmpty()) <= 0 -> fail("already the latest version")
                else -> ok(gson.toJson(release(newest)))
            }
        }
        route("/ble_extra_pack/list") { form ->
            val bleName = form["bleName"].orEmpty()
            val type = form["type"].orEmpty()
            if (bleName.isBlank()) fail("bleName required")
            else ok(gson.toJson(extraPacks[bleName].orEmpty().filter { type.isEmpty() || it.type == type }))
        }
        server.createContext(FILES) { exchange ->
            val name = exchange.requestURI.path.removePrefix(FILES)
            val bytes = firmware.values.flatten().firstOrNull { it.fileName == name }?.bytes
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (bytes != null) it.write(bytes) }
        }
    }

    /** A release as the app reads it, with the address its file is served at. */
    private fun release(f: Firmware) = mapOf(
        "version" to f.version, "fileName" to f.fileName, "fileUrl" to baseUrl + FILES + f.fileName,
        "fileSize" to f.bytes.size, "flag" to f.flag
    )

    /** Compares the numbers in two versions one by one ("1.10" is newer than "1.9"). */
    private fun compareVersions(a: String, b: String): Int {
        val x = Regex("\\d+").findAll(a).map { it.value.toLong() }.toList()
        val y = Regex("\\d+").findAll(b).map { it.value.toLong() }.toList()
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrNull(i) ?: 0).compareTo(y.getOrNull(i) ?: 0)
            if (c != 0) return c
        }
        return 0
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
