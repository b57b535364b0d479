/* Stand-in for the HTTP response and its body; hands on to okhttp's Response. */
package hc;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class b0_2 {
    private final Response response;

    b0_2(Response response) {
        this.response = response;
    }

    /** The body, or null when there is none. */
    public Body a() {
        ResponseBody body = response.body();
        return body == null ? null : new Body(body);
    }

    public static final class Body implements Closeable {
        private final ResponseBody body;

        private Body(ResponseBody body) {
            this.body = body;
        }

        public byte[] a() throws IOException {
            return body.bytes();
        }

        @Override
        public void close() {
            body.close();
        }
    }
}
