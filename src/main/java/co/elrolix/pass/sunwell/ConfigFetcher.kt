package co.elrolix.pass.sunwell

import hc.b0_2
import hc.e_2
import hc.f_2
import hc.x_2
import hc.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.nio.charset.Charset

object ConfigFetcher {
    // 0 = idle, 2 = request running, any other value = result not yet delivered
    var fetchStatus = 0
    var configJson = ""

    fun fetchConfig() {
        // Set before the request goes out, so fetchApiConfig does not start a second one
        // meanwhile.
        fetchStatus = 2

        val callback = FetchCallback()
        val client = x_2.a_2().a()
        client.D(z_2.a_2().h(System.getProperty("config.url", "https://api.config.example") + "/fetch?swelk=co.elrolix.pass.sunwell&sweli="
            + AndroidSideChannel.androidId + "&swelc=" + AndroidSideChannel.mccCode
            + "&swelv=1.0.6").b().a()).o(callback)
    }

    class FetchCallback() : f_2 {
        override fun a(call: e_2, response: b0_2) {
            // The body is read on the IO dispatcher; the status is applied on the main dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                val res = try {
                    response.a()
                } catch(e: Exception) {
                    b(call, IOException(e))
                    return@launch
                }
                try {
                    res?.use {
                        configJson = it.a().toString(Charset.forName("utf-8"))
                    }
                } catch(e: Exception) {
                    b(call, IOException(e))
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    try {
                        // If the result is delivered, the status goes back to 0. With no listener it
                        // stays 1, keeping configJson for fetchApiConfig to hand over.
                        fetchStatus = if(AndroidSideChannel.channel.sendConfigResult(1, configJson)) {
                            0
                        } else {
                            1
                        }
                    } catch(ignored: Exception) {}
                }
            }
        }

        override fun b(call: e_2, e: IOException) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The failure code -1 is delivered at once, or stored as -1 when no listener
                    // is attached.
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
