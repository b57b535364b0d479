/* Stand-in for the HTTP request and its builder; hands on to okhttp's Request. */
package hc;

import okhttp3.Request;

public final class z_2 {
    final Request request;

    private z_2(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 h(String url) {
            builder.url(url);
            return this;
        }

        public a_2 b() {
            builder.get();
            return this;
        }

        public z_2 a() {
            return new z_2(builder.build());
        }
    }
}
