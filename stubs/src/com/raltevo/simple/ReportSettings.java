// Stand-in for the report/analytics SDK that the app bundles (not served): its report options; none is on.
package com.raltevo.simple;

import java.util.Collections;
import java.util.List;

public final class ReportSettings {
    public List<String> options = Collections.emptyList();
    public String option = "";
}
