// Plain stand-in for the Umeng push/analytics service (an outside service whose served jars do not pass this
// JVM's bytecode verifier). A pushed message: what deliver/click in PushAgent carry.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
    public Map<String, String> extra;

    public UMessage(String title, String text, Map<String, String> extra) {
        this.title = title;
        this.text = text;
        this.ticker = title;
        this.extra = extra != null ? extra : new HashMap<String, String>();
    }
}
