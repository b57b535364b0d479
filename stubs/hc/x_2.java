/* Stand-in for the HTTP client; hands on to okhttp's OkHttpClient. */
package hc;

import okhttp3.OkHttpClient;

public final class x_2 {
    private final OkHttpClient client;

    private x_2(OkHttpClient client) {
        this.client = client;
    }

    public e_2 D(z_2 request) {
        return new e_2(client.newCall(request.request));
    }

    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public x_2 a() {
            return new x_2(builder.build());
        }
    }
}
