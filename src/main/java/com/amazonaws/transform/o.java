/*
 * Shares one DateUtils parser and one commons-logging Log, which l.parse uses for dates.
 */
package com.amazonaws.transform;

import com.amazonaws.util.DateUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class o {

    static DateUtils dateUtils = new DateUtils();
    static Log log = LogFactory.getLog(o.class);
}
