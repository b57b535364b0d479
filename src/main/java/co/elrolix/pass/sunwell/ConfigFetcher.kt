/*
 * Requests a JSON config over HTTP and hands it to Dart through AndroidSideChannel, keeping the
 * status and last body in shared fields. fetchConfig marks the request running and enqueues a GET
 * carrying package name, device id, country code and app version. The callback reads the body off
 * the main thread and reports on the main thread; if no listener takes the result, the status
 * stays nonzero so handleConfigFetch can deliver it later.
 */
package co.elrolix.pass.sunwell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

object ConfigFetcher {
    // 0 = idle, 2 = request running, any other value = result not yet delivered
    var fetchStatus = 0
    var configJson = ""

    fun fetchConfig() {
        // Set before enqueueing, so a fetchApiConfig call during the request does not start
        // another.
        fetchStatus = 2

        val callback = FetchCallback()
        val client = OkHttpClient.Builder().build()
        client.newCall(Request.Builder().url(System.getProperty("config.url", "https://api.config.example") + "/fetch?swelk=co.elrolix.pass.sunwell&sweli="
            + AndroidSideChannel.androidId + "&swelc=" + AndroidSideChannel.mccCode
            + "&swelv=1.0.6").get().build()).enqueue(callback)
    }

    class FetchCallback() : Callback {
        override fun onResponse(call: Call, response: Response) {
            // The body is read on the IO dispatcher; the status is applied on the main dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                val res = try {
                    // OkHttp calls onResponse for any HTTP status, so error responses are read and
                    // reported with result 1 like successes.
                    response.body
                } catch(e: Exception) {
                    onFailure(call, IOException(e))
                    return@launch
                }
                try {
                    // use closes the body; a null body leaves the previous configJson in place and
                    // still reports result 1.
                    res?.use {
                        configJson = it.bytes().toString(Charset.forName("utf-8"))
                    }
                } catch(e: Exception) {
                    onFailure(call, IOException(e))
                    return@launch
                }

                // Status writes and event sink calls stay on the main thread, as Flutter channels
                // require and where handleConfigFetch reads the status.
                withContext(Dispatchers.Main) {
                    try {
                        fetchStatus = if(AndroidSideChannel.channel.sendConfigResult(1, configJson)) {
                            0
                        } else {
                            1
                        }
                    } catch(ignored: Exception) {}
                }
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Read errors from onResponse are routed here too, so every failure reports -1
                    // with an empty config.
                    fetchStatus = if (AndroidSideChannel.channel.sendConfigResult(-1, "")) {
                        0
                    } else {
                        -1
                    }
                } catch(ignored: Exception) {}
            }
        }
    }
}
