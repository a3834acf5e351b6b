// Stand-in for the Ali agent SDK's service ids (com.alibaba.aliagentsdk.domain.Sid, not served by
// Maven Central): sid names and the sid (in hex) that frames their data for the watch. The ids
// are this stand-in's own.
package com.alibaba.aliagentsdk.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Sid {
    public static final Map<String, String> map;

    static {
        Map<String, String> sids = new HashMap<>();
        sids.put("BIND", "01");
        sids.put("PAY", "02");
        sids.put("TRANS", "03");
        map = Collections.unmodifiableMap(sids);
    }

    private Sid() {
    }
}
