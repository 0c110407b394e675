// Stand-in for a messaging library's remote message.
package r5;

import java.util.Map;

public class y_2 {
    private final String id;
    public final String a;
    public final Map<String, String> c;
    public final long d;

    public y_2(String id, String from, Map<String, String> data, long sentTime) {
        this.id = id;
        this.a = from;
        this.c = data;
        this.d = sentTime;
    }

    public String b() {
        return id;
    }
}
