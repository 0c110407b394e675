// Stand-in for a messaging plugin's message-to-map conversion.
package m4;

import java.util.HashMap;
import java.util.Map;

import r5.y_2;

public class p0_2 {
    /**
     * Only four keys are written here, while the plugin's conversion also writes further message
     * fields.
     */
    public static Map<String, Object> c(y_2 message) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", message.b());
        map.put("from", message.a);
        map.put("data", message.c);
        map.put("sentTime", message.d);
        return map;
    }
}
