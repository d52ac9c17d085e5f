/*
 * Checks the app's network services, config reader and AES helper under Robolectric against a
 * BackendServer on a free port. AppConstant's three host fields are global, so the tests point
 * them in turn at the server or at an address whose requests are expected to fail. Each request
 * type then shows which field it reads. Other tests check how a reply is turned into a value or an
 * error, which keys JsonReaderUtils reads from the cached app_config.json, and how AESUtil
 * decrypts a string encrypted here with the JDK cipher.
 */
package com.mobile.ftfx_xatrjych

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl
import com.mobile.ftfx_xatrjych.utils.AESUtil
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {
    /**
     * Port 0 lets the system pick a free port. JUnit 4 builds a new instance for each test method,
     * so each test gets its own server, which stop() closes.
     */
    private val server = BackendServer.start(0)
    /**
     * Every request sent here is expected to fail, which is how eachUrlTypeReachesItsOwnHost tells
     * the three hosts apart.
     */
    private val down = "http://127.0.0.1:1"

    @After
    fun stop() = server.stop()

    /**
     * Gson turns the pairs into a JSON object, so body() with no pairs sends {}. This
     * RequestBody.create overload takes the media type first.
     */
    private fun body(vararg pairs: Pair<String, Any>) =
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mapOf(*pairs)))

    /**
     * Sets all three global host fields together, so no value from an earlier step carries over
     * into the next.
     */
    private fun hosts(config: String, server: String, cmsSdk: String) {
        AppConstant.configAddress = config; AppConstant.serverAdress = server; AppConstant.cmssdkAddress = cmsSdk
    }

    @Test
    fun eachUrlTypeReachesItsOwnHost() {
        // The same service instances are reused after every hosts() call below. The assertions
        // therefore only hold if the host is read on each request, not when the service is built.
        val splash = SplashServiceImpl().apply { repository = Repository() }
        val video = VideoServiceImpl().apply { repository = Repository() }
        // A lambda, so that it can run both bare and inside runCatching. It succeeds only in the
        // step where cmssdkAddress is the live host.
        val detail = { video.getVideoDetail(body("id" to 1)).blockingFirst() }
        // Step 1: only configAddress is live, so the app config request succeeds while the video
        // list and the detail fail.
        hosts(server.baseUrl(), down, down)
        assertTrue(splash.getAppConfig().blockingFirst().isPresent)
        assertTrue(runCatching { video.getVideoGjs().blockingFirst() }.isFailure)
        assertTrue(runCatching(detail).isFailure)
        // Step 2: only serverAdress is live, so the video list returns entries while the config
        // and detail requests fail.
        hosts(down, server.baseUrl(), down)
        assertTrue(runCatching { splash.getAppConfig().blockingFirst() }.isFailure)
        assertTrue(video.getVideoGjs().blockingFirst().get().isNotEmpty())
        assertTrue(runCatching(detail).isFailure)
        // Step 3: only cmssdkAddress is live, and the detail for id 1 comes back with id 1.
        hosts(down, down, server.baseUrl())
        assertEquals(1, detail().get().id.toInt())
    }

    @Test
    fun convertPassesAGoodStatusAndFailsOnARefusedOne() {
        // All hosts are live, so any failure below comes from how the reply is handled, not from
        // an unreachable host.
        hosts(server.baseUrl(), server.baseUrl(), server.baseUrl())
        val splash = SplashServiceImpl().apply { repository = Repository() }
        val user = UserServiceImpl().apply { repository = Repository() }
        assertFalse(splash.preregister(body()).blockingFirst().get().token.isNullOrEmpty())
        // getUserInfo reaches the server, yet its stream is expected to end in an error instead of
        // emitting a value.
        val refused = runCatching { user.getUserInfo().blockingFirst() }
        assertTrue(refused.isFailure)
    }

    @Test
    fun appConfigKeysReadThroughJsonReaderUtils() {
        val app = RuntimeEnvironment.getApplication()
        // Copies the packaged config into the cache file that initData loads, as StartTest's
        // config() does. The directory string is joined without a separator, so it must already
        // end with one.
        File(FileUtils2.getCacheDirectory(app, null) + "app_config.json").writeText(FileUtils2.getJson(app, "app_config.json"))
        JsonReaderUtils.initData()
        val reader = JsonReaderUtils.getInstance()
        assertTrue(JSONObject(reader.stringForKey("buildcfg")).getInt("version_code") > 0)
        // platurls is stored as bracketed text with unquoted URLs, not a JSON array; its first
        // entry is on the loopback address.
        assertTrue(reader.stringForKey("platurls").startsWith("[http://127.0.0.1"))
        assertTrue(reader.stringForKey("websiteurl").startsWith("http://127.0.0.1"))
        val channels = JSONArray(reader.stringForKey("channels")).toString()
        // Each channel must appear quoted in the array text. The channel name is the assertion
        // message, so a failure names the missing one.
        listOf("WELCOME", "CP", "QPSP", "BANNER_2", "JLSP", "DSP").forEach { assertTrue(it, channels.contains("\"$it\"")) }
        assertFalse(reader.boolForKey("offline"))
        // mapForKey turns nested JSON into maps and lists, which is why navs can be cast to List.
        assertTrue((reader.mapForKey("videocfg")["navs"] as List<*>).isNotEmpty())
    }

    @Test
    fun aesGivesPlainTextForItsCipherAndBlankForPlainText() {
        // Both strings are 16 ASCII bytes, the key and block size that AES-128 in CBC mode needs.
        val key = "0123456789abcdef"; val iv = "fedcba9876543210"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        // Base64 with NO_WRAP and no line breaks, the form that decrypt is given below.
        val sealed = Base64.encodeToString(cipher.doFinal("http://h/v.m3u8".toByteArray()), Base64.NO_WRAP)
        assertEquals("http://h/v.m3u8", AESUtil.getInstance().decrypt(sealed, "utf-8", key, iv))
        // Input that is not Base64 ciphertext makes decrypt return an empty string; the assertion
        // would not be reached if it threw.
        assertEquals("", AESUtil.getInstance().decrypt("http://h/v.m3u8", "utf-8", key, iv))
    }
}
