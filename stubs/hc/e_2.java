/* Stand-in for the HTTP call; hands on to okhttp's Call. */
package hc;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class e_2 {
    private final Call call;

    e_2(Call call) {
        this.call = call;
    }

    /** Enqueues the call; the callback hears of the response or the failure. */
    public void o(f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                callback.a(e_2.this, new b0_2(response));
            }

            @Override
            public void onFailure(Call c, IOException e) {
                callback.b(e_2.this, e);
            }
        });
    }
}
