/* Stand-in for the HTTP callback; okhttp's Callback hands on to it. */
package hc;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, b0_2 response);

    void b(e_2 call, IOException e);
}
